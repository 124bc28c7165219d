package A1;

import kotlin.jvm.internal.Reflection;

/** Stand-in for the minified name A1.n_2: kotlin.jvm.internal.Reflection, handing on to it. */
public final class n_2 {
    private n_2() {}

    /** Reflection.getOrCreateKotlinClass(javaClass), as the KClass stand-in d_2. */
    public static d_2 a(Class javaClass) { return new d_2(Reflection.getOrCreateKotlinClass(javaClass)); }
}
