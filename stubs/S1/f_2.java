package S1;

import kotlinx.serialization.internal.ByteSerializer;

/** Stand-in for the minified name S1.f_2: kotlinx.serialization.internal.ByteSerializer (a = ByteSerializer.INSTANCE),
 *  handing every call on to it. */
public final class f_2 extends P1.a_2.Of {
    public static final f_2 a = new f_2();

    private f_2() {
        super(ByteSerializer.INSTANCE);
    }
}
