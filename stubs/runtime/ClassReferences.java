package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in for the minified name runtime.ClassReferences: kotlin.jvm.internal.Reflection (of = getOrCreateKotlinClass), handing on to it. */
public final class ClassReferences {
    private ClassReferences() {}

    public static KClass of(Class<?> jClass) { return Reflection.getOrCreateKotlinClass(jClass); }
}
