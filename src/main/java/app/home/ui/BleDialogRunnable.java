package app.home.ui;

import app.ble.AppSettings2;
import app.ble.BleDeviceDialog;
import ble.BleState;
import app.ble.SoundData;

import app.ui.menu.BaseFragment;

import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;

import device.protocol.DeviceProtocol;

/**
 * Work run for the home screen. Kind 0 syncs device state; every other kind dismisses the device
 * dialog if it is showing.
 */
public final class BleDialogRunnable implements Runnable {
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
                BleState bleState = BleState.INSTANCE;
                // Syncs only when a device is connected and the stored flags pass checkFlagB;
                // otherwise it does nothing. It passes false, where the result handler passes
                // true.
                if (BleState.getConnectedDevice() != null) {
                    SoundData soundData = AppSettings2.soundData;
                    if (DeviceProtocol.checkFlagB(soundData.flags)) {
                        home.syncDeviceState(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // The tag must match the one used when the dialog is shown. If nothing is found,
                // or a fragment of another type is under that tag, nothing happens, since
                // instanceof is false for null.
                BaseFragment found = home.getFragmentManager().findByTag("bleTag");
                if (found instanceof BleDeviceDialog) {
                    bleDeviceDialog = (BleDeviceDialog) found;
                } else {
                    bleDeviceDialog = null;
                }
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismiss(false, false);
                    return;
                }
                return;
            }
            case 2: {
                // Same as kind 1; kinds 1, 2 and any other value behave identically.
                BaseFragment found = home.getFragmentManager().findByTag("bleTag");
                if (found instanceof BleDeviceDialog) {
                    bleDeviceDialog = (BleDeviceDialog) found;
                } else {
                    bleDeviceDialog = null;
                }
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismiss(false, false);
                    return;
                }
                return;
            }
            default: {
                BaseFragment found = home.getFragmentManager().findByTag("bleTag");
                if (found instanceof BleDeviceDialog) {
                    bleDeviceDialog = (BleDeviceDialog) found;
                } else {
                    bleDeviceDialog = null;
                }
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismiss(false, false);
                    return;
                }
                return;
            }
        }
    }
}
