package app.viewmodel;

import app.defaults.EmptyHandler;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import app.reflect.TypeRef;
import app.runtime.ClassRef;
import app.marker.ValueHandler;

/**
 * Pairs a class with the handler that creates its view model.
 *
 * clazz: the class for which the handler should be selected.
 * initializer: returns an instance of the created view model.
 */
public final class ViewModelInitializer {
    /**
     * InitializerFactory compares this value by equality against the requested class.
     */
    public final TypeRef clazz;
    public final Function1 initializer;

    /**
     * The handler is always EmptyHandler.INSTANCE; only the class differs between instances.
     */
    public ViewModelInitializer(ClassRef clazz) {
        Function1 handler = EmptyHandler.INSTANCE;
        this.clazz = clazz;
        this.initializer = handler;
    }
}
