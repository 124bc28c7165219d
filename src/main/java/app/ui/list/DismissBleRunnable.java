/*
 * Looks up the fragment tagged bleTag in the DemoFragment's parent fragment manager and dismisses
 * it only when it is a BleDeviceDialog. All three mode branches of run perform identical steps, so
 * mode never changes the outcome.
 */
package app.ui.list;

import app.ble.BleDeviceDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;
import app.ui.menu.r;
import app.ui.menu.y_2;

// Closes the BLE dialog if it is showing.
public final class DismissBleRunnable implements Runnable {
    public final DemoFragment fragment;
    /**
     * Chooses a switch branch in run; 0, 1 and any other value behave the same.
     */
    public final int mode;

    public DismissBleRunnable(DemoFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Fragment fragment = this.fragment;
                // getParentFragmentManager throws IllegalStateException when the fragment is not
                // associated with a fragment manager, so this must run while the fragment is
                // attached.
                Fragment found = fragment.getParentFragmentManager().findFragmentByTag("bleTag");
                DialogFragment dialog;
                // A null result from an absent tag, or a fragment of another type under the same
                // tag, fails this check and leads to no action.
                if (found instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                Fragment found = fragment.getParentFragmentManager().findFragmentByTag("bleTag");
                DialogFragment dialog;
                if (found instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                Fragment found = fragment.getParentFragmentManager().findFragmentByTag("bleTag");
                DialogFragment dialog;
                if (found instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
