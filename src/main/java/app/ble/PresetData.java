/*
 * Value type for a stored preset in which only tone, toneLo, reverbLevel, effectType and
 * effectLevel vary; every other sound setting is a fixed value that shows up only in hashCode and
 * toString.
 */
package app.ble;

public final class PresetData {
    public final byte tone;
    public final byte toneLo;
    public final byte reverbLevel;
    public final byte effectType;
    public final byte effectLevel;

    public PresetData(byte tone, byte toneLo, byte reverbLevel, byte effectType, byte effectLevel) {
        this.tone = tone;
        this.toneLo = toneLo;
        this.reverbLevel = reverbLevel;
        this.effectType = effectType;
        this.effectLevel = effectLevel;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PresetData)) {
            return false;
        }
        PresetData presetData = (PresetData) o;
        presetData.getClass();
        return this.tone == presetData.tone && this.toneLo == presetData.toneLo && this.reverbLevel == presetData.reverbLevel && this.effectType == presetData.effectType && this.effectLevel == presetData.effectLevel;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The fixed settings are folded in as constants in the order toString lists them, with 961
        // (31 × 31) standing for a zero field followed by the next one. The hash therefore depends
        // only on the five stored bytes and agrees with equals.
        return (((((((((((((((this.tone * 31 + this.toneLo) * 31 + 3) * 31 + 3) * 31 + 9) * 31 + 9) * 31 + 1) * 31 + 24) * 961 + 1) * 31
                + this.reverbLevel) * 31 + this.effectType) * 31 + this.effectLevel) * 961 + 10) * 31 + 10) * 31 + 10) * 31 + 10) * 31 + 64;
    }

    @Override // java.lang.Object
    public final String toString() {
        // reverbType prints as 1 here, and hashCode folds in the same 1.
        return "PresetData(dual=0, tone=" + ((int) this.tone) + ", toneLo=" + ((int) this.toneLo)
                + ", octaveUp=3, octaveLo=3, volUp=9, volLo=9, splitMode=1, splitPoint=24, pedal=0, reverbType=1, reverbLevel="
                + ((int) this.reverbLevel) + ", effectType=" + ((int) this.effectType) + ", effectLevel=" + ((int) this.effectLevel)
                + ", eqBank=0, eqLow=10, eqLMid=10, eqHMid=10, eqHigh=10, transpose=64)";
    }
}
