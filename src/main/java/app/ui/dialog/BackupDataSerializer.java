package app.ui.dialog;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Reads and writes BackupData as 24 indexed elements. The name order in the descriptor, the order
 * in b(), the decode switch cases, the encode calls and the bit 1 << index in the seen mask must
 * all use the same index for each property.
 */
public final class BackupDataSerializer implements GeneratedSerializer {

    public static final BackupDataSerializer INSTANCE = new BackupDataSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 24 must equal the number of names added below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.ralrovia.adsilent2.ui.boxSettings.BackupData", INSTANCE, 24);
        // Names are added in index order: soundPreset is 0 and bankLock is 23.
        serialDescriptor.addElement("soundPreset", true);
        serialDescriptor.addElement("pianoType", true);
        serialDescriptor.addElement("touchControl", true);
        serialDescriptor.addElement("eachKey", true);
        serialDescriptor.addElement("blackKeys", true);
        serialDescriptor.addElement("keyDepth", true);
        serialDescriptor.addElement("noteRepeat", true);
        serialDescriptor.addElement("continuousNoteOn", true);
        serialDescriptor.addElement("pedalLevel", true);
        serialDescriptor.addElement("damperEffect", true);
        serialDescriptor.addElement("softEffect", true);
        serialDescriptor.addElement("damperResonance", true);
        serialDescriptor.addElement("stringResonance", true);
        serialDescriptor.addElement("tuning", true);
        serialDescriptor.addElement("tuningCurveMode", true);
        serialDescriptor.addElement("tuningCurve0", true);
        serialDescriptor.addElement("tuningCurve1", true);
        serialDescriptor.addElement("tuningCurve2", true);
        serialDescriptor.addElement("midiInPort", true);
        serialDescriptor.addElement("gs", true);
        serialDescriptor.addElement("panelLed", true);
        serialDescriptor.addElement("autoPowerOff", true);
        serialDescriptor.addElement("bankTitle", true);
        serialDescriptor.addElement("bankLock", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder text = decoder.beginStructure(serialDescriptor);
        // Only slots 0 and 22 of this array are non-null. The other elements use the shared int,
        // int-array and boolean-array serializers directly.
        KSerializer[] childSerializers = BackupData.descriptors;
        List<SoundSettings> soundPreset = null;
        int pianoType = 0;
        int touchControl = 0;
        int[] eachKey = null;
        int blackKeys = 0;
        int keyDepth = 0;
        int noteRepeat = 0;
        int continuousNoteOn = 0;
        int[] pedalLevel = null;
        int damperEffect = 0;
        int softEffect = 0;
        int damperResonance = 0;
        int stringResonance = 0;
        int tuning = 0;
        int[] tuningCurveMode = null;
        int[] tuningCurve0 = null;
        int[] tuningCurve1 = null;
        int[] tuningCurve2 = null;
        int midiInPort = 0;
        int gs = 0;
        int panelLed = 0;
        int autoPowerOff = 0;
        String[] bankTitle = null;
        boolean[] bankLock = null;
        // Despite its name, this is the seen mask. For example, reading elements 0, 2 and 23 gives
        // 1 | 4 | 8388608 = 8388613.
        int index = 0;
        boolean sequential = true;
        while (sequential) {
            int bit;
            // A return of -1 ends the loop. A repeated index overwrites the earlier value, and its
            // bit stays set.
            int elementIndex = text.decodeElementIndex(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    sequential = false;
                    break;
                case 0:
                    // The value read so far is passed back in, so a repeated element starts from
                    // the previous result.
                    soundPreset = (List<SoundSettings>) text.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], soundPreset);
                    index |= 1;
                    break;
                case 1:
                    pianoType = text.decodeIntElement(serialDescriptor, 1);
                    index |= 2;
                    break;
                case 2:
                    touchControl = text.decodeIntElement(serialDescriptor, 2);
                    index |= 4;
                    break;
                case 3:
                    eachKey = (int[]) text.decodeSerializableElement(serialDescriptor, 3, IntArraySerializer.INSTANCE, eachKey);
                    index |= 8;
                    break;
                case 4:
                    blackKeys = text.decodeIntElement(serialDescriptor, 4);
                    index |= 16;
                    break;
                case 5:
                    keyDepth = text.decodeIntElement(serialDescriptor, 5);
                    index |= 32;
                    break;
                case 6:
                    noteRepeat = text.decodeIntElement(serialDescriptor, 6);
                    index |= 64;
                    break;
                case 7:
                    continuousNoteOn = text.decodeIntElement(serialDescriptor, 7);
                    index |= 128;
                    break;
                case 8:
                    pedalLevel = (int[]) text.decodeSerializableElement(serialDescriptor, 8, IntArraySerializer.INSTANCE, pedalLevel);
                    index |= 256;
                    break;
                case 9:
                    damperEffect = text.decodeIntElement(serialDescriptor, 9);
                    index |= 512;
                    break;
                case 10:
                    softEffect = text.decodeIntElement(serialDescriptor, 10);
                    index |= 1024;
                    break;
                case 11:
                    damperResonance = text.decodeIntElement(serialDescriptor, 11);
                    index |= 2048;
                    break;
                case 12:
                    stringResonance = text.decodeIntElement(serialDescriptor, 12);
                    index |= 4096;
                    break;
                case 13:
                    tuning = text.decodeIntElement(serialDescriptor, 13);
                    index |= 8192;
                    break;
                case 14:
                    tuningCurveMode = (int[]) text.decodeSerializableElement(serialDescriptor, 14, IntArraySerializer.INSTANCE, tuningCurveMode);
                    index |= 16384;
                    break;
                case 15:
                    tuningCurve0 = (int[]) text.decodeSerializableElement(serialDescriptor, 15, IntArraySerializer.INSTANCE, tuningCurve0);
                    // From here on, the bit goes through a local first. It is still 1 << index: 1
                    // << 15 = 32768.
                    bit = 32768;
                    index |= bit;
                    break;
                case 16:
                    tuningCurve1 = (int[]) text.decodeSerializableElement(serialDescriptor, 16, IntArraySerializer.INSTANCE, tuningCurve1);
                    bit = 65536;
                    index |= bit;
                    break;
                case 17:
                    tuningCurve2 = (int[]) text.decodeSerializableElement(serialDescriptor, 17, IntArraySerializer.INSTANCE, tuningCurve2);
                    bit = 131072;
                    index |= bit;
                    break;
                case 18:
                    midiInPort = text.decodeIntElement(serialDescriptor, 18);
                    bit = 262144;
                    index |= bit;
                    break;
                case 19:
                    gs = text.decodeIntElement(serialDescriptor, 19);
                    bit = 524288;
                    index |= bit;
                    break;
                case 20:
                    panelLed = text.decodeIntElement(serialDescriptor, 20);
                    bit = 1048576;
                    index |= bit;
                    break;
                case 21:
                    autoPowerOff = text.decodeIntElement(serialDescriptor, 21);
                    bit = 2097152;
                    index |= bit;
                    break;
                case 22:
                    bankTitle = (String[]) text.decodeSerializableElement(serialDescriptor, 22, childSerializers[22], bankTitle);
                    bit = 4194304;
                    index |= bit;
                    break;
                case 23:
                    bankLock = (boolean[]) text.decodeSerializableElement(serialDescriptor, 23, BooleanArraySerializer.INSTANCE, bankLock);
                    bit = 8388608;
                    index |= bit;
                    break;
                default:
                    // An index outside 0..23 stops decoding with an exception instead of being
                    // skipped.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        // Ends the structure only after the -1 return. An exception thrown above skips this call.
        text.endStructure(serialDescriptor);
        return new BackupData(index, soundPreset, pianoType, touchControl, eachKey, blackKeys, keyDepth, noteRepeat, continuousNoteOn, pedalLevel, damperEffect, softEffect, damperResonance, stringResonance, tuning, tuningCurveMode, tuningCurve0, tuningCurve1, tuningCurve2, midiInPort, gs, panelLed, autoPowerOff, bankTitle, bankLock);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Same order as the descriptor. Slots 0 and 22 come from BackupData.descriptors because
        // that array holds null everywhere else.
        KSerializer[] childSerializers = BackupData.descriptors;
        KSerializer serializer = childSerializers[0];
        KSerializer serializer2 = childSerializers[22];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        IntArraySerializer intArraySerializer = IntArraySerializer.INSTANCE;
        return new KSerializer[]{serializer, intSerializer, intSerializer, intArraySerializer, intSerializer, intSerializer, intSerializer, intSerializer, intArraySerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intArraySerializer, intArraySerializer, intArraySerializer, intArraySerializer, intSerializer, intSerializer, intSerializer, intSerializer, serializer2, BooleanArraySerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupData backupData = (BackupData) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(backupData, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        BackupDataCompanion backupDataCompanion = BackupData.Companion;
        // This result is never used by the later checks. Each later check asks the encoder again.
        boolean shouldEncodeDefaults = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        KSerializer[] childSerializers = BackupData.descriptors;
        List<SoundSettings> list = backupData.soundPreset;
        // The comparison target is 16 fresh presets from the SoundSettings no-argument
        // constructor. It is rebuilt on every encode.
        if (shouldEncodeDefaults || !Intrinsics.areEqual(list, CollectionsKt.listOf(new SoundSettings[]{new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings()}))) {
            beginStructure.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], list);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || backupData.pianoType != 1) {
            beginStructure.encodeIntElement(serialDescriptor, 1, backupData.pianoType);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || backupData.touchControl != 4) {
            beginStructure.encodeIntElement(serialDescriptor, 2, backupData.touchControl);
        }
        // The default is 88 zeros. The three tuning curves below use the same default.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(backupData.eachKey, new int[88])) {
            beginStructure.encodeSerializableElement(serialDescriptor, 3, IntArraySerializer.INSTANCE, backupData.eachKey);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || backupData.blackKeys != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 4, backupData.blackKeys);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || backupData.keyDepth != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 5, backupData.keyDepth);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || backupData.noteRepeat != 10) {
            beginStructure.encodeIntElement(serialDescriptor, 6, backupData.noteRepeat);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || backupData.continuousNoteOn != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 7, backupData.continuousNoteOn);
        }
        // The default must stay {50, 73, 50} to match the BackupData constructors.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(backupData.pedalLevel, new int[]{50, 73, 50})) {
            beginStructure.encodeSerializableElement(serialDescriptor, 8, IntArraySerializer.INSTANCE, backupData.pedalLevel);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || backupData.damperEffect != 1) {
            beginStructure.encodeIntElement(serialDescriptor, 9, backupData.damperEffect);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || backupData.softEffect != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 10, backupData.softEffect);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || backupData.damperResonance != 7) {
            beginStructure.encodeIntElement(serialDescriptor, 11, backupData.damperResonance);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || backupData.stringResonance != 3) {
            beginStructure.encodeIntElement(serialDescriptor, 12, backupData.stringResonance);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || backupData.tuning != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 13, backupData.tuning);
        }
        // The default is three zeros, the same as new int[]{0, 0, 0} in BackupData.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || !Intrinsics.areEqual(backupData.tuningCurveMode, new int[3])) {
            beginStructure.encodeSerializableElement(serialDescriptor, 14, IntArraySerializer.INSTANCE, backupData.tuningCurveMode);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || !Intrinsics.areEqual(backupData.tuningCurve0, new int[88])) {
            beginStructure.encodeSerializableElement(serialDescriptor, 15, IntArraySerializer.INSTANCE, backupData.tuningCurve0);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || !Intrinsics.areEqual(backupData.tuningCurve1, new int[88])) {
            beginStructure.encodeSerializableElement(serialDescriptor, 16, IntArraySerializer.INSTANCE, backupData.tuningCurve1);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 17) || !Intrinsics.areEqual(backupData.tuningCurve2, new int[88])) {
            beginStructure.encodeSerializableElement(serialDescriptor, 17, IntArraySerializer.INSTANCE, backupData.tuningCurve2);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 18) || backupData.midiInPort != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 18, backupData.midiInPort);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 19) || backupData.gs != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 19, backupData.gs);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 20) || backupData.panelLed != 4) {
            beginStructure.encodeIntElement(serialDescriptor, 20, backupData.panelLed);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 21) || backupData.autoPowerOff != 2) {
            beginStructure.encodeIntElement(serialDescriptor, 21, backupData.autoPowerOff);
        }
        // The 20 "No Title" entries are built only when defaults are not forced. When they are
        // forced, the titles are written without any comparison.
        if (!beginStructure.shouldEncodeElementDefault(serialDescriptor, 22)) {
            String[] defaultTitles = new String[20];
            for (int index = 0; index < 20; index++) {
                defaultTitles[index] = "No Title";
            }
            if (!Intrinsics.areEqual(backupData.bankTitle, defaultTitles)) {
                beginStructure.encodeSerializableElement(serialDescriptor, 22, childSerializers[22], backupData.bankTitle);
            }
        } else {
            beginStructure.encodeSerializableElement(serialDescriptor, 22, childSerializers[22], backupData.bankTitle);
        }
        // The default is 20 false values.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 23) || !Intrinsics.areEqual(backupData.bankLock, new boolean[20])) {
            beginStructure.encodeSerializableElement(serialDescriptor, 23, BooleanArraySerializer.INSTANCE, backupData.bankLock);
        }

        // Closes the structure opened by encoder.a above. It is reached only when every write
        // succeeded.
        beginStructure.endStructure(serialDescriptor);
    }
}
