package util;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in for the minified name util.TypeRefs: kotlin.jvm.internal.Reflection (of = getOrCreateKotlinClass), handing on to it. */
public final class TypeRefs {
    private TypeRefs() {}

    public static KClass of(Class<?> jClass) { return Reflection.getOrCreateKotlinClass(jClass); }
}
