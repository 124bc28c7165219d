package S1;

import kotlinx.serialization.internal.IntSerializer;

/** Stand-in for the minified name S1.l_2: kotlinx.serialization.internal.IntSerializer (a = IntSerializer.INSTANCE),
 *  handing every call on to it. */
public final class l_2 extends P1.a_2.Of {
    public static final l_2 a = new l_2();

    private l_2() {
        super(IntSerializer.INSTANCE);
    }
}
