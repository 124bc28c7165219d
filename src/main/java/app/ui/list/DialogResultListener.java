/*
 * Callback bound to a DemoFragment that acts as both a fragment-result listener and an
 * activity-result callback. On a fragment result whose Result string is Yes, with a device
 * connected, it restarts the fragment's polling task by removing any pending run from the handler
 * and posting it again. On an activity result of RESULT_OK it creates a BleDeviceDialog,
 * initializes the Bluetooth adapter and shows the dialog on the parent fragment manager.
 */
package app.ui.list;

import android.os.Bundle;
import android.os.Handler;

import app.ble.AppSettings;
import app.ble.BleDeviceDialog;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;
import kotlin.jvm.internal.Intrinsics;
import runtime.NullChecks;
import app.ui.menu.BaseFragment;
import fragments.FragmentResultHandler;
import results.ActivityResultHandler;

public final class DialogResultListener implements ActivityResultCallback<ActivityResult>, FragmentResultListener {
    public final int kind;
    public final DemoFragment fragment;

    /**
     * kind selects the onFragmentResult branch, and both branches carry out the same steps.
     * onActivityResult ignores kind.
     */
    public DialogResultListener(DemoFragment demoFragment, int i) {
        this.kind = i;
        this.fragment = demoFragment;
    }

    @Override // fragments.FragmentResultHandler
    public void onFragmentResult(String str, Bundle bundle) {
        DemoFragment demoFragment = this.fragment;
        switch (this.kind) {
            case 1:
                NullChecks.checkParam("this$0", demoFragment);
                NullChecks.checkParam("<unused var>", str);
                // An empty-string default means a missing Result key counts as not Yes instead of
                // yielding null and throwing on equals.
                if (bundle.getString("Result", "").equals("Yes")) {
                    if (AppSettings.getDevice() != null) {
                        PollStatusRunnable pollStatusRunnable = demoFragment.updateTask;
                        // If the polling task or the handler has not been set yet, the result is
                        // ignored.
                        if (pollStatusRunnable != null) {
                            Handler handler = demoFragment.handler;
                            if (handler != null) {
                                // Removing before posting leaves exactly one pending copy of the
                                // task, so repeated Yes results do not stack polling runs.
                                handler.removeCallbacks(pollStatusRunnable);
                                handler.post(pollStatusRunnable);
                            }
                        }
                    }
                }
                return;
            default:
                NullChecks.checkParam("this$0", demoFragment);
                NullChecks.checkParam("<unused var>", str);
                if (bundle.getString("Result", "").equals("Yes")) {
                    if (AppSettings.getDevice() != null) {
                        PollStatusRunnable pollStatusRunnable2 = demoFragment.updateTask;
                        if (pollStatusRunnable2 != null) {
                            Handler handler2 = demoFragment.handler;
                            if (handler2 != null) {
                                handler2.removeCallbacks(pollStatusRunnable2);
                                handler2.post(pollStatusRunnable2);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult activityOutcome) {
        Fragment baseFragment = this.fragment;
        NullChecks.checkParam("this$0", baseFragment);
        NullChecks.checkParam("it", activityOutcome);
        // -1 is Activity.RESULT_OK; a canceled or any other result shows nothing.
        if (activityOutcome.getResultCode() == -1) {
            BleDeviceDialog bleDeviceDialog = new BleDeviceDialog();
            // The adapter is initialized through a static call before the dialog is shown.
            BleDeviceDialog.initBluetoothAdapter();
            bleDeviceDialog.show(baseFragment.getParentFragmentManager(), "bleTag");
        }
    }
}
