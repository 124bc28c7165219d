package S1;

import kotlin.reflect.KClass;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for the minified name S1.u_2: kotlinx.serialization.internal.ReferenceArraySerializer of Strings
 *  (new ReferenceArraySerializer(kClass, StringSerializer.INSTANCE)), handing every call on to it. */
public final class u_2 extends P1.a_2.Of {
    public u_2(KClass kClass) {
        super(new ReferenceArraySerializer(kClass, StringSerializer.INSTANCE));
    }
}
