package A1;

/** Stand-in for the minified name A1.k_2: kotlin.jvm.internal.Ref.BooleanRef, a shared boolean box; field a is its element. */
public final class k_2 {
    public boolean a;
}
