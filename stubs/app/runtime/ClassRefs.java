package app.runtime;

import runtime.ClassLookup;

/** Stand-in for the minified name app.runtime.ClassRefs: kotlin.jvm.internal.Reflection (of = getOrCreateKotlinClass), handing on to it. */
public final class ClassRefs {
    private ClassRefs() {}

    /** Reflection.getOrCreateKotlinClass(jClass), seen as ClassRef. */
    public static ClassRef of(Class<?> jClass) {
        return ClassLookup.kotlinClassAs(ClassRef.class, jClass);
    }
}
