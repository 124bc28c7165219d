/*
 * A Runnable bound to a HomeFragment that carries out one of two actions, chosen by kind, when it
 * runs. Kind 0 may push the stored sound state to a connected device through
 * HomeFragment.syncDeviceState. Every other kind looks up the dialog registered under the tag
 * bleTag in the fragment's parent FragmentManager and dismisses it.
 * FragmentResultHandler.onActivityResult shows the BleDeviceDialog under that same tag, so the two
 * classes open and close the same dialog.
 */
package app.home.ui;

import app.ble.AppSettings2;
import app.ble.BleDeviceDialog;
import app.ble.AppSettings;
import app.ble.SoundData;

import androidx.fragment.app.Fragment;

import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;

import device.protocol.DeviceProtocol;
import app.ui.menu.BaseFragment;

public final class BleDialogRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 runs the device sync, and any other value runs the dialog
     * dismissal.
     */
    public final int kind;
    public final HomeFragment fragment;

    public BleDialogRunnable(int i, HomeFragment homeFragment) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BleDeviceDialog bleDeviceDialog;
        HomeFragment home = this.fragment;
        switch (this.kind) {
            case 0: {
                // Syncs only when a device is connected and checkFlagB acknowledges the stored preset
                // (0x6a set); otherwise it does nothing. It passes false, where the result handler passes
                // true.
                if (AppSettings.getDevice() != null) {
                    SoundData soundData = AppSettings2.soundData;
                    if (DeviceProtocol.checkFlagB(soundData.soundPreset)) {
                        home.syncDeviceState(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // findFragmentByTag yields null when no fragment carries the tag, and instanceof
                // rejects both null and a fragment of another type. Running this when the dialog
                // was never shown, or is already gone, therefore does nothing.
                Fragment found = home.getParentFragmentManager().findFragmentByTag("bleTag");
                if (found instanceof BleDeviceDialog) {
                    bleDeviceDialog = (BleDeviceDialog) found;
                } else {
                    bleDeviceDialog = null;
                }
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismiss();
                    return;
                }
                return;
            }
            // Does the same lookup and dismissal as case 1; kind 2 and every other non-zero kind
            // behave the same way.
            case 2: {
                Fragment found = home.getParentFragmentManager().findFragmentByTag("bleTag");
                if (found instanceof BleDeviceDialog) {
                    bleDeviceDialog = (BleDeviceDialog) found;
                } else {
                    bleDeviceDialog = null;
                }
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                Fragment found = home.getParentFragmentManager().findFragmentByTag("bleTag");
                if (found instanceof BleDeviceDialog) {
                    bleDeviceDialog = (BleDeviceDialog) found;
                } else {
                    bleDeviceDialog = null;
                }
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
