package U1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/** Stand-in for the minified name U1.s_2: kotlinx.serialization.encoding.Decoder and CompositeDecoder (one name in
 *  the first commit), handing each call on to the library decoder it holds: b = beginStructure,
 *  j = decodeElementIndex, i = decodeByteElement, l = decodeIntElement, m = decodeSerializableElement,
 *  s = endStructure. */
public final class s_2 {
    private final Decoder decoder;
    private final CompositeDecoder composite;

    public s_2(Decoder decoder, CompositeDecoder composite) {
        this.decoder = decoder;
        this.composite = composite;
    }

    public final s_2 b(SerialDescriptor descriptor) {
        return new s_2(null, decoder.beginStructure(descriptor));
    }

    public final int j(SerialDescriptor descriptor) {
        return composite.decodeElementIndex(descriptor);
    }

    public final byte i(SerialDescriptor descriptor, int index) {
        return composite.decodeByteElement(descriptor, index);
    }

    public final int l(SerialDescriptor descriptor, int index) {
        return composite.decodeIntElement(descriptor, index);
    }

    public final Object m(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
        return composite.decodeSerializableElement(descriptor, index, P1.a_2.unwrap(deserializer), previousValue);
    }

    public final void s(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
