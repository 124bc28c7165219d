package metronome;

import app.ui.menu.BaseFragment;

import app.ble.BleDeviceDialog;

import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;

/**
 * Every kind runs the same code; kind only tells the posted instances apart.
 */
public final class BleDialogDismisser implements Runnable {
    public final int kind;
    public final MetronomeFragment fragment;

    public BleDialogDismisser(MetronomeFragment metronomeFragment, int i) {
        this.kind = i;
        this.fragment = metronomeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MetronomeFragment metronomeFragment = this.fragment;
                // "bleTag" is the tag BleDialogResultHandler shows the dialog under.
                BaseFragment findFragmentByTag = metronomeFragment.getChildFragmentManager().findFragmentByTag("bleTag");
                BleDeviceDialog bleDeviceDialog = findFragmentByTag instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag : null;
                // With no dialog, or another fragment under that tag, nothing happens, so running
                // again does no harm.
                if (bleDeviceDialog != null) {
                    bleDeviceDialog.dismissDialog(false, false);
                    return;
                }
                return;
            case 1:
                MetronomeFragment metronomeFragment2 = this.fragment;
                BaseFragment findFragmentByTag2 = metronomeFragment2.getChildFragmentManager().findFragmentByTag("bleTag");
                BleDeviceDialog bleDeviceDialog2 = findFragmentByTag2 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag2 : null;
                if (bleDeviceDialog2 != null) {
                    bleDeviceDialog2.dismissDialog(false, false);
                    return;
                }
                return;
            default:
                MetronomeFragment metronomeFragment3 = this.fragment;
                BaseFragment findFragmentByTag3 = metronomeFragment3.getChildFragmentManager().findFragmentByTag("bleTag");
                BleDeviceDialog bleDeviceDialog3 = findFragmentByTag3 instanceof BleDeviceDialog ? (BleDeviceDialog) findFragmentByTag3 : null;
                if (bleDeviceDialog3 != null) {
                    bleDeviceDialog3.dismissDialog(false, false);
                    return;
                }
                return;
        }
    }
}
