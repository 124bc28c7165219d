/*
 * Closes the BLE device dialog if one is showing. run looks up the fragment tagged "bleTag" in the
 * parent fragment manager of the held MetronomeFragment, and dismisses it when it is a
 * BleDeviceDialog. The kind field selects a switch branch, but every branch does the same lookup
 * and dismissal, so any kind value behaves alike. It keeps no state beyond the two constructor
 * values, and it can be posted to a handler or run directly.
 */
package metronome;

import androidx.fragment.app.Fragment;

import app.ble.BleDeviceDialog;

import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;
import app.ui.menu.BaseFragment;

public final class BleDialogDismisser implements Runnable {
    public final int kind;
    public final MetronomeFragment fragment;

    public BleDialogDismisser(MetronomeFragment metronomeFragment, int i) {
        this.kind = i;
        this.fragment = metronomeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0, case 1 and the default are identical, so kind only matters if one branch is
        // changed.
        switch (this.kind) {
            case 0:
                MetronomeFragment metronomeFragment = this.fragment;
                // "bleTag" is the tag MenuHandler and BleDialogResultHandler show the dialog under, on the
        // parent fragment manager.
                Fragment findFragmentByTag = metronomeFragment.getParentFragmentManager().findFragmentByTag("bleTag");
                // The instanceof test turns a missing tag, or a fragment of another type, into
                // null, so nothing is dismissed and no cast can fail.
                BleDeviceDialog bleDeviceDialog = findFragmentByTag instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag : null;
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismiss();
                    return;
                }
                return;
            case 1:
                MetronomeFragment metronomeFragment2 = this.fragment;
                Fragment findFragmentByTag2 = metronomeFragment2.getParentFragmentManager().findFragmentByTag("bleTag");
                BleDeviceDialog bleDeviceDialog2 = findFragmentByTag2 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag2 : null;
                if (bleDeviceDialog2 != null) {
                    bleDeviceDialog2.dismiss();
                    return;
                }
                return;
            default:
                MetronomeFragment metronomeFragment3 = this.fragment;
                Fragment findFragmentByTag3 = metronomeFragment3.getParentFragmentManager().findFragmentByTag("bleTag");
                BleDeviceDialog bleDeviceDialog3 = findFragmentByTag3 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag3 : null;
                if (bleDeviceDialog3 != null) {
                    bleDeviceDialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
