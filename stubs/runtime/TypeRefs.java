package runtime;

/** Stand-in for the minified name runtime.TypeRefs: kotlin.jvm.internal.Reflection (forClass = getOrCreateKotlinClass), handing on to it. */
public final class TypeRefs {
    private TypeRefs() {}

    /** Reflection.getOrCreateKotlinClass(jClass), seen as TypeRef. */
    public static TypeRef forClass(Class<?> jClass) {
        return ClassLookup.kotlinClassAs(TypeRef.class, jClass);
    }
}
