/*
 * Hands out the shared SoundSettingsSerializer.INSTANCE for SoundSettings.
 */
package app.ui.dialog;

import kotlinx.serialization.KSerializer;

public final class SoundSettingsCompanion {
    public final P1.a_2 serializer() {
        return SoundSettingsSerializer.INSTANCE;
    }
}
