package A1;

/** Stand-in for the minified name A1.m_2: kotlin.jvm.internal.Ref.ObjectRef, a shared object box; field a is its element. */
public final class m_2 {
    public Object a;
}
