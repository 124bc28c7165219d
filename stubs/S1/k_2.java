package S1;

import kotlinx.serialization.internal.IntArraySerializer;

/** Stand-in for the minified name S1.k_2: kotlinx.serialization.internal.IntArraySerializer (c = IntArraySerializer.INSTANCE),
 *  handing every call on to it. */
public final class k_2 extends P1.a_2.Of {
    public static final k_2 c = new k_2();

    private k_2() {
        super(IntArraySerializer.INSTANCE);
    }
}
