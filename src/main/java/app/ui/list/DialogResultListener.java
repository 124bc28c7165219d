package app.ui.list;

import android.os.Bundle;
import android.os.Handler;

import app.ble.AppSettings;
import app.ble.BleDeviceDialog;
import app.ui.menu.BaseFragment;
import fragments.FragmentResultHandler;
import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;
import results.ActivityOutcome;
import results.ActivityResultHandler;
import runtime.NullChecks;

/**
 * Answers confirmation-dialog fragment results for DemoFragment, plus one activity result. The
 * kind 1 branch and the other branch behave the same.
 */
public final class DialogResultListener implements ActivityResultHandler, FragmentResultHandler {
    public final int kind;
    public final DemoFragment fragment;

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
                // Only the exact string "Yes" counts. A missing entry falls back to "" and does
                // nothing. The bundle itself must not be null.
                if (bundle.getString("Result", "").equals("Yes")) {
                    AppSettings appSettings = AppSettings.instance;
                    // updateTask is posted only when a device is active and both the task and the
                    // handler exist; if any of them is missing the answer is dropped.
                    if (AppSettings.activeDevice() != null) {
                        PollStatusRunnable pollStatusRunnable = demoFragment.updateTask;
                        if (pollStatusRunnable != null) {
                            Handler handler = demoFragment.handler;
                            if (handler != null) {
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
                    AppSettings appSettings2 = AppSettings.instance;
                    if (AppSettings.activeDevice() != null) {
                        PollStatusRunnable pollStatusRunnable2 = demoFragment.updateTask;
                        if (pollStatusRunnable2 != null) {
                            Handler handler2 = demoFragment.handler;
                            if (handler2 != null) {
                                handler2.post(pollStatusRunnable2);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override // results.ActivityResultHandler
    public void onActivityResult(Object obj) {
        ActivityOutcome activityOutcome = (ActivityOutcome) obj;
        BaseFragment baseFragment = this.fragment;
        NullChecks.checkParam("this$0", baseFragment);
        NullChecks.checkParam("it", activityOutcome);
        // -1 is Activity.RESULT_OK. The adapter is set up before the device dialog is shown.
        if (activityOutcome.resultCode == -1) {
            BleDeviceDialog bleDeviceDialog = new BleDeviceDialog();
            BleDeviceDialog.initBluetoothAdapter();
            bleDeviceDialog.show(baseFragment.fragmentManager(), "bleTag");
        }
    }
}
