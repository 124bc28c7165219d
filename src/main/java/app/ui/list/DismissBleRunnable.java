package app.ui.list;

import app.ble.BleDeviceDialog;

import app.ui.menu.r;
import app.ui.menu.y_2;

import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;

// Closes the BLE dialog if it is showing.
public final class DismissBleRunnable implements Runnable {
    public final DemoFragment fragment;
    public final int mode;

    public DismissBleRunnable(DemoFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // All mode values run the same steps, so mode has no effect on what happens.
        switch (this.mode) {
            case 0: {
                y_2 fragment = this.fragment;
                // The lookup result is used only when it is a BleDeviceDialog. A null result or
                // any other type leaves dialog null, and the run does nothing.
                y_2 found = fragment.k().E("bleTag");
                r dialog;
                if (found instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.T(false, false);
                }
                return;
            }
            case 1: {
                y_2 fragment = this.fragment;
                y_2 found = fragment.k().E("bleTag");
                r dialog;
                if (found instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.T(false, false);
                }
                return;
            }
            default: {
                y_2 fragment = this.fragment;
                y_2 found = fragment.k().E("bleTag");
                r dialog;
                if (found instanceof BleDeviceDialog) {
                    dialog = (BleDeviceDialog) found;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.T(false, false);
                }
                return;
            }
        }
    }
}
