/*
 * Gives SoundData a static way to obtain its shared serializer.
 */
package app.ble;

import P1.a_2;

public final class SoundDataCompanion {
    public final a_2 serializer() {
        return SoundDataSerializer.INSTANCE;
    }
}
