package S1;

import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for the minified name S1.v_2: kotlinx.serialization.internal.StringSerializer (a = StringSerializer.INSTANCE),
 *  handing every call on to it. */
public final class v_2 extends P1.a_2.Of {
    public static final v_2 a = new v_2();

    private v_2() {
        super(StringSerializer.INSTANCE);
    }
}
