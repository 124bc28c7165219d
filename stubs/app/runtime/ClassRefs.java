package app.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import kotlin.jvm.internal.Reflection;

/** Stand-in for the minified name app.runtime.ClassRefs: kotlin.jvm.internal.Reflection (of = getOrCreateKotlinClass), handing on to it. */
public final class ClassRefs {
    private ClassRefs() {}

    /** Reflection.getOrCreateKotlinClass(jClass), seen as ClassRef. */
    public static ClassRef of(Class<?> jClass) {
        Object kClass = Reflection.getOrCreateKotlinClass(jClass);
        return (ClassRef) Proxy.newProxyInstance(ClassRef.class.getClassLoader(), new Class<?>[] { ClassRef.class }, (proxy, method, args) -> {
            try {
                return method.invoke(kClass, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
