package app.util;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Stand-in for the minified name app.util.LazyValue: androidx.lifecycle.ViewModelLazy (final), handing getValue/isInitialized on to one. As in the converted code, it is built from the class, the store producer and the factory producer; the fourth (extras) producer is not passed on. */
public final class LazyValue implements Lazy {
    private final ViewModelLazy delegate;

    public LazyValue(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
    }

    @Override
    public Object getValue() { return delegate.getValue(); }

    @Override
    public boolean isInitialized() { return delegate.isInitialized(); }
}
