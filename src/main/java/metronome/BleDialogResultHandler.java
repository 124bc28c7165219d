/*
 * Reacts to two kinds of result for the metronome screen. A fragment result whose "Result" string
 * is "Yes" restarts the fragment's BleSyncTask at once, provided a device is set in AppSettings.
 * An activity result with RESULT_OK creates a BleDeviceDialog, initialises the Bluetooth adapter
 * and shows the dialog under "bleTag". The restart happens only when the held MetronomeFragment
 * already has both tickTask and handler set.
 */
package metronome;

import app.ble.AppSettings;
import app.ble.BleDeviceDialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;
import android.os.Handler;

import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;
import result.DialogResultCallback;
import ui.ResultListener;

public final class BleDialogResultHandler implements FragmentResultListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MetronomeFragment fragment;

    public BleDialogResultHandler(MetronomeFragment metronomeFragment, int i) {
        this.kind = i;
        this.fragment = metronomeFragment;
    }

    @Override // ui.ResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Case 0 and the default are the same, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                MetronomeFragment metronomeFragment = this.fragment;
                // getString falls back to "", so a bundle without the key counts as not "Yes".
                if (bundle.getString("Result", "").equals("Yes") && AppSettings.getDevice() != null) {
                    BleSyncTask bleSyncTask = metronomeFragment.tickTask;
                    if (bleSyncTask != null) {
                        Handler handler = metronomeFragment.handler;
                        if (handler != null) {
                            // Removing before posting leaves a single queued copy of the task,
                            // which then runs next instead of after its pending one-second delay.
                            handler.removeCallbacks(bleSyncTask);
                            handler.post(bleSyncTask);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                MetronomeFragment metronomeFragment2 = this.fragment;
                if (bundle.getString("Result", "").equals("Yes") && AppSettings.getDevice() != null) {
                    BleSyncTask bleSyncTask2 = metronomeFragment2.tickTask;
                    if (bleSyncTask2 != null) {
                        Handler handler2 = metronomeFragment2.handler;
                        if (handler2 != null) {
                            handler2.removeCallbacks(bleSyncTask2);
                            handler2.post(bleSyncTask2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // result.DialogResultCallback
    public final void onActivityResult(ActivityResult result) {
        MetronomeFragment metronomeFragment = this.fragment;
        // -1 is Activity.RESULT_OK; a cancelled result or any other code shows nothing.
        if (result.getResultCode() == -1) {
            BleDeviceDialog bleDeviceDialog = new BleDeviceDialog();
            BleDeviceDialog.initBluetoothAdapter();
            bleDeviceDialog.show(metronomeFragment.getChildFragmentManager(), "bleTag");
        }
    }
}
