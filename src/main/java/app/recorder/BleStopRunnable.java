/*
 * Dismisses the BLE device dialog that BleResultListener shows under the tag "bleTag" in the
 * RecFragment's parent fragment manager, if such a dialog is present.
 */
package app.recorder;

import androidx.fragment.app.Fragment;
import app.ble.BleDeviceDialog;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

public final class BleStopRunnable implements Runnable {

    public final RecFragment fragment;
    public final int kind;

    public BleStopRunnable(RecFragment frag, int kind) {
        this.fragment = frag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BleDeviceDialog dialog;
        // Both branches do the same lookup and dismissal, so any kind value gives the same result.
        switch (kind) {
            case 0:
            case 1:
                RecFragment frag = fragment;
                Fragment found = frag.getParentFragmentManager().findFragmentByTag("bleTag");
                // instanceof also rejects null, so a missing tag or a fragment of another type
                // leaves nothing to dismiss, and the run does nothing.
                if (found instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                RecFragment frag2 = fragment;
                Fragment found2 = frag2.getParentFragmentManager().findFragmentByTag("bleTag");
                if (found2 instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found2;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
