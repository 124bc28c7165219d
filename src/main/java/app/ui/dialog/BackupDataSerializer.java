/*
 * Converts BackupData to and from an encoded structure using one static descriptor, which names
 * the 24 properties at element indices 0 to 23. Decoding in a reads element indices in a loop and
 * stores each value in a local. It also sets bit 1 << index in a mask, then passes that mask to
 * BackupData's seenMask constructor so that absent properties take their defaults. Encoding in d
 * writes a property when shouldEncodeElementDefault returns true for it or when its value differs
 * from the constructor default. The index order must match across the descriptor, a, b, d and the
 * mask bits.
 */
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
 * Holds no per-call state; the descriptor and the child serializers are static and shared.
 */
public final class BackupDataSerializer implements S1.i {

    /**
     * This instance is declared before the static block, so the descriptor built there receives a
     * non-null reference to it.
     */
    public static final BackupDataSerializer INSTANCE = new BackupDataSerializer();

    public static final S1.p_2 descriptor;

    static {
        // The count 24 equals the number of names passed below and the number of element cases
        // handled in a and d.
        S1.p_2 serialDescriptor = new S1.p_2("jp.co.ralrovia.adsilent2.ui.boxSettings.BackupData", INSTANCE, 24);
        // Names are given in element-index order, from soundPreset at 0 to bankLock at 23. These
        // indices are the case labels in a and the second argument of each write in d.
        serialDescriptor.l("soundPreset");
        serialDescriptor.l("pianoType");
        serialDescriptor.l("touchControl");
        serialDescriptor.l("eachKey");
        serialDescriptor.l("blackKeys");
        serialDescriptor.l("keyDepth");
        serialDescriptor.l("noteRepeat");
        serialDescriptor.l("continuousNoteOn");
        serialDescriptor.l("pedalLevel");
        serialDescriptor.l("damperEffect");
        serialDescriptor.l("softEffect");
        serialDescriptor.l("damperResonance");
        serialDescriptor.l("stringResonance");
        serialDescriptor.l("tuning");
        serialDescriptor.l("tuningCurveMode");
        serialDescriptor.l("tuningCurve0");
        serialDescriptor.l("tuningCurve1");
        serialDescriptor.l("tuningCurve2");
        serialDescriptor.l("midiInPort");
        serialDescriptor.l("gs");
        serialDescriptor.l("panelLed");
        serialDescriptor.l("autoPowerOff");
        serialDescriptor.l("bankTitle");
        serialDescriptor.l("bankLock");
        descriptor = serialDescriptor;
    }

    @Override
    public final Object a(U1.s_2 decoder) {
        A1.h_2.f("decoder", decoder);
        S1.p_2 serialDescriptor = descriptor;
        // Every read below, and the call after the loop, goes to this returned object rather than
        // to decoder.
        U1.s_2 text = decoder.b(serialDescriptor);
        P1.a_2[] childSerializers = BackupData.descriptors;
        // Locals start at zero or null. A local whose element never arrives keeps that value, but
        // its mask bit stays clear, so the constructor ignores it and uses the default.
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
        // Despite its name, index collects the seen-property bits and is later passed as seenMask.
        int index = 0;
        boolean sequential = true;
        while (sequential) {
            int bit;
            // The returned element index picks the case: -1 ends the loop, and 0 to 23 follow the
            // descriptor order. Elements may arrive in any order. A repeated element overwrites
            // the earlier local, and its bit, already set, stays set.
            int elementIndex = text.j(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    sequential = false;
                    break;
                case 0:
                    soundPreset = (List<SoundSettings>) text.m(serialDescriptor, 0, childSerializers[0], soundPreset);
                    index |= 1;
                    break;
                case 1:
                    pianoType = text.l(serialDescriptor, 1);
                    index |= 2;
                    break;
                case 2:
                    touchControl = text.l(serialDescriptor, 2);
                    index |= 4;
                    break;
                case 3:
                    // Every int-array element uses S1.k_2.c, the same object that b lists for
                    // these positions.
                    eachKey = (int[]) text.m(serialDescriptor, 3, S1.k_2.c, eachKey);
                    index |= 8;
                    break;
                case 4:
                    blackKeys = text.l(serialDescriptor, 4);
                    index |= 16;
                    break;
                case 5:
                    keyDepth = text.l(serialDescriptor, 5);
                    index |= 32;
                    break;
                case 6:
                    noteRepeat = text.l(serialDescriptor, 6);
                    index |= 64;
                    break;
                case 7:
                    continuousNoteOn = text.l(serialDescriptor, 7);
                    index |= 128;
                    break;
                case 8:
                    pedalLevel = (int[]) text.m(serialDescriptor, 8, S1.k_2.c, pedalLevel);
                    index |= 256;
                    break;
                case 9:
                    damperEffect = text.l(serialDescriptor, 9);
                    index |= 512;
                    break;
                case 10:
                    softEffect = text.l(serialDescriptor, 10);
                    index |= 1024;
                    break;
                case 11:
                    damperResonance = text.l(serialDescriptor, 11);
                    index |= 2048;
                    break;
                case 12:
                    stringResonance = text.l(serialDescriptor, 12);
                    index |= 4096;
                    break;
                case 13:
                    tuning = text.l(serialDescriptor, 13);
                    index |= 8192;
                    break;
                case 14:
                    tuningCurveMode = (int[]) text.m(serialDescriptor, 14, S1.k_2.c, tuningCurveMode);
                    index |= 16384;
                    break;
                case 15:
                    tuningCurve0 = (int[]) text.m(serialDescriptor, 15, S1.k_2.c, tuningCurve0);
                    // From element 15 on, the bit goes through the local bit; 32768 is 1 << 15.
                    bit = 32768;
                    index |= bit;
                    break;
                case 16:
                    tuningCurve1 = (int[]) text.m(serialDescriptor, 16, S1.k_2.c, tuningCurve1);
                    bit = 65536;
                    index |= bit;
                    break;
                case 17:
                    tuningCurve2 = (int[]) text.m(serialDescriptor, 17, S1.k_2.c, tuningCurve2);
                    bit = 131072;
                    index |= bit;
                    break;
                case 18:
                    midiInPort = text.l(serialDescriptor, 18);
                    bit = 262144;
                    index |= bit;
                    break;
                case 19:
                    gs = text.l(serialDescriptor, 19);
                    bit = 524288;
                    index |= bit;
                    break;
                case 20:
                    panelLed = text.l(serialDescriptor, 20);
                    bit = 1048576;
                    index |= bit;
                    break;
                case 21:
                    autoPowerOff = text.l(serialDescriptor, 21);
                    bit = 2097152;
                    index |= bit;
                    break;
                case 22:
                    // bankTitle uses childSerializers[22] from BackupData, one of only two
                    // non-null entries there.
                    bankTitle = (String[]) text.m(serialDescriptor, 22, childSerializers[22], bankTitle);
                    bit = 4194304;
                    index |= bit;
                    break;
                case 23:
                    // bankLock uses S1.d_2.c, which matches the last entry returned by b.
                    bankLock = (boolean[]) text.m(serialDescriptor, 23, S1.d_2.c, bankLock);
                    bit = 8388608;
                    index |= bit;
                    break;
                default:
                    // Any other index throws P1.d_2 carrying that index, so an unexpected element
                    // is never skipped silently.
                    throw new P1.d_2(elementIndex);
            }
        }
        // Runs only after index -1 ends the loop, and before the object is built.
        text.s(serialDescriptor);
        // Example: input holding only pianoType = 2 leaves index at 2, so the result has pianoType
        // 2 and every other field at its default.
        return new BackupData(index, soundPreset, pianoType, touchControl, eachKey, blackKeys, keyDepth, noteRepeat, continuousNoteOn, pedalLevel, damperEffect, softEffect, damperResonance, stringResonance, tuning, tuningCurveMode, tuningCurve0, tuningCurve1, tuningCurve2, midiInPort, gs, panelLed, autoPowerOff, bankTitle, bankLock);
    }

    @Override
    public final P1.a_2[] b() {
        // Returns one serializer per element in index order 0 to 23. The int elements share
        // S1.l_2.a and the int-array elements share S1.k_2.c, matching the reads in a and the
        // writes in d.
        P1.a_2[] childSerializers = BackupData.descriptors;
        P1.a_2 serializer = childSerializers[0];
        P1.a_2 serializer2 = childSerializers[22];
        S1.l_2 intSerializer = S1.l_2.a;
        S1.k_2 intArraySerializer = S1.k_2.c;
        return new P1.a_2[]{serializer, intSerializer, intSerializer, intArraySerializer, intSerializer, intSerializer, intSerializer, intSerializer, intArraySerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intArraySerializer, intArraySerializer, intArraySerializer, intArraySerializer, intSerializer, intSerializer, intSerializer, intSerializer, serializer2, S1.d_2.c};
    }

    @Override
    public final Q1.d_2 c() {
        return descriptor;
    }

    @Override
    public final void d(U1.t_2 encoder, Object obj) {
        // obj must be a BackupData; anything else fails this cast with ClassCastException.
        BackupData backupData = (BackupData) obj;
        A1.h_2.f("encoder", encoder);
        A1.h_2.f("value", backupData);
        S1.p_2 serialDescriptor = descriptor;
        // All writes, and the call at the end, go to beginStructure rather than encoder.
        U1.t_2 beginStructure = encoder.a(serialDescriptor);
        BackupDataCompanion backupDataCompanion = BackupData.Companion;
        // The check for element 0 is stored once; every later element calls
        // shouldEncodeElementDefault inline.
        boolean shouldEncodeDefaults = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        P1.a_2[] childSerializers = BackupData.descriptors;
        List<SoundSettings> list = backupData.soundPreset;
        // A fresh default list of sixteen SoundSettings is built on every call just for this
        // comparison.
        if (shouldEncodeDefaults || !A1.h_2.a(list, p1.h_2.M(new SoundSettings[]{new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings()}))) {
            beginStructure.h(serialDescriptor, 0, childSerializers[0], list);
        }
        // Every element follows this pattern: write when shouldEncodeElementDefault is true or the
        // value differs from the constructor default. Example: pianoType 1 is skipped unless that
        // call returns true, while pianoType 3 is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || backupData.pianoType != 1) {
            // Int properties are written through g with the bare value; lists and arrays go
            // through h together with their child serializer.
            beginStructure.g(serialDescriptor, 1, backupData.pianoType);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || backupData.touchControl != 4) {
            beginStructure.g(serialDescriptor, 2, backupData.touchControl);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(backupData.eachKey, new int[88])) {
            beginStructure.h(serialDescriptor, 3, S1.k_2.c, backupData.eachKey);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || backupData.blackKeys != 0) {
            beginStructure.g(serialDescriptor, 4, backupData.blackKeys);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || backupData.keyDepth != 0) {
            beginStructure.g(serialDescriptor, 5, backupData.keyDepth);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || backupData.noteRepeat != 10) {
            beginStructure.g(serialDescriptor, 6, backupData.noteRepeat);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || backupData.continuousNoteOn != 0) {
            beginStructure.g(serialDescriptor, 7, backupData.continuousNoteOn);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(backupData.pedalLevel, new int[]{50, 73, 50})) {
            beginStructure.h(serialDescriptor, 8, S1.k_2.c, backupData.pedalLevel);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || backupData.damperEffect != 1) {
            beginStructure.g(serialDescriptor, 9, backupData.damperEffect);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || backupData.softEffect != 0) {
            beginStructure.g(serialDescriptor, 10, backupData.softEffect);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || backupData.damperResonance != 7) {
            beginStructure.g(serialDescriptor, 11, backupData.damperResonance);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || backupData.stringResonance != 3) {
            beginStructure.g(serialDescriptor, 12, backupData.stringResonance);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || backupData.tuning != 0) {
            beginStructure.g(serialDescriptor, 13, backupData.tuning);
        }
        // new int[3] holds the same zeros as the constructor default {0, 0, 0}.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || !Intrinsics.areEqual(backupData.tuningCurveMode, new int[3])) {
            beginStructure.h(serialDescriptor, 14, S1.k_2.c, backupData.tuningCurveMode);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || !Intrinsics.areEqual(backupData.tuningCurve0, new int[88])) {
            beginStructure.h(serialDescriptor, 15, S1.k_2.c, backupData.tuningCurve0);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || !Intrinsics.areEqual(backupData.tuningCurve1, new int[88])) {
            beginStructure.h(serialDescriptor, 16, S1.k_2.c, backupData.tuningCurve1);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 17) || !Intrinsics.areEqual(backupData.tuningCurve2, new int[88])) {
            beginStructure.h(serialDescriptor, 17, S1.k_2.c, backupData.tuningCurve2);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 18) || backupData.midiInPort != 0) {
            beginStructure.g(serialDescriptor, 18, backupData.midiInPort);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 19) || backupData.gs != 0) {
            beginStructure.g(serialDescriptor, 19, backupData.gs);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 20) || backupData.panelLed != 4) {
            beginStructure.g(serialDescriptor, 20, backupData.panelLed);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 21) || backupData.autoPowerOff != 2) {
            beginStructure.g(serialDescriptor, 21, backupData.autoPowerOff);
        }
        // bankTitle is split into two branches instead of one condition. When defaults are not
        // forced, the twenty "No Title" default is rebuilt, and bankTitle is written only if
        // A1.h_2.a returns false for the pair. When defaults are forced, it is written
        // unconditionally.
        if (!beginStructure.shouldEncodeElementDefault(serialDescriptor, 22)) {
            String[] defaultTitles = new String[20];
            for (int index = 0; index < 20; index++) {
                defaultTitles[index] = "No Title";
            }
            if (!A1.h_2.a(backupData.bankTitle, defaultTitles)) {
                beginStructure.h(serialDescriptor, 22, childSerializers[22], backupData.bankTitle);
            }
        } else {
            beginStructure.h(serialDescriptor, 22, childSerializers[22], backupData.bankTitle);
        }
        // The default compared against here is twenty false flags, as in the constructors.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 23) || !Intrinsics.areEqual(backupData.bankLock, new boolean[20])) {
            beginStructure.h(serialDescriptor, 23, S1.d_2.c, backupData.bankLock);
        }

        // Runs after the decision for all 24 elements, on the same object that received the
        // writes.
        beginStructure.k(serialDescriptor);
    }
}
