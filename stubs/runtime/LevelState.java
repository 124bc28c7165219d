package runtime;


/** Stand-in for the minified name runtime.LevelState: kotlin.jvm.internal.Ref.ObjectRef (a mutable object box shared by a dialog and its listeners); Ref.ObjectRef is final, so this box has the same state under the field name the callers use (value for element). Not final: the creating side's alias may extend it. */
public class LevelState implements java.io.Serializable {
    public Object value;

    @Override
    public String toString() { return String.valueOf(value); }
}
