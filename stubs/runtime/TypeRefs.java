package runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import kotlin.jvm.internal.Reflection;

/** Stand-in for the minified name runtime.TypeRefs: kotlin.jvm.internal.Reflection (forClass = getOrCreateKotlinClass), handing on to it. */
public final class TypeRefs {
    private TypeRefs() {}

    /** Reflection.getOrCreateKotlinClass(jClass), seen as TypeRef. */
    public static TypeRef forClass(Class<?> jClass) {
        Object kClass = Reflection.getOrCreateKotlinClass(jClass);
        return (TypeRef) Proxy.newProxyInstance(TypeRef.class.getClassLoader(), new Class<?>[] { TypeRef.class }, (proxy, method, args) -> {
            try {
                return method.invoke(kClass, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
