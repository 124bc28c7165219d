package S1;

import kotlinx.serialization.internal.BooleanArraySerializer;

/** Stand-in for the minified name S1.d_2: kotlinx.serialization.internal.BooleanArraySerializer (c = BooleanArraySerializer.INSTANCE),
 *  handing every call on to it. */
public final class d_2 extends P1.a_2.Of {
    public static final d_2 c = new d_2();

    private d_2() {
        super(BooleanArraySerializer.INSTANCE);
    }
}
