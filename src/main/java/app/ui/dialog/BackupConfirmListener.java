package app.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Answers the backup questions. Kind 0 ("BackupConfirmOverwriteKey") writes the backup over the
 * existing file; kind 1 ("BackupRecKey") also saves the recorded banks. Only "Yes" goes ahead.
 */
public final class BackupConfirmListener implements FragmentResultListener {
    public final MidiTransferFragment owner;
    public final String name;
    public final int kind;

    public BackupConfirmListener(MidiTransferFragment owner, String name, int kind) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String key, Bundle result) {
        if (!"Yes".equals(result.getString("Result", ""))) {
            return;
        }
        if (this.kind == 0) {
            this.owner.startBackup(this.name);
        } else {
            this.owner.backupBanks(this.name);
        }
    }
}
