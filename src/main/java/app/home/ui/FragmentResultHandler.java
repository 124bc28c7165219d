/*
 * Receives results from two sources for a HomeFragment: fragment results through onFragmentResult,
 * where kind picks how the Bundle is read, and an activity result through onActivityResult, which
 * ignores kind. A fragment result either switches the home screen between its single and dual
 * preset fragments or, on a Yes answer, resyncs the connected device. An OK activity result opens
 * the Bluetooth device dialog under the tag bleTag, which BleDialogRunnable later looks up to
 * dismiss.
 */
package app.home.ui;

import android.os.Bundle;

import app.ble.BleDeviceDialog;
import app.ble.AppSettings;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultCallback;

import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentResultListener;
import app.ui.menu.BaseFragment;
import fragments.ValueObserver;
import result.ResultCallback;

public final class FragmentResultHandler implements FragmentResultListener, ActivityResultCallback {
    public final int kind;
    public final HomeFragment fragment;

    public FragmentResultHandler(int i, HomeFragment homeFragment) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        HomeFragment home = this.fragment;
        switch (this.kind) {
            case 1: {
                // Bundle.getInt returns 0 for a missing key, so an absent bundleKey selects single
                // mode; any non-zero value, for example 2, selects dual mode.
                if (bundle.getInt("bundleKey") == 0) {
                    home.getBleViewModel().setSelectedPreset(0);
                    home.replaceFragment(home.singleFragment);
                    return;
                } else {
                    home.getBleViewModel().setSelectedPreset(1);
                    home.replaceFragment(home.dualFragment);
                    return;
                }
            }
            case 2: {
                // The empty default keeps a missing Result from throwing on equals. The match is
                // exact and case-sensitive, so a lowercase yes is treated as a refusal.
                if (bundle.getString("Result", "").equals("Yes")) {
                    if (AppSettings.getDevice() != null) {
                        home.syncDeviceState(true);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                if (bundle.getString("Result", "").equals("Yes")) {
                    if (AppSettings.getDevice() != null) {
                        home.syncDeviceState(true);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Fragment baseFragment = this.fragment;
        // -1 is Activity.RESULT_OK
        if (activityResult.getResultCode() == -1) {
            BleDeviceDialog bleDeviceDialog = new BleDeviceDialog();
            BleDeviceDialog.initBluetoothAdapter();
            bleDeviceDialog.show(baseFragment.getParentFragmentManager(), "bleTag");
        }
    }
}
