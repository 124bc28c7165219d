/*
 * Holds one sound preset as byte values for tone, velocity, octave, volume, split, pedal, reverb,
 * effect, EQ and transpose, with non-zero defaults set by the no-argument constructor. equals and
 * hashCode cover every field, so two presets with the same values are equal and hash alike, which
 * the list comparison and hash in BackupData rely on.
 */
package app.ui.dialog;

public final class SoundSettings {
    /**
     * Every field is a byte, so each stored value must fit in -128 to 127.
     */
    public byte dual;
    public byte tone;
    public byte toneLo;
    public byte veloUp;
    public byte veloLo;
    public byte octaveUp;
    public byte octaveLo;
    public byte volumeUp;
    public byte volumeLo;
    public byte splitMode;
    public byte point;
    public byte pedal;
    public byte reverbType;
    public byte reverbLevel;
    public byte effectType;
    public byte effectLevel;
    public byte eqBank;
    public byte eqLow;
    public byte eqLMid;
    public byte eqHMid;
    public byte eqHigh;
    public byte transpose;

    public static final SoundSettingsCompanion Companion = new SoundSettingsCompanion();

    /**
     * The non-zero defaults are: octaveUp and octaveLo 3, volumeUp and volumeLo 9, splitMode 1,
     * point 24, each EQ band 10, and transpose 64. This is what each of BackupData's sixteen
     * default presets holds.
     */
    public SoundSettings() {
        dual = 0;
        tone = 0;
        toneLo = 0;
        veloUp = 0;
        veloLo = 0;
        octaveUp = 3;
        octaveLo = 3;
        volumeUp = 9;
        volumeLo = 9;
        splitMode = 1;
        point = 24;
        pedal = 0;
        reverbType = 0;
        reverbLevel = 0;
        effectType = 0;
        effectLevel = 0;
        eqBank = 0;
        eqLow = 10;
        eqLMid = 10;
        eqHMid = 10;
        eqHigh = 10;
        transpose = 64;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first; the instanceof test then also rejects null before the
        // field-by-field comparison.
        if (this == other) return true;
        if (!(other instanceof SoundSettings)) return false;
        SoundSettings soundSettings = (SoundSettings) other;
        if (this.dual != soundSettings.dual) return false;
        if (this.tone != soundSettings.tone) return false;
        if (this.toneLo != soundSettings.toneLo) return false;
        if (this.veloUp != soundSettings.veloUp) return false;
        if (this.veloLo != soundSettings.veloLo) return false;
        if (this.octaveUp != soundSettings.octaveUp) return false;
        if (this.octaveLo != soundSettings.octaveLo) return false;
        if (this.volumeUp != soundSettings.volumeUp) return false;
        if (this.volumeLo != soundSettings.volumeLo) return false;
        if (this.splitMode != soundSettings.splitMode) return false;
        if (this.point != soundSettings.point) return false;
        if (this.pedal != soundSettings.pedal) return false;
        if (this.reverbType != soundSettings.reverbType) return false;
        if (this.reverbLevel != soundSettings.reverbLevel) return false;
        if (this.effectType != soundSettings.effectType) return false;
        if (this.effectLevel != soundSettings.effectLevel) return false;
        if (this.eqBank != soundSettings.eqBank) return false;
        if (this.eqLow != soundSettings.eqLow) return false;
        if (this.eqLMid != soundSettings.eqLMid) return false;
        if (this.eqHMid != soundSettings.eqHMid) return false;
        if (this.eqHigh != soundSettings.eqHigh) return false;
        return this.transpose == soundSettings.transpose;
    }

    @Override
    public final int hashCode() {
        // Each byte widens to int with its sign, and each step computes h * 31 + field in
        // declaration order. Example with the defaults: dual, tone, toneLo, veloUp and veloLo give
        // 0, octaveUp gives 3, and octaveLo gives 3 * 31 + 3 = 96.
        return ((((((((((((((((((((this.dual * 31 + this.tone) * 31 + this.toneLo) * 31 + this.veloUp) * 31
                + this.veloLo) * 31 + this.octaveUp) * 31 + this.octaveLo) * 31 + this.volumeUp) * 31 + this.volumeLo)
                * 31 + this.splitMode) * 31 + this.point) * 31 + this.pedal) * 31 + this.reverbType) * 31
                + this.reverbLevel) * 31 + this.effectType) * 31 + this.effectLevel) * 31 + this.eqBank) * 31
                + this.eqLow) * 31 + this.eqLMid) * 31 + this.eqHMid) * 31 + this.eqHigh) * 31 + this.transpose;
    }

    @Override
    public final String toString() {
        // The printed label is "Sound(", not the class name, and each byte is shown as its signed
        // int value.
        return "Sound(dual=" + ((int) this.dual) + ", tone=" + ((int) this.tone) + ", toneLo=" + ((int) this.toneLo) + ", veloUp=" + ((int) this.veloUp) + ", veloLo=" + ((int) this.veloLo) + ", octaveUp=" + ((int) this.octaveUp) + ", octaveLo=" + ((int) this.octaveLo) + ", volumeUp=" + ((int) this.volumeUp) + ", volumeLo=" + ((int) this.volumeLo) + ", splitMode=" + ((int) this.splitMode) + ", point=" + ((int) this.point) + ", pedal=" + ((int) this.pedal) + ", reverbType=" + ((int) this.reverbType) + ", reverbLevel=" + ((int) this.reverbLevel) + ", effectType=" + ((int) this.effectType) + ", effectLevel=" + ((int) this.effectLevel) + ", eqBank=" + ((int) this.eqBank) + ", eqLow=" + ((int) this.eqLow) + ", eqLMid=" + ((int) this.eqLMid) + ", eqHMid=" + ((int) this.eqHMid) + ", eqHigh=" + ((int) this.eqHigh) + ", transpose=" + ((int) this.transpose) + ")";
    }

    // Leaves every field at zero instead of the defaults set by the no-argument constructor.
    public SoundSettings(int i) {
    }
}
