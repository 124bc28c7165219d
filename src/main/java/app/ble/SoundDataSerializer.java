/*
 * Converts SoundData to and from a kotlinx.serialization structure of 23 byte elements, indexed 0
 * to 22 in the order the static block registers their names. Decoding in a reads elements in
 * whatever order the decoder yields them and records each index it sees in a bitmask. After the
 * loop it fills absent fields from fixed defaults. Encoding in d writes an element only when its
 * value differs from that same default or the encoder asks for defaults. The default table
 * therefore appears twice, and both copies must stay equal for a value to survive a round trip.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import P1.a_2;
import S1.f_2;
import S1.p_2;
import U1.s_2;
import U1.t_2;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import A1.h_2;

/**
 * Stateless singleton: INSTANCE is passed into the descriptor during class initialization and is
 * returned by SoundDataCompanion.serializer.
 */
public final class SoundDataSerializer implements S1.i {
    public static final SoundDataSerializer INSTANCE = new SoundDataSerializer();
    public static final p_2 descriptor;

    static {
        // The element count 23 must match the number of names added below, the cases 0 to 22 in a
        // and d, and the array size in b.
        p_2 serialDescriptorImpl = new p_2("jp.co.ralrovia.adsilent2.SoundData", INSTANCE, 23);
        // Registration order fixes each element's index: soundPreset is 0 and transpose is 22. In
        // a, the bit for index i is 1 << i.
        serialDescriptorImpl.l("soundPreset");
        serialDescriptorImpl.l("dual");
        serialDescriptorImpl.l("tone");
        serialDescriptorImpl.l("toneLo");
        serialDescriptorImpl.l("fixedVelocityUp");
        serialDescriptorImpl.l("fixedVelocityLo");
        serialDescriptorImpl.l("octaveUp");
        serialDescriptorImpl.l("octaveLo");
        serialDescriptorImpl.l("volumeUp");
        serialDescriptorImpl.l("volumeLo");
        serialDescriptorImpl.l("splitMode");
        serialDescriptorImpl.l("splitPoint");
        serialDescriptorImpl.l("pedal");
        serialDescriptorImpl.l("reverbType");
        serialDescriptorImpl.l("reverbLevel");
        serialDescriptorImpl.l("effectType");
        serialDescriptorImpl.l("effectLevel");
        serialDescriptorImpl.l("eqBank");
        serialDescriptorImpl.l("eqLow");
        serialDescriptorImpl.l("eqLMid");
        serialDescriptorImpl.l("eqHMid");
        serialDescriptorImpl.l("eqHigh");
        serialDescriptorImpl.l("transpose");
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Q1.d_2 c() {
        return descriptor;
    }

    @Override
    public final Object a(s_2 decoder) {
        h_2.f("decoder", decoder);
        p_2 serialDescriptor = descriptor;
        s_2 beginStructure = decoder.b(serialDescriptor);
        boolean decoding = true;
        // Each bit marks an element that was present in the input.
        int present = 0;
        // These locals start at 0 only so they are definitely assigned; the value kept for a
        // missing element comes from the defaults after the loop.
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
            // Indices can arrive in any order, and a repeated index overwrites the earlier value;
            // -1 means there are no more elements.
            int decodeElementIndex = beginStructure.j(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    soundPreset = beginStructure.i(serialDescriptor, 0);
                    // Each case ORs in 1 << index, so element 0 sets 1, element 8 sets 256 and
                    // element 22 sets 4194304.
                    present |= 1;
                    break;
                case 1:
                    dual = beginStructure.i(serialDescriptor, 1);
                    present |= 2;
                    break;
                case 2:
                    tone = beginStructure.i(serialDescriptor, 2);
                    present |= 4;
                    break;
                case 3:
                    toneLo = beginStructure.i(serialDescriptor, 3);
                    present |= 8;
                    break;
                case 4:
                    fixedVelocityUp = beginStructure.i(serialDescriptor, 4);
                    present |= 16;
                    break;
                case 5:
                    fixedVelocityLo = beginStructure.i(serialDescriptor, 5);
                    present |= 32;
                    break;
                case 6:
                    octaveUp = beginStructure.i(serialDescriptor, 6);
                    present |= 64;
                    break;
                case 7:
                    octaveLo = beginStructure.i(serialDescriptor, 7);
                    present |= 128;
                    break;
                case 8:
                    volumeUp = beginStructure.i(serialDescriptor, 8);
                    present |= 256;
                    break;
                case 9:
                    volumeLo = beginStructure.i(serialDescriptor, 9);
                    present |= 512;
                    break;
                case 10:
                    splitMode = beginStructure.i(serialDescriptor, 10);
                    present |= 1024;
                    break;
                case 11:
                    splitPoint = beginStructure.i(serialDescriptor, 11);
                    present |= 2048;
                    break;
                case 12:
                    pedal = beginStructure.i(serialDescriptor, 12);
                    present |= 4096;
                    break;
                case 13:
                    reverbType = beginStructure.i(serialDescriptor, 13);
                    present |= 8192;
                    break;
                case 14:
                    reverbLevel = beginStructure.i(serialDescriptor, 14);
                    present |= 16384;
                    break;
                case 15:
                    effectType = beginStructure.i(serialDescriptor, 15);
                    present |= 32768;
                    break;
                case 16:
                    effectLevel = beginStructure.i(serialDescriptor, 16);
                    present |= 65536;
                    break;
                case 17:
                    eqBank = beginStructure.i(serialDescriptor, 17);
                    present |= 131072;
                    break;
                case 18:
                    eqLow = beginStructure.i(serialDescriptor, 18);
                    present |= 262144;
                    break;
                case 19:
                    eqLMid = beginStructure.i(serialDescriptor, 19);
                    present |= 524288;
                    break;
                case 20:
                    eqHMid = beginStructure.i(serialDescriptor, 20);
                    present |= 1048576;
                    break;
                case 21:
                    eqHigh = beginStructure.i(serialDescriptor, 21);
                    present |= 2097152;
                    break;
                case 22:
                    transpose = beginStructure.i(serialDescriptor, 22);
                    present |= 4194304;
                    break;
                // Any index other than -1 and 0 to 22 stops decoding by throwing, with the
                // unexpected index passed to the exception.
                default:
                    throw new P1.d_2(decodeElementIndex);
            }
        }
        // Called once, after the loop has consumed the end marker and before any field is copied
        // into the result.
        beginStructure.s(serialDescriptor);
        SoundData soundData = new SoundData();
        // Each field takes the decoded byte when its bit is set and otherwise its default. For
        // example, input carrying only volumeUp = 5 yields volumeUp 5, volumeLo 9, octaveUp 3 and
        // soundPreset 0.
        soundData.soundPreset = (present & 1) == 0 ? (byte) 0 : soundPreset;
        soundData.dual = (present & 2) == 0 ? (byte) 0 : dual;
        soundData.tone = (present & 4) == 0 ? (byte) 0 : tone;
        soundData.toneLo = (present & 8) == 0 ? (byte) 0 : toneLo;
        soundData.fixedVelocityUp = (present & 16) == 0 ? (byte) 0 : fixedVelocityUp;
        soundData.fixedVelocityLo = (present & 32) == 0 ? (byte) 0 : fixedVelocityLo;
        // Nonzero defaults are octaves 3, volumes 9, splitMode 1, splitPoint 24, the four eq bands
        // 10 and transpose 64. These must equal the values d compares against.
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
        // The test is written inverted but means the same: an absent eqBank still becomes 0.
        soundData.eqBank = (131072 & present) != 0 ? eqBank : (byte) 0;
        soundData.eqLow = (present & 262144) == 0 ? (byte) 10 : eqLow;
        soundData.eqLMid = (present & 524288) == 0 ? (byte) 10 : eqLMid;
        soundData.eqHMid = (present & 1048576) == 0 ? (byte) 10 : eqHMid;
        soundData.eqHigh = (present & 2097152) == 0 ? (byte) 10 : eqHigh;
        soundData.transpose = (present & 4194304) == 0 ? (byte) 64 : transpose;
        return soundData;
    }

    @Override
    public final a_2[] b() {
        a_2[] childSerializers = new a_2[23];
        f_2 byteSerializer = f_2.a;
        // Every element of SoundData is a byte.
        for (int index = 0; index < childSerializers.length; index++) {
            childSerializers[index] = byteSerializer;
        }
        return childSerializers;
    }

    @Override
    public final void d(t_2 encoder, Object obj) {
        SoundData soundData = (SoundData) obj;
        h_2.f("encoder", encoder);
        h_2.f("value", soundData);
        p_2 serialDescriptor = descriptor;
        t_2 beginStructure = encoder.a(serialDescriptor);
        // An element is written when shouldEncodeElementDefault returns true for its index or when
        // its value differs from the default. With soundPreset 0 and no request for defaults,
        // index 0 is omitted, and a decodes it back as 0.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || soundData.soundPreset != 0) {
            beginStructure.d(serialDescriptor, 0, soundData.soundPreset);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || soundData.dual != 0) {
            beginStructure.d(serialDescriptor, 1, soundData.dual);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || soundData.tone != 0) {
            beginStructure.d(serialDescriptor, 2, soundData.tone);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || soundData.toneLo != 0) {
            beginStructure.d(serialDescriptor, 3, soundData.toneLo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || soundData.fixedVelocityUp != 0) {
            beginStructure.d(serialDescriptor, 4, soundData.fixedVelocityUp);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || soundData.fixedVelocityLo != 0) {
            beginStructure.d(serialDescriptor, 5, soundData.fixedVelocityLo);
        }
        // The value 3 mirrors the decode default for octaveUp. If only one side changed, an
        // octaveUp of 3 would be dropped on write and come back as the other default on read.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || soundData.octaveUp != 3) {
            beginStructure.d(serialDescriptor, 6, soundData.octaveUp);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || soundData.octaveLo != 3) {
            beginStructure.d(serialDescriptor, 7, soundData.octaveLo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || soundData.volumeUp != 9) {
            beginStructure.d(serialDescriptor, 8, soundData.volumeUp);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || soundData.volumeLo != 9) {
            beginStructure.d(serialDescriptor, 9, soundData.volumeLo);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || soundData.splitMode != 1) {
            beginStructure.d(serialDescriptor, 10, soundData.splitMode);
        }
        // splitPoint is skipped only when it is 24, so an object made with new, whose splitPoint
        // is 0, still writes this element.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || soundData.splitPoint != 24) {
            beginStructure.d(serialDescriptor, 11, soundData.splitPoint);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || soundData.pedal != 0) {
            beginStructure.d(serialDescriptor, 12, soundData.pedal);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || soundData.reverbType != 0) {
            beginStructure.d(serialDescriptor, 13, soundData.reverbType);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || soundData.reverbLevel != 0) {
            beginStructure.d(serialDescriptor, 14, soundData.reverbLevel);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || soundData.effectType != 0) {
            beginStructure.d(serialDescriptor, 15, soundData.effectType);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || soundData.effectLevel != 0) {
            beginStructure.d(serialDescriptor, 16, soundData.effectLevel);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 17) || soundData.eqBank != 0) {
            beginStructure.d(serialDescriptor, 17, soundData.eqBank);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 18) || soundData.eqLow != 10) {
            beginStructure.d(serialDescriptor, 18, soundData.eqLow);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 19) || soundData.eqLMid != 10) {
            beginStructure.d(serialDescriptor, 19, soundData.eqLMid);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 20) || soundData.eqHMid != 10) {
            beginStructure.d(serialDescriptor, 20, soundData.eqHMid);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 21) || soundData.eqHigh != 10) {
            beginStructure.d(serialDescriptor, 21, soundData.eqHigh);
        }
        // transpose is the last element and is compared against 64, matching its decode default.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 22) || soundData.transpose != 64) {
            beginStructure.d(serialDescriptor, 22, soundData.transpose);
        }
        // Runs only after all 23 elements have been considered, whether written or skipped.
        beginStructure.k(serialDescriptor);
    }
}
