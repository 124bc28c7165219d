/*
 * Dismisses the BleDeviceDialog held under the tag "bleTag" in the parent fragment manager of a
 * SettingsFragment each time the runnable runs. The kind picks a switch branch, but all three
 * branches do the same lookup and dismissal, so the result does not depend on it.
 */
package app.settings.device;

import internal.Intrinsics;

import app.ble.BleDeviceDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment;
import app.ui.menu.BaseFragment;

/**
 * All kinds run the same step: stop scanning on the child dialog tagged "bleTag".
 * where both the menu and SettingsResultListener (after an OK activity result) show it.
 */
public final class BleTagRunnable implements Runnable {
    /**
     * Branch selector: 0, 1 and every other value all reach code that does the same work.
     */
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
                Fragment fragment = this.fragment;
                Intrinsics.requireParam("this$0", fragment);
                // The lookup goes through getParentFragmentManager, so the dialog is found only if
                // it was added to the manager that hosts this fragment under exactly this tag.
                Fragment findFragmentByTag = fragment.getParentFragmentManager().findFragmentByTag("bleTag");
                // If no fragment has the tag, or it is not a BleDeviceDialog, the value becomes
                // null and run returns with no effect.
                DialogFragment audioController = findFragmentByTag instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag : null;
                if (audioController != null) {
                    audioController.dismiss();
                    return;
                }
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                Intrinsics.requireParam("this$0", fragment2);
                Fragment findFragmentByTag2 = fragment2.getParentFragmentManager().findFragmentByTag("bleTag");
                DialogFragment audioController2 = findFragmentByTag2 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag2 : null;
                if (audioController2 != null) {
                    audioController2.dismiss();
                    return;
                }
                return;
            default:
                Fragment fragment3 = this.fragment;
                Intrinsics.requireParam("this$0", fragment3);
                Fragment findFragmentByTag3 = fragment3.getParentFragmentManager().findFragmentByTag("bleTag");
                DialogFragment audioController3 = findFragmentByTag3 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag3 : null;
                if (audioController3 != null) {
                    audioController3.dismiss();
                    return;
                }
                return;
        }
    }
}
