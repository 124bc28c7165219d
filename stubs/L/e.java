package L;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for the minified name L.e: androidx.lifecycle.ViewModelLazy, handing on to it
 * (ViewModelLazy is final, so this is a kotlin.Lazy that wraps one).
 * The fourth argument (extras producer) is not handed on: the converted lines build ViewModelLazy
 * from class, store producer and factory producer only (default extras).
 */
public class e<VM extends ViewModel> implements kotlin.Lazy<VM> {
    private final ViewModelLazy<VM> lazy;

    public e(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        this.lazy = new ViewModelLazy<VM>(viewModelClass, storeProducer, factoryProducer);
    }

    public e(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this(viewModelClass, storeProducer, factoryProducer);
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
