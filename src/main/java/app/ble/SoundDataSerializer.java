package app.ble;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializes SoundData as a structure of 23 byte elements. An element holding its default value is
 * left out on encode and restored on decode, so the defaults in a() and d() must stay identical.
 */
public final class SoundDataSerializer implements GeneratedSerializer {
    public static final SoundDataSerializer INSTANCE = new SoundDataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The names are registered in order, and each position is the element index used by a(),
        // b() and d(). Inserting or reordering a name shifts every later index. The count 23 must
        // equal the number of names.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("jp.co.ralrovia.adsilent2.SoundData", INSTANCE, 23);
        serialDescriptorImpl.addElement("soundPreset", true);
        serialDescriptorImpl.addElement("dual", true);
        serialDescriptorImpl.addElement("tone", true);
        serialDescriptorImpl.addElement("toneLo", true);
        serialDescriptorImpl.addElement("fixedVelocityUp", true);
        serialDescriptorImpl.addElement("fixedVelocityLo", true);
        serialDescriptorImpl.addElement("octaveUp", true);
        serialDescriptorImpl.addElement("octaveLo", true);
        serialDescriptorImpl.addElement("volumeUp", true);
        serialDescriptorImpl.addElement("volumeLo", true);
        serialDescriptorImpl.addElement("splitMode", true);
        serialDescriptorImpl.addElement("splitPoint", true);
        serialDescriptorImpl.addElement("pedal", true);
        serialDescriptorImpl.addElement("reverbType", true);
        serialDescriptorImpl.addElement("reverbLevel", true);
        serialDescriptorImpl.addElement("effectType", true);
        serialDescriptorImpl.addElement("effectLevel", true);
        serialDescriptorImpl.addElement("eqBank", true);
        serialDescriptorImpl.addElement("eqLow", true);
        serialDescriptorImpl.addElement("eqLMid", true);
        serialDescriptorImpl.addElement("eqHMid", true);
        serialDescriptorImpl.addElement("eqHigh", true);
        serialDescriptorImpl.addElement("transpose", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Each bit marks an element that was present in the input.
        int present = 0;
        // These zeros are only placeholders. The real default for an absent element is chosen
        // after the loop from the present mask.
        byte soundPreset = 0;
        byte dual = 0;
        byte tone = 0;
        byte toneLo = 0;
        byte fixedVelocityUp = 0;
        byte fixedVelocityLo = 0;
        byte octaveUp = 0;
        byte octaveLo = 0;
        byte volumeUp = 0;
        byte volumeLo = 0;
        byte splitMode = 0;
        byte splitPoint = 0;
        byte pedal = 0;
        byte reverbType = 0;
        byte reverbLevel = 0;
        byte effectType = 0;
        byte effectLevel = 0;
        byte eqBank = 0;
        byte eqLow = 0;
        byte eqLMid = 0;
        byte eqHMid = 0;
        byte eqHigh = 0;
        byte transpose = 0;
        while (decoding) {
            // An index of -1 ends the structure. Indices 0 to 22 map to the descriptor names in
            // order, and any other index throws with that index.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    soundPreset = beginStructure.decodeByteElement(serialDescriptor, 0);
                    // Element n sets bit 1 << n. Element 22 uses 4194304, which is still well
                    // inside an int. A repeated element overwrites its earlier value and sets the
                    // same bit again.
                    present |= 1;
                    break;
                case 1:
                    dual = beginStructure.decodeByteElement(serialDescriptor, 1);
                    present |= 2;
                    break;
                case 2:
                    tone = beginStructure.decodeByteElement(serialDescriptor, 2);
                    present |= 4;
                    break;
                case 3:
                    toneLo = beginStructure.decodeByteElement(serialDescriptor, 3);
                    present |= 8;
                    break;
                case 4:
                    fixedVelocityUp = beginStructure.decodeByteElement(serialDescriptor, 4);
                    present |= 16;
                    break;
                case 5:
                    fixedVelocityLo = beginStructure.decodeByteElement(serialDescriptor, 5);
                    present |= 32;
                    break;
                case 6:
                    octaveUp = beginStructure.decodeByteElement(serialDescriptor, 6);
                    present |= 64;
                    break;
                case 7:
                    octaveLo = beginStructure.decodeByteElement(serialDescriptor, 7);
                    present |= 128;
                    break;
                case 8:
                    volumeUp = beginStructure.decodeByteElement(serialDescriptor, 8);
                    present |= 256;
                    break;
                case 9:
                    volumeLo = beginStructure.decodeByteElement(serialDescriptor, 9);
                    present |= 512;
                    break;
                case 10:
                    splitMode = beginStructure.decodeByteElement(serialDescriptor, 10);
                    present |= 1024;
                    break;
                case 11:
                    splitPoint = beginStructure.decodeByteElement(serialDescriptor, 11);
                    present |= 2048;
                    break;
                case 12:
                    pedal = beginStructure.decodeByteElement(serialDescriptor, 12);
                    present |= 4096;
                    break;
                case 13:
                    reverbType = beginStructure.decodeByteElement(serialDescriptor, 13);
                    present |= 8192;
                    break;
                case 14:
                    reverbLevel = beginStructure.decodeByteElement(serialDescriptor, 14);
                    present |= 16384;
                    break;
                case 15:
                    effectType = beginStructure.decodeByteElement(serialDescriptor, 15);
                    present |= 32768;
                    break;
                case 16:
                    effectLevel = beginStructure.decodeByteElement(serialDescriptor, 16);
                    present |= 65536;
                    break;
                case 17:
                    eqBank = beginStructure.decodeByteElement(serialDescriptor, 17);
                    present |= 131072;
                    break;
                case 18:
                    eqLow = beginStructure.decodeByteElement(serialDescriptor, 18);
                    present |= 262144;
                    break;
                case 19:
                    eqLMid = beginStructure.decodeByteElement(serialDescriptor, 19);
                    present |= 524288;
                    break;
                case 20:
                    eqHMid = beginStructure.decodeByteElement(serialDescriptor, 20);
                    present |= 1048576;
                    break;
                case 21:
                    eqHigh = beginStructure.decodeByteElement(serialDescriptor, 21);
                    present |= 2097152;
                    break;
                case 22:
                    transpose = beginStructure.decodeByteElement(serialDescriptor, 22);
                    present |= 4194304;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Closes the structure once -1 is seen, before SoundData is built.
        beginStructure.endStructure(serialDescriptor);
        SoundData soundData = new SoundData();
        // Defaults for absent elements are 3 for both octaves, 9 for both volumes, 1 for
        // splitMode, 24 for splitPoint, 10 for the four EQ bands, 64 for transpose, and 0 for
        // everything else. For example, input holding only volumeUp = 5 yields volumeUp 5,
        // volumeLo 9 and octaveUp 3.
        soundData.soundPreset = (present & 1) == 0 ? (byte) 0 : soundPreset;
        soundData.dual = (present & 2) == 0 ? (byte) 0 : dual;
        soundData.tone = (present & 4) == 0 ? (byte) 0 : tone;
        soundData.toneLo = (present & 8) == 0 ? (byte) 0 : toneLo;
        soundData.fixedVelocityUp = (present & 16) == 0 ? (byte) 0 : fixedVelocityUp;
        soundData.fixedVelocityLo = (present & 32) == 0 ? (byte) 0 : fixedVelocityLo;
        soundData.octaveUp = (present & 64) == 0 ? (byte) 3 : octaveUp;
        soundData.octaveLo = (present & 128) == 0 ? (byte) 3 : octaveLo;
        soundData.volumeUp = (present & 256) == 0 ? (byte) 9 : volumeUp;
        soundData.volumeLo = (present & 512) == 0 ? (byte) 9 : volumeLo;
        soundData.splitMode = (present & 1024) == 0 ? (byte) 1 : splitMode;
        soundData.splitPoint = (present & 2048) == 0 ? (byte) 24 : splitPoint;
        soundData.pedal = (present & 4096) == 0 ? (byte) 0 : pedal;
        soundData.reverbType = (present & 8192) == 0 ? (byte) 0 : reverbType;
        soundData.reverbLevel = (present & 16384) == 0 ? (byte) 0 : reverbLevel;
        soundData.effectType = (present & 32768) == 0 ? (byte) 0 : effectType;
        soundData.effectLevel = (present & 65536) == 0 ? (byte) 0 : effectLevel;
        // This follows the same rule as its neighbours with the test written the other way round:
        // absent gives 0.
        soundData.eqBank = (131072 & present) != 0 ? eqBank : (byte) 0;
        soundData.eqLow = (present & 262144) == 0 ? (byte) 10 : eqLow;
        soundData.eqLMid = (present & 524288) == 0 ? (byte) 10 : eqLMid;
        soundData.eqHMid = (present & 1048576) == 0 ? (byte) 10 : eqHMid;
        soundData.eqHigh = (present & 2097152) == 0 ? (byte) 10 : eqHigh;
        soundData.transpose = (present & 4194304) == 0 ? (byte) 64 : transpose;
        return soundData;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The length and order must match the descriptor's 23 elements.
        KSerializer[] childSerializers = new KSerializer[23];
        ByteSerializer byteSerializer = ByteSerializer.INSTANCE;
        // Every element of SoundData is a byte.
        for (int index = 0; index < childSerializers.length; index++) {
            childSerializers[index] = byteSerializer;
        }
        return childSerializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SoundData soundData = (SoundData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(soundData, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A SoundData decoded from an empty structure has all defaults, so encoding it writes no
        // elements. A freshly constructed one has 0 in octaveUp, volumeUp and the like, so those
        // elements are written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || soundData.soundPreset != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 0, soundData.soundPreset);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || soundData.dual != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 1, soundData.dual);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || soundData.tone != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 2, soundData.tone);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || soundData.toneLo != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 3, soundData.toneLo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || soundData.fixedVelocityUp != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 4, soundData.fixedVelocityUp);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || soundData.fixedVelocityLo != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 5, soundData.fixedVelocityLo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || soundData.octaveUp != 3) {
            beginStructure.encodeByteElement(serialDescriptor, 6, soundData.octaveUp);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || soundData.octaveLo != 3) {
            beginStructure.encodeByteElement(serialDescriptor, 7, soundData.octaveLo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || soundData.volumeUp != 9) {
            beginStructure.encodeByteElement(serialDescriptor, 8, soundData.volumeUp);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || soundData.volumeLo != 9) {
            beginStructure.encodeByteElement(serialDescriptor, 9, soundData.volumeLo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || soundData.splitMode != 1) {
            beginStructure.encodeByteElement(serialDescriptor, 10, soundData.splitMode);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || soundData.splitPoint != 24) {
            beginStructure.encodeByteElement(serialDescriptor, 11, soundData.splitPoint);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || soundData.pedal != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 12, soundData.pedal);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || soundData.reverbType != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 13, soundData.reverbType);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || soundData.reverbLevel != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 14, soundData.reverbLevel);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || soundData.effectType != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 15, soundData.effectType);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || soundData.effectLevel != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 16, soundData.effectLevel);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 17) || soundData.eqBank != 0) {
            beginStructure.encodeByteElement(serialDescriptor, 17, soundData.eqBank);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 18) || soundData.eqLow != 10) {
            beginStructure.encodeByteElement(serialDescriptor, 18, soundData.eqLow);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 19) || soundData.eqLMid != 10) {
            beginStructure.encodeByteElement(serialDescriptor, 19, soundData.eqLMid);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 20) || soundData.eqHMid != 10) {
            beginStructure.encodeByteElement(serialDescriptor, 20, soundData.eqHMid);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 21) || soundData.eqHigh != 10) {
            beginStructure.encodeByteElement(serialDescriptor, 21, soundData.eqHigh);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 22) || soundData.transpose != 64) {
            beginStructure.encodeByteElement(serialDescriptor, 22, soundData.transpose);
        }
        // Ends the structure opened above and must come after the last element write.
        beginStructure.endStructure(serialDescriptor);
    }
}
