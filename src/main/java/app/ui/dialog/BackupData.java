/*
 * Holds a serializable snapshot of settings: sixteen sound presets, 88-entry per-key and
 * tuning-curve arrays, three pedal levels, assorted int options, and twenty bank titles with lock
 * flags. The no-argument constructor fills every field with its default. The seenMask constructor
 * does the same only for properties whose bit is clear, so BackupDataSerializer can rebuild an
 * object from input that carries only some properties. Each default appears in three places: here,
 * in the seenMask constructor and in the encoder's comparisons. They must stay equal, or a value
 * the encoder leaves out as default would read back as something else. equals, hashCode and
 * toString handle every array field by content.
 */
package app.ui.dialog;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The list and array fields are final references whose contents can still be changed in place;
 * every scalar field is public and freely assignable.
 */
public final class BackupData {

    /**
     * Sixteen presets by default; the seenMask constructor keeps a decoded list as passed, so its
     * size then follows the input.
     */
    public final List<SoundSettings> soundPreset;
    public int pianoType;
    public int touchControl;

    /**
     * One entry per key, 88 zeros by default.
     */
    public final int[] eachKey;
    public int blackKeys;
    public int keyDepth;
    public int noteRepeat;
    public int continuousNoteOn;

    /**
     * Three levels, defaulting to 50, 73 and 50.
     */
    public final int[] pedalLevel;
    public int damperEffect;
    public int softEffect;
    public int damperResonance;
    public int stringResonance;
    public int tuning;

    /**
     * Three entries, all zero by default.
     */
    public final int[] tuningCurveMode;

    /**
     * tuningCurve0, tuningCurve1 and tuningCurve2 each default to 88 zeros.
     */
    public final int[] tuningCurve0;

    public final int[] tuningCurve1;

    public final int[] tuningCurve2;
    public int midiInPort;
    public int gs;
    public int panelLed;
    public int autoPowerOff;

    /**
     * Twenty titles, each "No Title" by default; bankLock holds a matching twenty flags.
     */
    public final String[] bankTitle;

    public final boolean[] bankLock;

    /**
     * Child serializers indexed by element position 0 to 23. Only index 0 (soundPreset) and index
     * 22 (bankTitle) are set; BackupDataSerializer supplies its own serializers for the null
     * positions.
     */
    public static final P1.a_2[] descriptors;

    public static final BackupDataCompanion Companion = new BackupDataCompanion();

    public BackupData() {
        // Sixteen separate SoundSettings objects are created, so changing one preset's fields
        // leaves the others untouched.
        this.soundPreset = p1.h_2.M(new SoundSettings[]{new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings()});
        this.pianoType = 1;
        this.touchControl = 4;
        this.eachKey = new int[88];
        this.blackKeys = 0;
        this.keyDepth = 0;
        this.noteRepeat = 10;
        this.continuousNoteOn = 0;
        this.pedalLevel = new int[]{50, 73, 50};
        this.damperEffect = 1;
        this.softEffect = 0;
        this.damperResonance = 7;
        this.stringResonance = 3;
        this.tuning = 0;
        this.tuningCurveMode = new int[]{0, 0, 0};
        this.tuningCurve0 = new int[88];
        this.tuningCurve1 = new int[88];
        this.tuningCurve2 = new int[88];
        this.midiInPort = 0;
        this.gs = 0;
        this.panelLed = 4;
        this.autoPowerOff = 2;
        // A new String array holds nulls, so all twenty slots are filled before it is stored.
        String[] titles = new String[20];
        for (int index = 0; index < 20; index++) {
            titles[index] = "No Title";
        }
        this.bankTitle = titles;
        // All twenty lock flags start false.
        this.bankLock = new boolean[20];
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first; the instanceof test then also rejects null.
        if (this == other) return true;
        if (!(other instanceof BackupData)) return false;
        BackupData backupData = (BackupData) other;
        // Arrays are passed to the same comparison helper as the list. hashCode hashes arrays by
        if (!A1.h_2.a(this.soundPreset, backupData.soundPreset)) return false;
        if (this.pianoType != backupData.pianoType) return false;
        if (this.touchControl != backupData.touchControl) return false;
        // Arrays.equals compares length and elements, so two objects holding separately allocated
        // arrays with equal contents are equal.
        if (!Arrays.equals(this.eachKey, backupData.eachKey)) return false;
        if (this.blackKeys != backupData.blackKeys) return false;
        if (this.keyDepth != backupData.keyDepth) return false;
        if (this.noteRepeat != backupData.noteRepeat) return false;
        if (this.continuousNoteOn != backupData.continuousNoteOn) return false;
        if (!Arrays.equals(this.pedalLevel, backupData.pedalLevel)) return false;
        if (this.damperEffect != backupData.damperEffect) return false;
        if (this.softEffect != backupData.softEffect) return false;
        if (this.damperResonance != backupData.damperResonance) return false;
        if (this.stringResonance != backupData.stringResonance) return false;
        if (this.tuning != backupData.tuning) return false;
        if (!Arrays.equals(this.tuningCurveMode, backupData.tuningCurveMode)) return false;
        if (!Arrays.equals(this.tuningCurve0, backupData.tuningCurve0)) return false;
        if (!Arrays.equals(this.tuningCurve1, backupData.tuningCurve1)) return false;
        if (!Arrays.equals(this.tuningCurve2, backupData.tuningCurve2)) return false;
        if (this.midiInPort != backupData.midiInPort) return false;
        if (this.gs != backupData.gs) return false;
        if (this.panelLed != backupData.panelLed) return false;
        if (this.autoPowerOff != backupData.autoPowerOff) return false;
        if (!Arrays.equals(this.bankTitle, backupData.bankTitle)) return false;
        if (!Arrays.equals(this.bankLock, backupData.bankLock)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order as result * 31 + value. Array fields add
        // Arrays.hashCode, which keeps the hash consistent with the content-based equals; int
        // overflow simply wraps. Example: with list hash h, pianoType 1 and touchControl 4, this
        // gives ((h * 31 + 1) * 31 + 4) * 31.
        int result = ((this.soundPreset.hashCode() * 31 + this.pianoType) * 31 + this.touchControl) * 31;
        result = (((((Arrays.hashCode(this.eachKey) + result) * 31 + this.blackKeys) * 31 + this.keyDepth) * 31
                + this.noteRepeat) * 31 + this.continuousNoteOn) * 31;
        result = ((((((Arrays.hashCode(this.pedalLevel) + result) * 31 + this.damperEffect) * 31 + this.softEffect) * 31
                + this.damperResonance) * 31 + this.stringResonance) * 31 + this.tuning) * 31;
        result = (Arrays.hashCode(this.tuningCurveMode) + result) * 31;
        result = (Arrays.hashCode(this.tuningCurve0) + result) * 31;
        result = (Arrays.hashCode(this.tuningCurve1) + result) * 31;
        result = ((((((Arrays.hashCode(this.tuningCurve2) + result) * 31 + this.midiInPort) * 31 + this.gs) * 31
                + this.panelLed) * 31 + this.autoPowerOff) * 31 + Arrays.hashCode(this.bankTitle)) * 31;
        // The last field is added without a trailing multiplication, which closes the chain.
        return Arrays.hashCode(this.bankLock) + result;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints elements, so the default pedalLevel shows as [50, 73, 50] rather
        // than an identity string.
        return "BackupData(soundPreset=" + this.soundPreset + ", pianoType=" + this.pianoType + ", touchControl="
                + this.touchControl + ", eachKey=" + Arrays.toString(this.eachKey) + ", blackKeys=" + this.blackKeys
                + ", keyDepth=" + this.keyDepth + ", noteRepeat=" + this.noteRepeat + ", continuousNoteOn="
                + this.continuousNoteOn + ", pedalLevel=" + Arrays.toString(this.pedalLevel) + ", damperEffect="
                + this.damperEffect + ", softEffect=" + this.softEffect + ", damperResonance=" + this.damperResonance
                + ", stringResonance=" + this.stringResonance + ", tuning=" + this.tuning + ", tuningCurveMode="
                + Arrays.toString(this.tuningCurveMode) + ", tuningCurve0=" + Arrays.toString(this.tuningCurve0)
                + ", tuningCurve1=" + Arrays.toString(this.tuningCurve1) + ", tuningCurve2="
                + Arrays.toString(this.tuningCurve2) + ", midiInPort=" + this.midiInPort + ", gs=" + this.gs
                + ", panelLed=" + this.panelLed + ", autoPowerOff=" + this.autoPowerOff + ", bankTitle="
                + Arrays.toString(this.bankTitle) + ", bankLock=" + Arrays.toString(this.bankLock) + ")";
    }

    static {
        // Runs once at class load; BackupDataSerializer reads the resulting array when decoding,
        // when listing child serializers and when encoding.
        SoundSettingsSerializer soundSettingsSerializer = SoundSettingsSerializer.INSTANCE;
        S1.b_2 soundPresetSerializer = new S1.b_2(soundSettingsSerializer);
        A1.d_2 introspectionClass = A1.n_2.a(String.class);
        S1.v_2 stringSerializer = S1.v_2.a;

        // There are 24 positions, so each index lines up with the descriptor element of the same
        // number. Position 0 holds the list serializer built from
        // SoundSettingsSerializer.INSTANCE, and position 22 holds the one built from String.class.
        descriptors = new P1.a_2[]{soundPresetSerializer, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new S1.u_2(introspectionClass), null};
    }

    // Used by the serializer: each set bit of seenMask marks a decoded property, the others get their defaults.
    public BackupData(int seenMask, List<SoundSettings> soundPreset, int pianoType, int touchControl, int[] eachKey, int blackKeys, int keyDepth, int noteRepeat, int continuousNoteOn, int[] pedalLevel, int damperEffect, int softEffect, int damperResonance, int stringResonance, int tuning, int[] tuningCurveMode, int[] tuningCurve0, int[] tuningCurve1, int[] tuningCurve2, int midiInPort, int gs, int panelLed, int autoPowerOff, String[] bankTitle, boolean[] bankLock) {
        // Bit n is 1 << n for property index n: bit 0 (1) is soundPreset, bit 15 (32768) is
        // tuningCurve0 and bit 23 (8388608) is bankLock. Example: a mask of 8194 = 2 | 8192 keeps
        // the passed pianoType and tuning and defaults everything else.
        if ((seenMask & 1) == 0) {
            this.soundPreset = p1.h_2.M(new SoundSettings[]{new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings(), new SoundSettings()});
        } else {
            // A decoded list or array is stored by reference exactly as passed, so its length is
            // whatever the input held.
            this.soundPreset = soundPreset;
        }
        if ((seenMask & 2) == 0) {
            this.pianoType = 1;
        } else {
            this.pianoType = pianoType;
        }
        if ((seenMask & 4) == 0) {
            this.touchControl = 4;
        } else {
            this.touchControl = touchControl;
        }
        if ((seenMask & 8) == 0) {
            this.eachKey = new int[88];
        } else {
            this.eachKey = eachKey;
        }
        if ((seenMask & 16) == 0) {
            this.blackKeys = 0;
        } else {
            this.blackKeys = blackKeys;
        }
        if ((seenMask & 32) == 0) {
            this.keyDepth = 0;
        } else {
            this.keyDepth = keyDepth;
        }
        if ((seenMask & 64) == 0) {
            this.noteRepeat = 10;
        } else {
            this.noteRepeat = noteRepeat;
        }
        if ((seenMask & 128) == 0) {
            this.continuousNoteOn = 0;
        } else {
            this.continuousNoteOn = continuousNoteOn;
        }
        if ((seenMask & 256) == 0) {
            // This default must equal the one in the no-argument constructor and the one
            // BackupDataSerializer.d compares against.
            this.pedalLevel = new int[]{50, 73, 50};
        } else {
            this.pedalLevel = pedalLevel;
        }
        if ((seenMask & 512) == 0) {
            this.damperEffect = 1;
        } else {
            this.damperEffect = damperEffect;
        }
        if ((seenMask & 1024) == 0) {
            this.softEffect = 0;
        } else {
            this.softEffect = softEffect;
        }
        if ((seenMask & 2048) == 0) {
            this.damperResonance = 7;
        } else {
            this.damperResonance = damperResonance;
        }
        if ((seenMask & 4096) == 0) {
            this.stringResonance = 3;
        } else {
            this.stringResonance = stringResonance;
        }
        if ((seenMask & 8192) == 0) {
            this.tuning = 0;
        } else {
            this.tuning = tuning;
        }
        if ((seenMask & 16384) == 0) {
            this.tuningCurveMode = new int[]{0, 0, 0};
        } else {
            this.tuningCurveMode = tuningCurveMode;
        }
        // From bit 15 on, the mask is written with the literal first; 32768, 65536 and so on
        // continue the doubling.
        if ((32768 & seenMask) == 0) {
            this.tuningCurve0 = new int[88];
        } else {
            this.tuningCurve0 = tuningCurve0;
        }
        if ((65536 & seenMask) == 0) {
            this.tuningCurve1 = new int[88];
        } else {
            this.tuningCurve1 = tuningCurve1;
        }
        if ((131072 & seenMask) == 0) {
            this.tuningCurve2 = new int[88];
        } else {
            this.tuningCurve2 = tuningCurve2;
        }
        if ((262144 & seenMask) == 0) {
            this.midiInPort = 0;
        } else {
            this.midiInPort = midiInPort;
        }
        if ((524288 & seenMask) == 0) {
            this.gs = 0;
        } else {
            this.gs = gs;
        }
        if ((1048576 & seenMask) == 0) {
            this.panelLed = 4;
        } else {
            this.panelLed = panelLed;
        }
        if ((2097152 & seenMask) == 0) {
            this.autoPowerOff = 2;
        } else {
            this.autoPowerOff = autoPowerOff;
        }
        if ((4194304 & seenMask) == 0) {
            // This is filled with "No Title" just as in the no-argument constructor, so a missing
            // bankTitle equals the default object's.
            this.bankTitle = new String[20];
            for (int index = 0; index < 20; index++) {
                this.bankTitle[index] = "No Title";
            }
        } else {
            this.bankTitle = bankTitle;
        }
        if ((seenMask & 8388608) == 0) {
            this.bankLock = new boolean[20];
        } else {
            this.bankLock = bankLock;
        }
    }
}
