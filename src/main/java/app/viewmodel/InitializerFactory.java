/*
 * Creates view models from a list of ViewModelInitializer entries, each pairing a class with a
 * handler that receives the creation extras. Only the overload taking a class and extras does the
 * lookup: the class-only overload always throws and the TypeRef overload delegates.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import kotlin.reflect.KClass;
import app.runtime.Checks;
import kotlin.jvm.internal.Reflection;
import app.runtime.FragmentLookup;
import kotlin.jvm.functions.Function1;
import app.util.DefaultsKt;
import app.reflect.TypeRef;
import app.runtime.ClassRef;
import app.runtime.ClassRefs;
import app.marker.ValueHandler;

public final class InitializerFactory implements ViewModelProvider.Factory {
    /**
     * Java keeps the varargs array passed in rather than copying it; create(Class, MutableExtras)
     * searches it in array order.
     */
    public final ViewModelInitializer[] initializers;

    public InitializerFactory(ViewModelInitializer... initializers) {
        Checks.checkNotNull("initializers", initializers);
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // The class-only entry point always throws, so callers must use an overload that takes
        // extras.
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public final ViewModel create(Class modelClass, MutableExtras extras) {
        // The requested class is wrapped as a ClassRef so it can be compared with each entry's
        // clazz.
        ClassRef kClass = ClassRefs.of(modelClass);
        ViewModelInitializer[] array = this.initializers;
        ViewModelInitializer[] copy = Arrays.copyOf(array, array.length);
        Checks.checkNotNull("initializers", copy);

        // first initializer registered for the requested class
        ViewModelInitializer initializer = null;
        // Linear scan in array order: if several entries share a class, the first one wins and
        // later ones are ignored.
        for (ViewModelInitializer candidate : copy) {
            if (Checks.areEqual(candidate.clazz, kClass)) {
                initializer = candidate;
                break;
            }
        }

        ViewModel vm = null;
        if (initializer != null) {
            Function1 handler = initializer.initializer;

            if (handler != null) {
                vm = (ViewModel)handler.invoke(extras);
            }
        }

        // Covers both no matching entry and a handler that returned null; each raises
        // IllegalArgumentException naming the class.
        if (vm == null) {
            String s = "No initializer set for given class " + DefaultsKt.className(kClass);
            throw new IllegalArgumentException(s.toString());
        }
        return vm;
    }

    @Override
    public final ViewModel create(TypeRef modelClass, MutableExtras extras) {
        // Passes this factory, the type and the extras to FragmentLookup.createViewModel.
        return FragmentLookup.createViewModel(this, modelClass, extras);
    }
}
