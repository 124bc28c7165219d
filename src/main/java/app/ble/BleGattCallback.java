/*
 * Handles GATT events for the BLE MIDI link and keeps the shared state in AppSettings in step. A
 * connect stores the connection and starts service discovery. Discovery picks the MIDI
 * characteristic, turns on notifications and posts two delayed ConnectBroadcaster tasks.
 * Notifications are parsed packet by packet: SysEx replies are rebuilt and published through
 * completeFrame and savedLength, and note-ons can be broadcast as key selections. Each completed
 * write frees the queue for the next packet, and a disconnect closes the connection and tells
 * listeners the link is gone.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import jp.co.ralrovia.adsilent2.MyApp;
import kotlin.jvm.internal.Intrinsics;

public final class BleGattCallback extends BluetoothGattCallback {
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        int index;
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // Only the MIDI characteristic is parsed; other notifications are ignored.
        if (Intrinsics.areEqual(characteristic.getUuid().toString(), "7772e5db-3868-4112-a1a9-f2669d106bf3")) {
            byte[] value = characteristic.getValue();
            // A packet that starts a SysEx message restarts the reassembly
            if (value.length > 3 && (value[0] & -128) != 0 && (value[1] & -128) != 0 && value[2] == -16) {
                // A half-collected message is abandoned here, so a lost 0xF7 cannot join two
                // replies.
                AppSettings.parseState = 0;
            }
            if (AppSettings.parseState == 0) {
                // Between messages a packet needs a header, a timestamp and a status byte, so
                // shorter packets are dropped.
                if (value.length < 3) {
                    return;
                }
                // Only status 0x90 exactly, a note-on on channel 1, is recognised; other non-SysEx
                // messages are ignored.
                if (value[2] == -112) {
                    if (AppSettings.keySelectEnabled && value.length > 3) {
                        Intent intent0 = new Intent("KEY_SELECT");
                        // Subtracting 21 maps MIDI note 21, the lowest piano key, to 0; note 60
                        // gives key 39.
                        intent0.putExtra("Key", value[3] - 21);
                        Context context = MyApp.instance;
                        Context applicationContext = context != null ? context.getApplicationContext() : null;
                        Intrinsics.checkNotNull(applicationContext);
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent0);
                        return;
                    }
                    return;
                }
                if (value[2] != -16) {
                    return;
                }
                // 0xF0 is stored directly, and index 3 skips the header, the timestamp and the
                // 0xF0.
                AppSettings.parseState = 1;
                AppSettings.buffer[0] = -16;
                AppSettings.dataLength = 1;
                index = 3;
            } else {
                // A continuation packet has only a header byte before its data.
                index = 1;
            }
            if (AppSettings.parseState == 1) {
                for (; index < value.length; index++) {
                    // After an overflow, the rest of that message is ignored until a packet starts
                    // a new SysEx.
                    if (AppSettings.dataLength >= 256) {
                        AppSettings.parseState = 0;
                        return;
                    }
                    byte data = value[index];
                    if (data == -9) {
                        // End of SysEx: a timestamp byte just before it is overwritten
                        if ((value[index - 1] & -128) != 0) {
                            AppSettings.buffer[AppSettings.dataLength - 1] = data;
                        } else {
                            AppSettings.buffer[AppSettings.dataLength++] = data;
                        }
                        AppSettings.parseState = 0;
                        // Replies shorter than 10 bytes, or without the fixed bytes 00 20 00 08 02
                        // after 0xF0, are discarded and leave the last saved reply in place.
                        if (AppSettings.dataLength < 10) {
                            return;
                        }
                        byte[] frame = AppSettings.buffer;
                        if (frame[1] != 0 || frame[2] != 32 || frame[3] != 0 || frame[4] != 8 || frame[5] != 2) {
                            return;
                        }
                        // send resets savedLength to 0, so receive reports only a
                        // frame received after the last send.
                        System.arraycopy(frame, 0, AppSettings.completeFrame, 0, AppSettings.dataLength);
                        // savedLength is set only after the copy has been made.
                        AppSettings.savedLength = AppSettings.dataLength;
                        return;
                    }
                    // Timestamp bytes inside a message are stored like data; only the one just
                    // before 0xF7 is replaced.
                    AppSettings.buffer[AppSettings.dataLength++] = data;
                }
            }
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        // Read results are not used.
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // Runs for every write status, so a failed write still lets the next queued packet go out.
        AppSettings.writeBusy = false;
        AppSettings.instance.sendNext();
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        super.onConnectionStateChange(gatt, status, newState);
        // newState 2 means connected and 0 disconnected; other states are ignored.
        if (newState != 0) {
            if (newState != 2) {
                return;
            }
            AppSettings.gatt = gatt;
            // The characteristic and notifications are set up once discovery completes.
            gatt.discoverServices();
            Log.d("BLE", "STATE_CONNECTED");
            return;
        }
        int selectedBank = AppSettings2.selectedBank;
        BluetoothGatt bluetoothGatt = AppSettings.gatt;
        // A disconnect with no stored connection means the link never reached the connected state,
        // so the held connection is retried.
        if (bluetoothGatt == null) {
            BluetoothGatt holdGatt = AppSettings.holdGatt;
            Intrinsics.checkNotNull(holdGatt);
            holdGatt.connect();
            return;
        }
        // The connection is closed and cleared before listeners are told, so sendNext stops
        // writing.
        bluetoothGatt.close();
        AppSettings.gatt = null;
        AppSettings.device = null;
        Intent intent0 = new Intent("BLE_MIDI");
        intent0.putExtra("Connect", false);
        Context context = MyApp.instance;
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext);
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent0);
        Intent intent1 = new Intent("BLE_MIDI_FAST");
        intent1.putExtra("Connect", false);
        Context context1 = MyApp.instance;
        Context applicationContext1 = context1 != null ? context1.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext1);
        LocalBroadcastManager.getInstance(applicationContext1).sendBroadcast(intent1);
        AppSettings.deviceReady = false;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        super.onServicesDiscovered(gatt, status);
        // Status 0 is success; with any other status nothing is set up.
        if (status != 0) {
            return;
        }
        for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
            if (bluetoothGattService.getUuid().compareTo(UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700")) == 0) {
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                    if (bluetoothGattCharacteristic.getUuid().compareTo(UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3")) == 0) {
                        Log.d("BLE", "onServicesDiscovered()");
                        AppSettings.writeCharacteristic = bluetoothGattCharacteristic;
                        // Notifications need both the local flag and a write of the standard
                        // Client Characteristic Configuration descriptor.
                        gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                        BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                        // Both tasks run on the main thread: ConnectBroadcaster(1) first, after
                        // 500 ms, then ConnectBroadcaster(0) after 600 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new ConnectBroadcaster(0), 600L);
                        new Handler(Looper.getMainLooper()).postDelayed(new ConnectBroadcaster(1), 500L);
                    }
                }
            }
        }
    }
}
