package lazy;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for the minified name lazy.LazyValue: androidx.lifecycle.ViewModelLazy, the same
 * wrapper as L.e (the extras producer is not handed on).
 */
public final class LazyValue<VM extends ViewModel> extends L.e<VM> {
    public LazyValue(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
