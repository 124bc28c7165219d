/*
 * Converts SoundSettings to and from a structured format as 22 byte elements named in the static
 * descriptor. a takes elements in whatever order the input gives them, records each in a bit mask,
 * then gives every unread field its default. d writes a field only when it differs from that same
 * default or shouldEncodeElementDefault is true. Both directions depend on the same per-field
 * defaults, so a default changed in one must be changed in the other, or a value will not survive
 * a round trip.
 */
package app.ui.dialog;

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

public final class SoundSettingsSerializer implements S1.i {
    /**
     * Declared before the static block, which passes INSTANCE to the descriptor; static
     * initializers run in textual order, so the reference is already set there.
     */
    public static final SoundSettingsSerializer INSTANCE = new SoundSettingsSerializer();
    /**
     * Built once in the static block and shared by a, c and d.
     */
    public static final S1.p_2 descriptor;

    static {
        // The names are listed in the same order as indices 0 to 21 in a and d (dual is 0,
        // transpose is 21), and 22 equals their count. A new field needs a name here, an entry in
        // b's array, a case and mask bit in a, and a check in d.
        S1.p_2 desc = new S1.p_2("jp.co.ralrovia.adsilent2.ui.boxSettings.Sound", INSTANCE, 22);
        desc.l("dual");
        desc.l("tone");
        desc.l("toneLo");
        desc.l("veloUp");
        desc.l("veloLo");
        desc.l("octaveUp");
        desc.l("octaveLo");
        desc.l("volumeUp");
        desc.l("volumeLo");
        desc.l("splitMode");
        desc.l("point");
        desc.l("pedal");
        desc.l("reverbType");
        desc.l("reverbLevel");
        desc.l("effectType");
        desc.l("effectLevel");
        desc.l("eqBank");
        desc.l("eqLow");
        desc.l("eqLMid");
        desc.l("eqHMid");
        desc.l("eqHigh");
        desc.l("transpose");
        descriptor = desc;
    }

    @Override
    public final Object a(U1.s_2 decoder) {
        A1.h_2.f("decoder", decoder);
        S1.p_2 serialDesc = SoundSettingsSerializer.descriptor;
        // Every value in the loop is read from input, and input.s is called on that same object
        // after the loop.
        U1.s_2 input = decoder.b(serialDesc);
        boolean decoding = true;
        // Bit n is set when element n was read
        int i = 0;
        // All locals start at 0 and only the mask decides whether they are used, so a 0 read from
        // the input is kept even where the default differs; for example, octaveUp read as 0 stays
        // 0, not 3.
        byte dual = 0;
        byte tone = 0;
        byte toneLo = 0;
        byte veloUp = 0;
        byte veloLo = 0;
        byte octaveUp = 0;
        byte octaveLo = 0;
        byte volumeUp = 0;
        byte volumeLo = 0;
        byte splitMode = 0;
        byte point = 0;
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
            // The returned index picks the field: -1 ends the loop, 0 to 21 store one byte each,
            // and anything else throws P1.d_2 with that index. A repeated index overwrites the
            // earlier value.
            int index = input.j(serialDesc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    dual = input.i(serialDesc, 0);
                    // The bit for index n is 1 << n: index 0 gives 1, index 10 gives 1024, index
                    // 21 gives 2097152, so all 22 bits fit in an int.
                    i |= 1;
                    break;
                case 1:
                    tone = input.i(serialDesc, 1);
                    i |= 2;
                    break;
                case 2:
                    toneLo = input.i(serialDesc, 2);
                    i |= 4;
                    break;
                case 3:
                    veloUp = input.i(serialDesc, 3);
                    i |= 8;
                    break;
                case 4:
                    veloLo = input.i(serialDesc, 4);
                    i |= 16;
                    break;
                case 5:
                    octaveUp = input.i(serialDesc, 5);
                    i |= 32;
                    break;
                case 6:
                    octaveLo = input.i(serialDesc, 6);
                    i |= 64;
                    break;
                case 7:
                    volumeUp = input.i(serialDesc, 7);
                    i |= 128;
                    break;
                case 8:
                    volumeLo = input.i(serialDesc, 8);
                    i |= 256;
                    break;
                case 9:
                    splitMode = input.i(serialDesc, 9);
                    i |= 512;
                    break;
                case 10:
                    point = input.i(serialDesc, 10);
                    i |= 1024;
                    break;
                case 11:
                    pedal = input.i(serialDesc, 11);
                    i |= 2048;
                    break;
                case 12:
                    reverbType = input.i(serialDesc, 12);
                    i |= 4096;
                    break;
                case 13:
                    reverbLevel = input.i(serialDesc, 13);
                    i |= 8192;
                    break;
                case 14:
                    effectType = input.i(serialDesc, 14);
                    i |= 16384;
                    break;
                case 15:
                    effectLevel = input.i(serialDesc, 15);
                    i |= 32768;
                    break;
                case 16:
                    eqBank = input.i(serialDesc, 16);
                    i |= 65536;
                    break;
                case 17:
                    eqLow = input.i(serialDesc, 17);
                    i |= 131072;
                    break;
                case 18:
                    eqLMid = input.i(serialDesc, 18);
                    i |= 262144;
                    break;
                case 19:
                    eqHMid = input.i(serialDesc, 19);
                    i |= 524288;
                    break;
                case 20:
                    eqHigh = input.i(serialDesc, 20);
                    i |= 1048576;
                    break;
                case 21:
                    transpose = input.i(serialDesc, 21);
                    i |= 2097152;
                    break;
                default:
                    throw new P1.d_2(index);
            }
        }
        // Runs only after the loop ends normally; an exception thrown inside the loop skips it.
        input.s(serialDesc);
        // Elements that were not read take their default values
        SoundSettings soundSettings = new SoundSettings(0);
        if ((i & 1) != 0) {
            soundSettings.dual = dual;
        } else {
            soundSettings.dual = (byte) 0;
        }
        if ((i & 2) != 0) {
            soundSettings.tone = tone;
        } else {
            soundSettings.tone = (byte) 0;
        }
        if ((i & 4) != 0) {
            soundSettings.toneLo = toneLo;
        } else {
            soundSettings.toneLo = (byte) 0;
        }
        if ((i & 8) != 0) {
            soundSettings.veloUp = veloUp;
        } else {
            soundSettings.veloUp = (byte) 0;
        }
        if ((i & 16) != 0) {
            soundSettings.veloLo = veloLo;
        } else {
            soundSettings.veloLo = (byte) 0;
        }
        if ((i & 32) != 0) {
            soundSettings.octaveUp = octaveUp;
        } else {
            // Example: with no octaveUp in the input, bit 32 stays clear and octaveUp becomes 3,
            // the same value d compares against. Both octaves default to 3 and both volumes to 9.
            soundSettings.octaveUp = (byte) 3;
        }
        if ((i & 64) != 0) {
            soundSettings.octaveLo = octaveLo;
        } else {
            soundSettings.octaveLo = (byte) 3;
        }
        if ((i & 128) != 0) {
            soundSettings.volumeUp = volumeUp;
        } else {
            soundSettings.volumeUp = (byte) 9;
        }
        if ((i & 256) != 0) {
            soundSettings.volumeLo = volumeLo;
        } else {
            soundSettings.volumeLo = (byte) 9;
        }
        if ((i & 512) != 0) {
            soundSettings.splitMode = splitMode;
        } else {
            // splitMode defaults to 1 and point to 24; d checks the same values.
            soundSettings.splitMode = (byte) 1;
        }
        if ((i & 1024) != 0) {
            soundSettings.point = point;
        } else {
            soundSettings.point = (byte) 24;
        }
        if ((i & 2048) != 0) {
            soundSettings.pedal = pedal;
        } else {
            soundSettings.pedal = (byte) 0;
        }
        if ((i & 4096) != 0) {
            soundSettings.reverbType = reverbType;
        } else {
            soundSettings.reverbType = (byte) 0;
        }
        if ((i & 8192) != 0) {
            soundSettings.reverbLevel = reverbLevel;
        } else {
            soundSettings.reverbLevel = (byte) 0;
        }
        if ((i & 16384) != 0) {
            soundSettings.effectType = effectType;
        } else {
            soundSettings.effectType = (byte) 0;
        }
        if ((i & 32768) != 0) {
            soundSettings.effectLevel = effectLevel;
        } else {
            soundSettings.effectLevel = (byte) 0;
        }
        if ((i & 65536) != 0) {
            soundSettings.eqBank = eqBank;
        } else {
            soundSettings.eqBank = (byte) 0;
        }
        // Bits 17 to 20 guard the four eq bands, which all default to 10.
        if ((131072 & i) != 0) {
            soundSettings.eqLow = eqLow;
        } else {
            soundSettings.eqLow = (byte) 10;
        }
        if ((262144 & i) != 0) {
            soundSettings.eqLMid = eqLMid;
        } else {
            soundSettings.eqLMid = (byte) 10;
        }
        if ((524288 & i) != 0) {
            soundSettings.eqHMid = eqHMid;
        } else {
            soundSettings.eqHMid = (byte) 10;
        }
        if ((1048576 & i) != 0) {
            soundSettings.eqHigh = eqHigh;
        } else {
            soundSettings.eqHigh = (byte) 10;
        }
        if ((2097152 & i) != 0) {
            soundSettings.transpose = transpose;
        } else {
            // A missing transpose becomes 64, so a transpose of 64 that d left out comes back
            // unchanged.
            soundSettings.transpose = (byte) 64;
        }
        return soundSettings;
    }

    @Override
    public final P1.a_2[] b() {
        S1.f_2 byteSerializer = S1.f_2.a;
        return new P1.a_2[]{byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer, byteSerializer};
    }

    @Override
    public final Q1.d_2 c() {
        // Returns the same static descriptor that a and d use.
        return descriptor;
    }

    @Override
    public final void d(U1.t_2 encoder, Object obj) {
        // The cast is unchecked; a value that is not a SoundSettings throws ClassCastException
        // here.
        SoundSettings soundSettings = (SoundSettings) obj;
        A1.h_2.f("encoder", encoder);
        A1.h_2.f("value", soundSettings);
        S1.p_2 serialDesc = SoundSettingsSerializer.descriptor;
        U1.t_2 output = encoder.a(serialDesc);
        // Elements equal to their defaults are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(serialDesc, 0) || soundSettings.dual != 0) {
            output.d(serialDesc, 0, soundSettings.dual);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || soundSettings.tone != 0) {
            output.d(serialDesc, 1, soundSettings.tone);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || soundSettings.toneLo != 0) {
            output.d(serialDesc, 2, soundSettings.toneLo);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || soundSettings.veloUp != 0) {
            output.d(serialDesc, 3, soundSettings.veloUp);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || soundSettings.veloLo != 0) {
            output.d(serialDesc, 4, soundSettings.veloLo);
        }
        // Example: an octaveUp of 3 is left out unless the format asks for defaults, while 0 is
        // written; a then gives a left-out octaveUp its default of 3 again.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || soundSettings.octaveUp != 3) {
            output.d(serialDesc, 5, soundSettings.octaveUp);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || soundSettings.octaveLo != 3) {
            output.d(serialDesc, 6, soundSettings.octaveLo);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || soundSettings.volumeUp != 9) {
            output.d(serialDesc, 7, soundSettings.volumeUp);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || soundSettings.volumeLo != 9) {
            output.d(serialDesc, 8, soundSettings.volumeLo);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || soundSettings.splitMode != 1) {
            output.d(serialDesc, 9, soundSettings.splitMode);
        }
        // 24 here must match point's default in a.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || soundSettings.point != 24) {
            output.d(serialDesc, 10, soundSettings.point);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || soundSettings.pedal != 0) {
            output.d(serialDesc, 11, soundSettings.pedal);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || soundSettings.reverbType != 0) {
            output.d(serialDesc, 12, soundSettings.reverbType);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || soundSettings.reverbLevel != 0) {
            output.d(serialDesc, 13, soundSettings.reverbLevel);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || soundSettings.effectType != 0) {
            output.d(serialDesc, 14, soundSettings.effectType);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || soundSettings.effectLevel != 0) {
            output.d(serialDesc, 15, soundSettings.effectLevel);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || soundSettings.eqBank != 0) {
            output.d(serialDesc, 16, soundSettings.eqBank);
        }
        // The eq bands compare against 10, the default a gives them when they are absent.
        if (output.shouldEncodeElementDefault(serialDesc, 17) || soundSettings.eqLow != 10) {
            output.d(serialDesc, 17, soundSettings.eqLow);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || soundSettings.eqLMid != 10) {
            output.d(serialDesc, 18, soundSettings.eqLMid);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || soundSettings.eqHMid != 10) {
            output.d(serialDesc, 19, soundSettings.eqHMid);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || soundSettings.eqHigh != 10) {
            output.d(serialDesc, 20, soundSettings.eqHigh);
        }
        // Transpose compares against 64, the same default a fills in.
        if (output.shouldEncodeElementDefault(serialDesc, 21) || soundSettings.transpose != 64) {
            output.d(serialDesc, 21, soundSettings.transpose);
        }
        // Called once after all elements, with the same descriptor that was passed to encoder.a.
        output.k(serialDesc);
    }
}
