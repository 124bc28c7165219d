package app.ble;

import kotlinx.serialization.KSerializer;

public final class SoundDataCompanion {
    /**
     * Always returns the one shared serializer instance.
     */
    public final KSerializer serializer() {
        return SoundDataSerializer.INSTANCE;
    }
}
