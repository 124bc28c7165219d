/*
 * Serves two callbacks for a RecFragment. A fragment result restarts the fragment's progress
 * runnable after a "Yes" answer. An activity result opens the BLE device dialog under the tag
 * "bleTag" once the launched activity reports success.
 */
package app.recorder;

import android.os.Bundle;
import android.os.Handler;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import app.ble.AppSettings;
import app.ble.BleDeviceDialog;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

public final class BleResultListener implements ActivityResultCallback<ActivityResult>, FragmentResultListener {

    public final RecFragment fragment;
    public final int kind;

    public BleResultListener(RecFragment frag, int kind) {
        this.fragment = frag;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Every kind value takes the same branch, so kind does not change the behaviour here.
        switch (kind) {
            case 1:
            default:
                RecFragment frag = fragment;
                // A missing Result key reads as the empty string, which counts as a no.
                String result = bundle.getString("Result", "");
                if (result.equals("Yes")) {
                    if (AppSettings.getDevice() != null && frag.progressUpdater != null) {
                        Handler handler = frag.handler;
                        if (handler != null) {
                            // Removing before posting leaves a single pending copy of
                            // progressUpdater, queued to run on the handler, instead of stacking a
                            // second one.
                            handler.removeCallbacks(frag.progressUpdater);
                            handler.post(frag.progressUpdater);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; a cancelled or other result opens nothing.
        if (result.getResultCode() == -1) {
            BleDeviceDialog dialog = new BleDeviceDialog();
            BleDeviceDialog.initBluetoothAdapter();
            dialog.show(fragment.getParentFragmentManager(), "bleTag");
        }
    }
}
