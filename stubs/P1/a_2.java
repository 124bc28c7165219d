package P1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Stand-in for the minified name P1.a_2: kotlinx.serialization.KSerializer. Library serializer objects (final
 *  classes) are held in {@link Of}, which hands every call on to them; {@link #unwrap} gives the library object back. */
public interface a_2 extends KSerializer {

    /** The real serializer behind a stand-in (the serializer itself when it is not a holder). */
    static KSerializer unwrap(KSerializer serializer) {
        return serializer instanceof Of ? ((Of) serializer).real : serializer;
    }

    /** Holds a library serializer and hands each call on to it. */
    class Of implements a_2 {
        public final KSerializer real;

        public Of(KSerializer real) {
            this.real = real;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return real.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            real.serialize(encoder, value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return real.deserialize(decoder);
        }
    }
}
