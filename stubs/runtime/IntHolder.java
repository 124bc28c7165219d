package runtime;


/** Stand-in for the minified name runtime.IntHolder: kotlin.jvm.internal.Ref.IntRef (a mutable int box shared by a dialog and its listeners); Ref.IntRef is final, so this box has the same state under the field name the callers use (value for element). */
public final class IntHolder implements java.io.Serializable {
    public int value;

    @Override
    public String toString() { return String.valueOf(value); }
}
