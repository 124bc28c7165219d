package A1;

/** Stand-in for the alias A1.Reflection: kotlin.jvm.internal.Reflection, handing on to it. */
public final class Reflection {
    private Reflection() {}

    /** Reflection.getOrCreateKotlinClass(javaClass), as the KClass stand-in d_2. */
    public static d_2 getOrCreateKotlinClass(Class javaClass) { return new d_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass)); }

    /** Reflection.getOrCreateKotlinClass(javaClass), as the KClass stand-in d_2. */
    public static d_2 a(Class javaClass) { return getOrCreateKotlinClass(javaClass); }
}
