package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.BackupDialogFragment;

import jp.co.ralrovia.adsilent2.MyApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * $actionType 0 toggles the connection to the clicked device. Any other value only dismisses the
 * backup dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int $actionType;
    public final DialogFragment fragment;

    public DialogClickListener(DialogFragment fragment, int actionType) {
        $actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogFragment fragment = this.fragment;
        switch($actionType) {
            case 0: {
                BleDeviceDialog deviceDialog = (BleDeviceDialog)fragment;
                Intrinsics.checkNotNullParameter(deviceDialog, "this$0");
                BluetoothDevice selectedDevice = deviceDialog.selectedDevice;
                BleDeviceAdapter adapter = deviceDialog.deviceAdapter;
                // which indexes adapter.devices and must be within its size.
                Object clicked = adapter.devices.get(which);
                Intrinsics.checkNotNullExpressionValue(clicked, "get(...)");
                boolean sameDevice = Intrinsics.areEqual(selectedDevice, (BluetoothDevice)clicked);
                Context context = null;
                // A different device clicked while hasSelectedDevice is true is ignored, and the
                // list is not refreshed.
                if (!sameDevice) {
                    if (deviceDialog.hasSelectedDevice) {
                        return;
                    }

                    Context appContext = MyApp.instance;
                    if (appContext != null) {
                        context = appContext.getApplicationContext();
                    }
                    Intrinsics.checkNotNull(context);
                    Object item = adapter.devices.get(which);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    BluetoothDevice device = (BluetoothDevice)item;
                    // autoConnect is false. connect() is then called on the returned gatt.
                    BluetoothGatt gatt = device.connectGatt(context, false, AppSettings.callback);
                    AppSettings.holdGatt = gatt;
                    Intrinsics.checkNotNull(gatt);
                    gatt.connect();
                    // Connection state, pending writes and the connecting flag are reset before
                    // the new device is used.
                    AppSettings.device = device;
                    AppSettings.parseState = 0;
                    AppSettings.writeQueue.clear();
                    AppSettings.writeBusy = false;
                    Object chosen = adapter.devices.get(which);
                    Intrinsics.checkNotNullExpressionValue(chosen, "get(...)");
                    deviceDialog.selectedDevice = (BluetoothDevice)chosen;
                } else {
                    // Clicking the already selected device disconnects it and clears the
                    // selection.
                    deviceDialog.hasSelectedDevice = false;
                    AppSettings.disconnect();
                    deviceDialog.selectedDevice = null;
                }

                // Reached in both toggle paths, so the list redraws its selection.
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                BackupDialogFragment backupDialog = (BackupDialogFragment)fragment;
                Intrinsics.checkNotNullParameter(backupDialog, "this$0");
                backupDialog.dismiss();
            }
        }

    }
}
