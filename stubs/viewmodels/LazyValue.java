package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for the minified name viewmodels.LazyValue: androidx.lifecycle.ViewModelLazy, handing on to it
 * (ViewModelLazy is final, so this is a kotlin.Lazy that wraps one).
 * All four arguments (class, store, factory and extras producers) are handed on, as in the converted line.
 */
public final class LazyValue<VM extends ViewModel> implements kotlin.Lazy<VM> {
    private final ViewModelLazy<VM> lazy;

    public LazyValue(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<VM>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
