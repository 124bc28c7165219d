/*
 * Dispatches a dialog click by $actionType. Value 0 treats the fragment as a BleDeviceDialog and
 * toggles a GATT connection to the tapped device; any other value dismisses a
 * BackupDialogFragment. The device branch writes static connection state in AppSettings (gatt,
 * device, parseState, writeQueue, writeBusy) and the dialog's selectedDevice and hasSelectedDevice
 * fields. It ends by refreshing the adapter so the rows reflect the new selection.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.BackupDialogFragment;

import jp.co.ralrovia.adsilent2.MyApp;
import kotlin.jvm.internal.Intrinsics;
import app.ui.menu.r;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick. Each branch casts fragment without checking, so the creator
     * must pass a fragment of the matching type.
     */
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
                A1.h_2.f("this$0", deviceDialog);
                BluetoothDevice selectedDevice = deviceDialog.selectedDevice;
                BleDeviceAdapter adapter = deviceDialog.deviceAdapter;
                // which is the tapped row's index into adapter.devices.
                Object clicked = adapter.devices.get(which);
                A1.h_2.e("get(...)", clicked);
                boolean sameDevice = A1.h_2.a(selectedDevice, (BluetoothDevice)clicked);
                Context context = null;
                // Tapping a different device while hasSelectedDevice is set does nothing, not even
                // the adapter refresh below. Otherwise a new connection is opened to the tapped
                // device.
                if (!sameDevice) {
                    if (deviceDialog.hasSelectedDevice) {
                        return;
                    }

                    Context appContext = MyApp.instance;
                    if (appContext != null) {
                        context = appContext.getApplicationContext();
                    }
                    A1.h_2.c(context);
                    Object item = adapter.devices.get(which);
                    A1.h_2.e("get(...)", item);
                    BluetoothDevice device = (BluetoothDevice)item;
                    BluetoothGatt gatt = device.connectGatt(context, false, AppSettings.callback);
                    AppSettings.gatt = gatt;
                    A1.h_2.c(gatt);
                    // AppSettings.gatt is assigned before connect() is called. Then the device is
                    // recorded and parseState, writeQueue and writeBusy are reset to their
                    // starting values for the new device.
                    gatt.connect();
                    AppSettings.device = device;
                    AppSettings.parseState = 0;
                    AppSettings.writeQueue.clear();
                    AppSettings.writeBusy = false;
                    Object chosen = adapter.devices.get(which);
                    A1.h_2.e("get(...)", chosen);
                    deviceDialog.selectedDevice = (BluetoothDevice)chosen;
                } else {
                    // Tapping the device that is already selected disconnects it and clears both
                    // the selection and hasSelectedDevice.
                    deviceDialog.hasSelectedDevice = false;
                    AppSettings.disconnect();
                    deviceDialog.selectedDevice = null;
                }

                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                BackupDialogFragment backupDialog = (BackupDialogFragment)fragment;
                A1.h_2.f("this$0", backupDialog);
                backupDialog.dismiss();
            }
        }

    }
}
