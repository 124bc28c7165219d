package app.settings.device;

import internal.Intrinsics;

import app.ble.BleDeviceDialog;

import app.ui.menu.AudioController;
import app.ui.menu.BaseFragment;

import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment;

/**
 * All kinds run the same step: stop scanning on the child dialog tagged "bleTag".
 * SettingsResultListener creates that dialog under the same tag after an OK activity result.
 */
public final class BleTagRunnable implements Runnable {
    public final int kind;
    public final SettingsFragment fragment;

    public BleTagRunnable(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseFragment fragment = this.fragment;
                Intrinsics.requireParam("this$0", fragment);
                BaseFragment findFragmentByTag = fragment.getChildFragmentManager().findFragmentByTag("bleTag");
                // The tag alone is not enough. If no fragment is found, or the fragment under
                // "bleTag" has another type, the run does nothing.
                AudioController audioController = findFragmentByTag instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag : null;
                if (audioController != null) {
                    audioController.setScanning(false, false);
                    return;
                }
                return;
            case 1:
                BaseFragment fragment2 = this.fragment;
                Intrinsics.requireParam("this$0", fragment2);
                BaseFragment findFragmentByTag2 = fragment2.getChildFragmentManager().findFragmentByTag("bleTag");
                AudioController audioController2 = findFragmentByTag2 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag2 : null;
                if (audioController2 != null) {
                    audioController2.setScanning(false, false);
                    return;
                }
                return;
            default:
                BaseFragment fragment3 = this.fragment;
                Intrinsics.requireParam("this$0", fragment3);
                BaseFragment findFragmentByTag3 = fragment3.getChildFragmentManager().findFragmentByTag("bleTag");
                AudioController audioController3 = findFragmentByTag3 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag3 : null;
                if (audioController3 != null) {
                    audioController3.setScanning(false, false);
                    return;
                }
                return;
        }
    }
}
