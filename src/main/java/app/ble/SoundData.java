/*
 * Holds 23 byte settings as a plain mutable record with value-style equals, hashCode and toString,
 * and exposes its serializer through the static Companion. SoundDataSerializer fills the fields
 * when decoding and reads each one back when encoding. equals, hashCode and toString walk the
 * fields in the serializer's element order, soundPreset through transpose, not in declaration
 * order, and use the same 23 fields, so equal objects hash alike. A SoundData made with new starts
 * with every field 0; the nonzero defaults such as 3, 9, 24, 10 and 64 are applied only by the
 * serializer.
 */
package app.ble;

public final class SoundData {
    /**
     * Static entry point whose serializer method returns the single SoundDataSerializer.INSTANCE.
     */
    public static final SoundDataCompanion Companion = new SoundDataCompanion();
    /**
     * Fields are public and non-final, so the serializer and callers assign them directly, and an
     * object's hash changes whenever a field does.
     */
    public byte dual;
    public byte eqBank;
    public byte effectLevel;
    public byte effectType;
    public byte octaveLo;
    public byte octaveUp;
    public byte pedal;
    public byte reverbLevel;
    public byte reverbType;
    public byte splitMode;
    public byte splitPoint;
    public byte tone;
    public byte toneLo;
    public byte transpose;
    public byte volumeLo;
    public byte volumeUp;
    public byte soundPreset;
    public byte fixedVelocityUp;
    public byte fixedVelocityLo;
    public byte eqLow;
    public byte eqLMid;
    public byte eqHMid;
    public byte eqHigh;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundData)) {
            return false;
        }
        SoundData soundData = (SoundData) obj;
        if (this.soundPreset != soundData.soundPreset || this.dual != soundData.dual || this.tone != soundData.tone || this.toneLo != soundData.toneLo || this.fixedVelocityUp != soundData.fixedVelocityUp || this.fixedVelocityLo != soundData.fixedVelocityLo || this.octaveUp != soundData.octaveUp || this.octaveLo != soundData.octaveLo || this.volumeUp != soundData.volumeUp || this.volumeLo != soundData.volumeLo || this.splitMode != soundData.splitMode || this.splitPoint != soundData.splitPoint || this.pedal != soundData.pedal || this.reverbType != soundData.reverbType || this.reverbLevel != soundData.reverbLevel || this.effectType != soundData.effectType) {
            return false;
        }
        return this.effectLevel == soundData.effectLevel && this.eqBank == soundData.eqBank && this.eqLow == soundData.eqLow && this.eqLMid == soundData.eqLMid && this.eqHMid == soundData.eqHMid && this.eqHigh == soundData.eqHigh && this.transpose == soundData.transpose;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiply-by-31 scheme in element order, each byte
        // sign-extended to int, with overflow wrapping silently. transpose is added last with no
        // multiply, so an object whose fields are all 0 except transpose 64 hashes to exactly 64.
        return (((((((((((((((((((((this.soundPreset * 31 + this.dual) * 31 + this.tone) * 31 + this.toneLo) * 31
                + this.fixedVelocityUp) * 31 + this.fixedVelocityLo) * 31 + this.octaveUp) * 31 + this.octaveLo) * 31
                + this.volumeUp) * 31 + this.volumeLo) * 31 + this.splitMode) * 31 + this.splitPoint) * 31 + this.pedal)
                * 31 + this.reverbType) * 31 + this.reverbLevel) * 31 + this.effectType) * 31 + this.effectLevel) * 31
                + this.eqBank) * 31 + this.eqLow) * 31 + this.eqLMid) * 31 + this.eqHMid) * 31 + this.eqHigh) * 31
                + this.transpose;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("SoundData(soundPreset=");
        m.append((int) this.soundPreset);
        m.append(", dual=");
        m.append((int) this.dual);
        m.append(", tone=");
        m.append((int) this.tone);
        m.append(", toneLo=");
        m.append((int) this.toneLo);
        m.append(", fixedVelocityUp=");
        m.append((int) this.fixedVelocityUp);
        m.append(", fixedVelocityLo=");
        m.append((int) this.fixedVelocityLo);
        m.append(", octaveUp=");
        m.append((int) this.octaveUp);
        m.append(", octaveLo=");
        m.append((int) this.octaveLo);
        m.append(", volumeUp=");
        m.append((int) this.volumeUp);
        m.append(", volumeLo=");
        m.append((int) this.volumeLo);
        m.append(", splitMode=");
        m.append((int) this.splitMode);
        m.append(", splitPoint=");
        m.append((int) this.splitPoint);
        m.append(", pedal=");
        m.append((int) this.pedal);
        m.append(", reverbType=");
        m.append((int) this.reverbType);
        m.append(", reverbLevel=");
        m.append((int) this.reverbLevel);
        m.append(", effectType=");
        m.append((int) this.effectType);
        m.append(", effectLevel=");
        m.append((int) this.effectLevel);
        m.append(", eqBank=");
        m.append((int) this.eqBank);
        m.append(", eqLow=");
        m.append((int) this.eqLow);
        m.append(", eqLMid=");
        m.append((int) this.eqLMid);
        m.append(", eqHMid=");
        m.append((int) this.eqHMid);
        m.append(", eqHigh=");
        m.append((int) this.eqHigh);
        m.append(", transpose=");
        m.append((int) this.transpose);
        m.append(")");
        return m.toString();
    }
}
