package app.ui.dialog;

import kotlinx.serialization.KSerializer;

public final class BackupDataCompanion {

    /**
     * Returns the single shared serializer instance.
     */
    public final KSerializer serializer() {
        return BackupDataSerializer.INSTANCE;
    }
}
