/*
 * Serves a SettingsFragment both as an activity-result callback and as a fragment-result listener.
 * An OK activity result opens a BleDeviceDialog in the fragment's child manager under "bleTag". A
 * fragment result carrying Result = "Yes" opens the fragment's progress dialog, but only while
 * AppSettings reports a device.
 */
package app.settings.device;

import internal.Intrinsics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.os.Bundle;

import app.ble.AppSettings;
import app.ble.BleDeviceDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment;
import app.ui.menu.BaseFragment;

public final class SettingsResultListener implements ActivityResultCallback, FragmentResultListener {
    /**
     * Read only by onFragmentResult, where kind 1 and every other value run identical code.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsResultListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        SettingsFragment settingsFragment = this.fragment;
        switch (this.kind) {
            case 1:
                Intrinsics.requireParam("this$0", settingsFragment);
                Intrinsics.requireParam("<unused var>", str);
                // A bundle without the Result key yields "", so anything other than an explicit
                // "Yes" returns with no effect.
                if (bundle.getString("Result", "").equals("Yes")) {
                    if (AppSettings.getDevice() != null) {
                        settingsFragment.showProgressDialog();
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.requireParam("this$0", settingsFragment);
                Intrinsics.requireParam("<unused var>", str);
                if (bundle.getString("Result", "").equals("Yes")) {
                    if (AppSettings.getDevice() != null) {
                        settingsFragment.showProgressDialog();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Fragment baseFragment = this.fragment;
        Intrinsics.requireParam("this$0", baseFragment);
        Intrinsics.requireParam("it", activityResult);
        // -1 is Activity.RESULT_OK; a cancelled or any other result shows nothing.
        if (activityResult.getResultCode() == -1) {
            DialogFragment bleDeviceDialog = new BleDeviceDialog();
            BleDeviceDialog.initBluetoothAdapter();
            // This tag string is the one BleTagRunnable searches for.
            bleDeviceDialog.show(baseFragment.getChildFragmentManager(), "bleTag");
        }
    }
}
