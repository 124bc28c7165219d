package S1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/** Stand-in for the minified name S1.b_2: kotlinx.serialization.internal.ArrayListSerializer, handing every call on
 *  to it. */
public final class b_2 extends P1.a_2.Of {
    public b_2(KSerializer elementSerializer) {
        super(new ArrayListSerializer(P1.a_2.unwrap(elementSerializer)));
    }
}
