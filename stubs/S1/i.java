package S1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/** Stand-in for the minified name S1.i: kotlinx.serialization.internal.GeneratedSerializer, with its minified
 *  members a = deserialize, b = childSerializers, c = getDescriptor, d = serialize bridged to the real ones. */
public interface i extends GeneratedSerializer, P1.a_2 {

    /**
     * Each of a, b, c and d throws UnsupportedOperationException unless overridden, so the bridged
     * deserialize, childSerializers, getDescriptor and serialize fail the same way.
     */
    default Object a(U1.s_2 decoder) {
        throw new UnsupportedOperationException();
    }

    default P1.a_2[] b() {
        throw new UnsupportedOperationException();
    }

    default Q1.d_2 c() {
        throw new UnsupportedOperationException();
    }

    default void d(U1.t_2 encoder, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return a(new U1.s_2(decoder, null));
    }

    @Override
    default KSerializer[] childSerializers() {
        P1.a_2[] serializers = b();
        KSerializer[] real = new KSerializer[serializers.length];
        for (int k = 0; k < serializers.length; k++) {
            real[k] = serializers[k] == null ? null : P1.a_2.unwrap(serializers[k]);
        }
        return real;
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return c();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(new U1.t_2(encoder, null), value);
    }
}
