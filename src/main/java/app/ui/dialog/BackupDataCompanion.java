/*
 * Hands out the single BackupDataSerializer instance through BackupData.Companion.
 */
package app.ui.dialog;

import kotlinx.serialization.KSerializer;

public final class BackupDataCompanion {

    public final P1.a_2 serializer() {
        return BackupDataSerializer.INSTANCE;
    }
}
