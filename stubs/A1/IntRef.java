package A1;

/** Stand-in for the alias A1.IntRef: kotlin.jvm.internal.Ref.IntRef, a shared int box. */
public final class IntRef {
    public int element;
}
