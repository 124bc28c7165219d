/*
 * Holds the shared BLE MIDI link state and turns outgoing MIDI messages into BLE MIDI packets.
 * send builds the packets, adds them to writeQueue and calls sendNext, which writes one packet at
 * a time. BleGattCallback clears writeBusy when each write completes and calls sendNext again, so
 * packets leave in queue order. Incoming SysEx replies are rebuilt by the callback into buffer and
 * copied to completeFrame. send zeroes savedLength first, so a later receive reports only a reply
 * that came after the request.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.Intrinsics;
import android.util.Pair;
import o1.d_2;

public final class AppSettings {
    /**
     * Reassembly buffer the callback fills with one SysEx message at a time; a message reaching
     * 256 bytes is dropped.
     */
    public static final byte[] buffer;
    /**
     * Copy of the last SysEx reply whose header matched, valid for its first savedLength bytes.
     */
    public static final byte[] completeFrame;
    public static final BleGattCallback callback;
    public static BluetoothDevice device;
    public static BluetoothGatt gatt;
    public static BluetoothGatt holdGatt;
    /**
     * Packets waiting for the characteristic; sendNext removes one each time it starts a write.
     */
    public static final ConcurrentLinkedQueue<byte[]> writeQueue;
    public static BluetoothGattCharacteristic writeCharacteristic;
    /**
     * True while a write is in flight; set by sendNext, cleared by the write callback or by a
     * refused write.
     */
    public static boolean writeBusy;
    /**
     * Length of the reply in completeFrame, or 0 when none has arrived since the last send.
     */
    public static int savedLength;
    public static int dataLength;
    /**
     * 0 between messages, 1 while a SysEx message is being collected across packets.
     */
    public static int parseState;
    public static boolean deviceReady;
    /**
     * Selects 100-byte SysEx packets instead of 20-byte ones.
     */
    public static boolean largeMtu;
    public static final AppSettings instance;
    /**
     * When set, incoming channel-1 note-on messages are broadcast as key selections.
     */
    public static boolean keySelectEnabled;

    // SysEx messages are split into BLE MIDI packets; other messages go out in a single packet
    public static void send(int length, byte[] msg) {
        int state = 0;
        byte b0 = msg[0];
        // A first byte below 0x80 is not a status byte, so nothing is sent.
        if ((byte) (b0 & ~0x7f) != 0) {
            // Discards any saved frame, so a later receive sees only a reply that arrives
            // after this message.
            savedLength = 0;
            byte type = (byte) (b0 & ~0xf);
            ConcurrentLinkedQueue<byte[]> queue = writeQueue;
            // Only status 0xF0 takes the SysEx path.
            if (b0 == -16) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Each packet is a header byte plus packetSize - 1 slots, counted by index from 1.
                int packetSize = largeMtu ? 100 : 20;
                int pos = 0;
                while (true) {
                    int nextState = 255;
                    if (state == 255) {
                        return;
                    }
                    byteArrayOutputStream.write(128);
                    int index = 1;
                    while (index < packetSize) {
                        packet: {
                            if (index == 1) {
                                // The first packet puts a timestamp in slot 1 and starts copying
                                // msg, beginning with 0xF0, at slot 2.
                                if (state == 0) {
                                    byteArrayOutputStream.write(128);
                                    state = 1;
                                } else {
                                    // State 2: the last data byte filled the previous packet, so
                                    // this packet holds only a timestamp and 0xF7.
                                    if (state == 2) {
                                        byteArrayOutputStream.write(128);
                                        byteArrayOutputStream.write(247);
                                        break packet;
                                    }
                                    // State 3: the timestamp fit in the previous packet but 0xF7
                                    // did not.
                                    if (state == 3) {
                                        byteArrayOutputStream.write(247);
                                        break packet;
                                    }
                                    // Continuation packets carry data from slot 1, with no
                                    // timestamp.
                                    byteArrayOutputStream.write(msg[pos++]);
                                }
                            } else {
                                byteArrayOutputStream.write(msg[pos++]);
                            }
                            // The final byte msg[length - 1] is never copied; the code writes its
                            // own timestamp and 0xF7 in its place, so length must count the
                            // closing byte.
                            if (pos != length - 1) {
                                index++;
                                continue;
                            }
                            // With packetSize 20 and F0 01 02 03 04 F7 (length 6), copying stops
                            // at index 6 with pos 5, so the packet becomes 80 80 F0 01 02 03 04 80
                            // F7 and the loop ends on state 255.
                            int lastIndex = packetSize - 1;
                            if (index >= lastIndex) {
                                state = 2;
                                break;
                            }
                            byteArrayOutputStream.write(128);
                            // With only one slot left, 0xF7 moves to the next packet through state
                            // 3.
                            if (index + 1 >= lastIndex) {
                                nextState = 3;
                            } else {
                                byteArrayOutputStream.write(247);
                            }
                        }
                        state = nextState;
                        break;
                    }
                    // Each packet is queued and a write attempted before the next is built;
                    // sendNext does nothing while a write is pending.
                    queue.add(byteArrayOutputStream.toByteArray());
                    instance.sendNext();
                    byteArrayOutputStream.reset();
                }
            }
            // System common and real-time messages carry length bytes in one packet.
            // Program change and channel pressure carry one data byte, the others two.
            if (type == -16) {
                byte[] packet = new byte[length + 2];
                packet[0] = -128;
                packet[1] = -128;
                System.arraycopy(msg, 0, packet, 2, length);
                queue.add(packet);
            } else if (type == -64 || type == -48) {
                queue.add(new byte[]{-128, -128, msg[0], msg[1]});
            } else {
                queue.add(new byte[]{-128, -128, msg[0], msg[1], msg[2]});
            }
            instance.sendNext();
        }
    }

    static {
        instance = new AppSettings();
        buffer = new byte[256];
        writeQueue = new ConcurrentLinkedQueue<>();
        completeFrame = new byte[256];
        callback = new BleGattCallback();
    }

    /**
     * Starts at most one write: nothing happens without a connection, while a write is pending or
     * when the queue is empty. Being synchronized keeps send and the write callback from both
     * claiming an idle link.
     */
    public final synchronized void sendNext() {
        if (gatt != null) {
            if (writeBusy) {
                return;
            }
            ConcurrentLinkedQueue<byte[]> concurrentLinkedQueue = writeQueue;
            if (concurrentLinkedQueue.size() == 0) {
                return;
            }
            writeBusy = true;
            BluetoothGattCharacteristic bluetoothGattCharacteristic = writeCharacteristic;
            Intrinsics.checkNotNull(bluetoothGattCharacteristic);
            // checkNotNull throws if service discovery never set a write characteristic.
            bluetoothGattCharacteristic.setValue(concurrentLinkedQueue.poll());
            BluetoothGatt bluetoothGatt = gatt;
            Intrinsics.checkNotNull(bluetoothGatt);
            // A refused write brings no callback, so the next send starts the queue again.
            if (!bluetoothGatt.writeCharacteristic(writeCharacteristic)) {
                writeBusy = false;
            }
        }
    }

    public static BluetoothDevice getDevice() {
        // Returns null until deviceReady is set.
        if (deviceReady) {
            return device;
        }
        return null;
    }

    public static Pair<Integer, byte[]> receive() {
        byte[] frameCopy = new byte[256];
        int length = savedLength;
        // Without a reply the caller gets length 0 and a zeroed 256-byte array; otherwise it gets
        // a copy, so later replies do not change it.
        if (length != 0) {
            byte[] frame = completeFrame;
            frameCopy = Arrays.copyOf(frame, frame.length);
            Intrinsics.checkNotNullExpressionValue(frameCopy, "copyOf(...)");
        }
        return new Pair<>(length, frameCopy);
    }

    public static void disconnect() {
        BluetoothGatt bluetoothGatt = gatt;
        if (bluetoothGatt == null) {
            // Before a connection is stored, gatt is null and the held connection is used instead;
            // checkNotNull throws if both are null.
            bluetoothGatt = holdGatt;
            Intrinsics.checkNotNull(bluetoothGatt);
        }
        bluetoothGatt.disconnect();
        // gatt itself is cleared by the disconnect callback.
        device = null;
    }
}
