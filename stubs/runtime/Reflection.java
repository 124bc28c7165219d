package runtime;

import kotlin.reflect.KClass;

/** Stand-in for the minified name runtime.Reflection: kotlin.jvm.internal.Reflection (kClassOf and getOrCreateKotlinClass), handing on to it. */
public final class Reflection {
    private Reflection() {}

    public static KClass kClassOf(Class<?> jClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass); }

    public static KClass getOrCreateKotlinClass(Class<?> jClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass); }
}
