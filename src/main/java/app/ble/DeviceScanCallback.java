/*
 * Receives BLE scan results and adds each device not already listed to the device list held by the
 * BleDeviceDialog's adapter, then calls notifyDataSetChanged on adapter.dialog.deviceAdapter so
 * the new row appears.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceScanCallback extends ScanCallback {
    public final BleDeviceDialog fragment;

    public DeviceScanCallback(BleDeviceDialog dialog) {
        fragment = dialog;
    }

    @Override
    public final void onScanResult(int type, ScanResult result) {
        A1.h_2.f("result", result);
        BleDeviceAdapter adapter = fragment.deviceAdapter;
        BluetoothDevice device = result.getDevice();
        A1.h_2.e("getDevice(...)", device);
        ArrayList devices = adapter.devices;
        // contains relies on BluetoothDevice.equals, which compares addresses, so repeated
        // advertisements from one device add only one row.
        if (!devices.contains(device)) {
            devices.add(device);
            adapter.dialog.deviceAdapter.notifyDataSetChanged();
        }
    }
}
