package U1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** Stand-in for the minified name U1.t_2: kotlinx.serialization.encoding.Encoder and CompositeEncoder (one name in
 *  the first commit), handing each call on to the library encoder it holds: a = beginStructure,
 *  d = encodeByteElement, g = encodeIntElement, h = encodeSerializableElement, k = endStructure (and
 *  shouldEncodeElementDefault under its own name, for the lines that keep it). */
public final class t_2 {
    private final Encoder encoder;
    private final CompositeEncoder composite;

    public t_2(Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
    }

    public final t_2 a(SerialDescriptor descriptor) {
        return new t_2(null, encoder.beginStructure(descriptor));
    }

    public final boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
        return composite.shouldEncodeElementDefault(descriptor, index);
    }

    public final void d(SerialDescriptor descriptor, int index, byte value) {
        composite.encodeByteElement(descriptor, index, value);
    }

    public final void g(SerialDescriptor descriptor, int index, int value) {
        composite.encodeIntElement(descriptor, index, value);
    }

    public final void h(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, P1.a_2.unwrap(serializer), value);
    }

    public final void k(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
