package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * A plain stand-in for the ADSilent 2 piano, for Robolectric runs only. It is not the piano and
 * knows nothing of its sounds: it speaks just enough BLE-MIDI SysEx for the app to connect and talk.
 *
 * <p>Plugged into Robolectric's Bluetooth shadows: {@link #install()} turns the (shadow) adapter on,
 * creates a {@link BluetoothDevice} named "adsilent 2" and advertises it, so an LE scan filtered on
 * that name finds it. When the app calls {@code connectGatt} on it, the stand-in offers the BLE-MIDI
 * service (03B80E5A-EDE8-4B33-A751-6CE34EC4C700) with the MIDI I/O characteristic
 * (7772E5DB-3868-4112-A1A9-F2669D106BF3, write / write-without-response / notify, with its CCCD)
 * and accepts the connection and the writes on that characteristic.
 *
 * <p>Each write is one BLE-MIDI packet; the stand-in reassembles the SysEx request
 * {@code F0 00 20 00 08 02 cmd grp 01 args.. F7} and answers at once, as notifications on the same
 * characteristic, with {@code F0 00 20 00 08 02 cmd grp 02 data.. F7}:
 * <ul>
 *   <li>a set (group 2 or 3) is stored (its args), and answered with zeros (status OK);</li>
 *   <li>a read (group 1) returns what a set of the same command stored whose first args equal the
 *       read's args (e.g. 76/1 index, 07/1 table and key), and zeros where nothing was stored;
 *       the custom-mode read 08/1 [table] answers the mode alone at [9], as the app's loader reads
 *       it (the mode that 08/2 [table mode] set, else 0);</li>
 *   <li>the version read (48/1) answers {@link #version} ("1.00" unless a run sets another) and the
 *       mode read (45/1) answers {@link #mode} (1 normal unless a run sets 0, keyboard check, or 2,
 *       calibration); the keyboard check's poll (45/2 step 0) answers 1 while the mode is 0, so the
 *       check dialog stays until a run sets the mode to 1;</li>
 *   <li>{@link #setReply} fixes the answer of any command and group.</li>
 * </ul>
 * Replies are cut into 20-byte packets (the default ATT MTU), a timestamp before every status byte.
 * {@link #playKey} sends a Note-On as the piano does when a key is played; {@link #dropLink} drops
 * the link from the piano's side.
 */
public final class PianoStandIn {
    public static final String NAME = "adsilent 2";
    public static final String ADDRESS = "00:0A:D5:11:E0:02";
    public static final UUID MIDI_SERVICE = UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700");
    public static final UUID MIDI_IO = UUID.fromString("7772E5DB-3868-4112-A1A9-F2669D106BF3");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte[] HEADER = {(byte) 0xF0, 0x00, 0x20, 0x00, 0x08, 0x02};

    /** Firmware version answered to 48/1, as 4 ASCII characters. */
    public String version = "1.00";
    /** Device mode answered to 45/1: 0 keyboard check, 1 normal, 2 calibration. */
    public int mode = 1;

    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic characteristic;
    private final BluetoothGattService service;
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private final List<byte[]> packets = new ArrayList<>();
    private final List<byte[]> requests = new ArrayList<>();
    private final Map<Integer, List<byte[]>> stored = new HashMap<>();
    private final Map<Integer, byte[]> fixedReplies = new HashMap<>();
    private final ByteArrayOutputStream sysex = new ByteArrayOutputStream();
    private boolean inSysex;

    private PianoStandIn() {
        device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadow(device).setName(NAME);
        service = new BluetoothGattService(MIDI_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(MIDI_IO,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadow(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** Turns the Bluetooth adapter on, creates the stand-in and advertises it. */
    public static PianoStandIn install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        PianoStandIn piano = new PianoStandIn();
        piano.advertise();
        return piano;
    }

    public BluetoothDevice device() {
        return device;
    }

    /** The GATT client the app opened on the stand-in, or null. */
    public BluetoothGatt gatt() {
        return gatt;
    }

    public boolean isConnected() {
        return gatt != null && shadow(gatt).isConnected();
    }

    /** Every BLE-MIDI packet the app wrote, in order. */
    public List<byte[]> packets() {
        return packets;
    }

    /** Every SysEx request reassembled from the packets, F0 to F7. */
    public List<byte[]> requests() {
        return requests;
    }

    /** The args last stored for a command by a set (group 2 or 3), or null. */
    public byte[] stored(int cmd) {
        List<byte[]> list = stored.get(cmd & 0x7F);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Fixes the data bytes (from [9]) answered to a command and group; null removes it. */
    public void setReply(int cmd, int group, byte[] data) {
        if (data == null) {
            fixedReplies.remove(key(cmd, group));
        } else {
            fixedReplies.put(key(cmd, group), data.clone());
        }
    }

    /**
     * Advertises "adsilent 2": the scan result is kept by the adapter's LE scanner (a scan started
     * later finds it) and given at once to every scan running now whose filters match.
     */
    public void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] adv = new byte[3 + 2 + name.length];
        adv[0] = 2;
        adv[1] = 0x01; // flags
        adv[2] = 0x06;
        adv[3] = (byte) (name.length + 1);
        adv[4] = 0x09; // complete local name
        System.arraycopy(name, 0, adv, 5, name.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv), -50,
                SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner shadowScanner = Shadow.extract(scanner);
        shadowScanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams params : shadowScanner.getActiveScans()) {
            ScanCallback callback = params.scanCallback();
            if (callback == null) {
                continue;
            }
            boolean matches = params.scanFilters() == null || params.scanFilters().isEmpty();
            if (!matches) {
                for (ScanFilter filter : params.scanFilters()) {
                    matches |= filter.matches(result);
                }
            }
            if (matches) {
                callback.onScanResult(1, result);
            }
        }
    }

    /** Plays a key: a Note-On on channel 1 (note 21 = A0 .. 108 = C8), as the piano sends it. */
    public void playKey(int note) {
        notifyPacket(new byte[]{(byte) 0x80, (byte) 0x80, (byte) 0x90, (byte) note, 0x40});
    }

    /** Drops the link from the piano's side (out of range, switched off). */
    public void dropLink() {
        if (gatt != null) {
            shadow(gatt).notifyDisconnection(ADDRESS);
        }
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = shadow(newGatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(characteristic);
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Link());
    }

    /** Sits between the shadow GATT and the app's callback: sees each write, forwards the rest. */
    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            appCallback.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            appCallback.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            appCallback.onCharacteristicRead(g, ch, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            appCallback.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            byte[] packet = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
            byte[] request = MIDI_IO.equals(ch.getUuid()) ? receive(packet) : null;
            // The app starts its next queued write from here, so the packet is taken first.
            appCallback.onCharacteristicWrite(g, ch, status);
            if (request != null) {
                answer(request);
            }
        }
    }

    /** Reassembles one BLE-MIDI packet; returns a complete SysEx request, or null. */
    private byte[] receive(byte[] packet) {
        packets.add(packet);
        byte[] complete = null;
        for (int i = 1; i < packet.length; i++) {
            int b = packet[i] & 0xFF;
            if (b == 0xF0) {
                sysex.reset();
                sysex.write(b);
                inSysex = true;
            } else if (b == 0xF7) {
                if (inSysex) {
                    sysex.write(b);
                    complete = sysex.toByteArray();
                    requests.add(complete);
                }
                inSysex = false;
            } else if (b >= 0x80) {
                // a timestamp byte (before a status byte); no real-time messages are sent
            } else if (inSysex) {
                sysex.write(b);
            }
        }
        return complete;
    }

    private void answer(byte[] request) {
        if (request.length < 10 || !Arrays.equals(Arrays.copyOf(request, 6), HEADER)) {
            return;
        }
        int cmd = request[6] & 0x7F;
        int group = request[7] & 0x7F;
        byte[] args = Arrays.copyOfRange(request, 9, request.length - 1);
        byte[] data;
        if (fixedReplies.containsKey(key(cmd, group))) {
            data = fixedReplies.get(key(cmd, group));
        } else if (group == 1 && cmd == 0x48) {
            data = Arrays.copyOf(version.getBytes(StandardCharsets.US_ASCII), 4);
        } else if (group == 1 && cmd == 0x45) {
            data = new byte[]{(byte) mode};
        } else if (group == 2 && cmd == 0x45 && args.length > 0 && args[0] == 0) {
            // keyboard check step 0: 1 while the check runs (mode 0), 0 once it is over
            data = new byte[16];
            data[0] = (byte) (mode == 0 ? 1 : 0);
        } else if (group == 1 && cmd == 0x08 && args.length > 0) {
            // custom mode of table [9]: the mode that 08/2 [table mode] set, alone at [9]
            data = new byte[16];
            for (byte[] set : stored.getOrDefault(cmd, new ArrayList<>())) {
                if (set.length == 2 && set[0] == args[0]) {
                    data[0] = set[1];
                }
            }
        } else if (group == 1) {
            data = read(cmd, args);
        } else {
            if (args.length > 0) {
                store(cmd, args);
            }
            data = new byte[16];
        }
        byte[] reply = new byte[9 + data.length + 1];
        System.arraycopy(HEADER, 0, reply, 0, 6);
        reply[6] = (byte) cmd;
        reply[7] = (byte) group;
        reply[8] = 0x02;
        System.arraycopy(data, 0, reply, 9, data.length);
        reply[reply.length - 1] = (byte) 0xF7;
        send(reply);
    }

    private void store(int cmd, byte[] args) {
        List<byte[]> list = stored.computeIfAbsent(cmd, k -> new ArrayList<>());
        // A set replaces an earlier one with the same leading args (an index, or table and key);
        // reads take the newest set whose leading args match theirs.
        byte[] lead = Arrays.copyOf(args, Math.min(2, args.length));
        list.removeIf(old -> old.length == args.length && startsWith(old, lead));
        list.add(args);
    }

    private byte[] read(int cmd, byte[] args) {
        List<byte[]> list = stored.get(cmd);
        byte[] data = new byte[Math.max(16, args.length + 16)];
        System.arraycopy(args, 0, data, 0, args.length);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                byte[] candidate = list.get(i);
                if (startsWith(candidate, args)) {
                    System.arraycopy(candidate, 0, data, 0, candidate.length);
                    return data;
                }
            }
        }
        return data;
    }

    /** Cuts a SysEx frame into 20-byte BLE-MIDI packets and notifies them one by one. */
    private void send(byte[] frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x80);
        out.write(0x80);
        out.write(0xF0);
        for (int i = 1; i < frame.length - 1; i++) {
            if (out.size() >= 20) {
                notifyPacket(out.toByteArray());
                out.reset();
                out.write(0x80);
            }
            out.write(frame[i]);
        }
        if (out.size() > 18) {
            notifyPacket(out.toByteArray());
            out.reset();
            out.write(0x80);
        }
        out.write(0x80);
        out.write(0xF7);
        notifyPacket(out.toByteArray());
    }

    private void notifyPacket(byte[] packet) {
        if (!isConnected() || appCallback == null) {
            return;
        }
        characteristic.setValue(packet);
        appCallback.onCharacteristicChanged(gatt, characteristic, packet);
    }

    private static boolean startsWith(byte[] array, byte[] prefix) {
        if (array.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static int key(int cmd, int group) {
        return (cmd & 0x7F) << 8 | (group & 0x7F);
    }

    private static ShadowBluetoothDevice shadow(BluetoothDevice device) {
        return Shadow.extract(device);
    }

    private static ShadowBluetoothGatt shadow(BluetoothGatt gatt) {
        return Shadow.extract(gatt);
    }
}
