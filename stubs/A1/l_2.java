package A1;

/** Stand-in for the minified name A1.l_2: kotlin.jvm.internal.Ref.IntRef, a shared int box; field a is its element. */
public final class l_2 {
    public int a;
}
