package lifecycle;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for the minified name lifecycle.ViewModelLazy: androidx.lifecycle.ViewModelLazy, the same
 * wrapper as L.e (the extras producer is not handed on).
 */
public final class ViewModelLazy<VM extends ViewModel> extends L.e<VM> {
    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        super(viewModelClass, storeProducer, factoryProducer);
    }
    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
