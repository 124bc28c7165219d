package runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import kotlin.jvm.internal.Reflection;

/** Stand-in for the minified name runtime.ClassLookup: kotlin.jvm.internal.Reflection (kotlinClass = getOrCreateKotlinClass), handing on to it. */
public final class ClassLookup {
    private ClassLookup() {}

    /** Reflection.getOrCreateKotlinClass(jClass), seen as ClassHandle. */
    public static ClassHandle kotlinClass(Class<?> jClass) {
        return kotlinClassAs(ClassHandle.class, jClass);
    }

    /** Reflection.getOrCreateKotlinClass(jClass), seen as the KClass alias interface view, each call handed on to it. */
    public static <T> T kotlinClassAs(Class<T> view, Class<?> jClass) {
        Object kClass = Reflection.getOrCreateKotlinClass(jClass);
        return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[] { view }, (proxy, method, args) -> {
            try {
                return method.invoke(kClass, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }
}
