package A1;

/** Stand-in for the minified name A1.i: kotlin.jvm.internal.Lambda, the base of the app's lambda classes. */
public abstract class i<R> extends kotlin.jvm.internal.Lambda<R> {
    public i(int arity) { super(arity); }
}
