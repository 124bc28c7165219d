/*
 * Tests the app's BLE-MIDI code under Robolectric against an installed piano object. Each test
 * clears the static link state in AppSettings, starts MainActivity and installs the piano, then
 * mostly calls connect() before acting. Outgoing frames are built with request() and compared with
 * what the piano records. Incoming packets are fed straight into the GATT callback and read back
 * through AppSettings.receive(). Broadcasts are caught with LocalBroadcastManager receivers, and
 * time moves only when the main looper is idled.
 */
package app.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.protocol.DeviceProtocol;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import android.util.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.PianoStandIn;

/** The BLE-MIDI link: connection, frames both ways, packet rules and played keys. */
@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {
    private PianoStandIn piano;

    @Before
    public void setUp() {
        // These statics outlive a test, so clearing them keeps one test's connection, write queue
        // or half-parsed reply from leaking into the next.
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.largeMtu = false;
        AppSettings.keySelectEnabled = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        piano = PianoStandIn.install();
    }

    /** Connects as the picker's row tap does, and waits for the 600 ms "BLE_MIDI" announcement. */
    private void connect() {
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        // The device is set only after connect(); getDevice() is what the disconnect assertion
        // checks later.
        AppSettings.device = piano.device();
        // 700 ms covers the 600 ms delay before the "BLE_MIDI" broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * Builds a request frame of 10 + args.length bytes. The header fills bytes 0 to 5, the command
     * goes at 6, the group at 7, 1 at 8 and the args from 9, with F7 last. For example,
     * request(0x48, 1) is the ten bytes F0 0 20 0 8 2 48 1 1 F7.
     */
    private static byte[] request(int cmd, int group, int... args) {
        byte[] frame = new byte[10 + args.length];
        DeviceProtocol.fillFrameHeader(frame);
        frame[6] = (byte) cmd;
        frame[7] = (byte) group;
        frame[8] = 1;
        for (int i = 0; i < args.length; i++) {
            frame[9 + i] = (byte) args[i];
        }
        frame[frame.length - 1] = (byte) 0xF7;
        return frame;
    }

    @Test
    public void connectingAnnouncesTheLinkAndMarksTheDeviceReady() {
        List<Boolean> events = new ArrayList<>();
        LocalBroadcastManager.getInstance(MyApp.instance).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as false, so only the "Connect" value decides each entry.
                events.add(intent.getBooleanExtra("Connect", false));
            }
        }, new IntentFilter("BLE_MIDI"));

        connect();

        assertTrue(piano.isConnected());
        assertNotNull(AppSettings.writeCharacteristic);
        assertEquals(piano.device(), AppSettings.getDevice());
        // Exactly one connect event: a second announcement would fail this.
        assertEquals(List.of(true), events);

        AppSettings.disconnect();
        // The looper must be idled before the disconnect broadcast is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppSettings.getDevice());
        assertEquals(List.of(true, false), events);
    }

    @Test
    public void aSetIsReadBackThroughTheReplyReader() {
        connect();
        // Taking the count first skips the requests sent while connecting.
        int before = piano.requests().size();

        DeviceProtocol.sendPairWrite((byte) 3, (byte) 5);
        assertTrue(DeviceProtocol.readParamsA());

        assertEquals(3, AppSettings2.soundData.reverbType);
        assertEquals(5, AppSettings2.soundData.reverbLevel);
        // The level 5 appears as 6 in the sent frame, yet reads back as 5; the second request is
        // the read issued by readParamsA.
        assertArrayEquals(request(0x02, 2, 3, 6), piano.requests().get(before));
        assertArrayEquals(request(0x02, 1), piano.requests().get(before + 1));
    }

    @Test
    public void versionAndModeAreTheStandInsSettings() {
        connect();
        // Set after connect(), so these values come back only through the two read calls below.
        piano.version = "0.30";
        piano.mode = 2;

        assertTrue(DeviceProtocol.readVersionString());
        assertTrue(DeviceProtocol.readStatusByte());

        assertEquals(0.30, AppSettings2.firmwareVersion, 1e-9);
        assertEquals(2, AppSettings2.calibrationState);
    }

    @Test
    public void sysExIsSplitIntoPacketsOfAtMost20Bytes() {
        connect();
        // A single packet needs n + 3 bytes (header, timestamp before F0, timestamp before F7). So
        // 10 fits, while 18 and 19 are the first lengths over 20; 22 and 91 need several packets.
        for (int length : new int[]{10, 18, 19, 22, 91}) {
            piano.packets().clear();
            int[] args = new int[length - 10];
            for (int i = 0; i < args.length; i++) {
                args[i] = i + 1;
            }
            byte[] frame = request(0x78, 2, args);

            AppSettings.instance.send(frame.length, frame);

            List<byte[]> packets = piano.packets();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int p = 0; p < packets.size(); p++) {
                byte[] packet = packets.get(p);
                assertTrue(packet.length <= 20);
                assertEquals((byte) 0x80, packet[0]);
                // The first packet carries a header and a timestamp before F0; later packets carry
                // only a header.
                int from = p == 0 ? 2 : 1;
                for (int i = from; i < packet.length; i++) {
                    // Keeps data bytes (high bit clear) plus F0 and F7, dropping timestamp bytes
                    // such as the 0x80 before F7.
                    if ((packet[i] & 0x80) == 0 || packet[i] == (byte) 0xF0 || packet[i] == (byte) 0xF7) {
                        data.write(packet[i]);
                    }
                }
            }
            byte[] first = packets.get(0);
            byte[] last = packets.get(packets.size() - 1);
            assertEquals((byte) 0x80, first[1]);
            assertEquals((byte) 0xF0, first[2]);
            assertEquals((byte) 0x80, last[last.length - 2]);
            assertEquals((byte) 0xF7, last[last.length - 1]);
            assertArrayEquals("length " + length, frame, data.toByteArray());
            // The piano also reassembles the packets, and its last request must equal the frame.
            assertArrayEquals(frame, piano.requests().get(piano.requests().size() - 1));
        }
    }

    @Test
    public void exampleSplits() {
        connect();
        piano.packets().clear();
        byte[] ten = request(0x48, 1);
        AppSettings.instance.send(ten.length, ten);
        assertEquals(1, piano.packets().size());
        assertArrayEquals(new byte[]{(byte) 0x80, (byte) 0x80, (byte) 0xF0, 0, 0x20, 0, 8, 2, 0x48, 1, 1,
                (byte) 0x80, (byte) 0xF7}, piano.packets().get(0));

        piano.packets().clear();
        // 81 args make a 91-byte frame, 98 bytes on the air. The first packet holds header,
        // timestamp and 18 bytes, and three more hold header plus 19 each (75 so far). The last
        // holds header, 15 bytes, timestamp and F7, which is 18.
        byte[] block = request(0x78, 2, new int[81]);
        AppSettings.instance.send(block.length, block);
        int[] sizes = piano.packets().stream().mapToInt(p -> p.length).toArray();
        assertArrayEquals(new int[]{20, 20, 20, 20, 18}, sizes);
    }

    /** Feeds one notification packet to the app's GATT callback, as the piano would. */
    private static void feed(int... values) {
        byte[] packet = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            packet[i] = (byte) values[i];
        }
        BluetoothGattCharacteristic ch = AppSettings.writeCharacteristic;
        // The write characteristic carries the value, and the callback is called directly, so
        // parsing finishes before feed returns.
        ch.setValue(packet);
        AppSettings.callback.onCharacteristicChanged(AppSettings.gatt, ch);
    }

    private static byte[] saved() {
        // The buffer can be longer than the saved length in first, so it is cut to that length.
        Pair<Integer, byte[]> pair = AppSettings.receive();
        return Arrays.copyOf(pair.second, pair.first);
    }

    @Test
    public void repliesAreReassembledByTheRules() {
        connect();
        byte x80 = (byte) 0x80;
        byte f0 = (byte) 0xF0;
        byte f7 = (byte) 0xF7;
        // The 14-byte frame every valid case below must reassemble to.
        byte[] reply = {f0, 0, 0x20, 0, 8, 2, 0x48, 1, 2, 0x31, 0x2E, 0x30, 0x30, f7};

        // one packet, timestamp before F7
        AppSettings.savedLength = 0;
        feed(x80, x80, f0, 0, 0x20, 0, 8, 2, 0x48, 1, 2, 0x31, 0x2E, 0x30, 0x30, x80, f7);
        assertArrayEquals(reply, saved());

        // continuation packets carry only a header; F7 with its timestamp in a packet of its own
        AppSettings.savedLength = 0;
        // The same reply spread over three packets, with F7 and its timestamp alone in the last
        // one.
        feed(x80, x80, f0, 0, 0x20, 0, 8, 2);
        feed(x80, 0x48, 1, 2, 0x31, 0x2E, 0x30, 0x30);
        feed(x80, x80, f7);
        assertArrayEquals(reply, saved());

        // a new F0 restarts the frame
        AppSettings.savedLength = 0;
        // This partial frame is abandoned when the next packet starts a new F0.
        feed(x80, x80, f0, 0, 0x20, 0);
        feed(x80, x80, f0, 0, 0x20, 0, 8, 2, 0x48, 1, 2, 0x31, 0x2E, 0x30, 0x30, x80, f7);
        assertArrayEquals(reply, saved());

        // frames shorter than 10 bytes or with another header are dropped
        AppSettings.savedLength = 0;
        // After its timestamp is dropped this frame is 8 bytes, under the 10-byte minimum.
        feed(x80, x80, f0, 0, 0x20, 0, 8, 2, 0x48, x80, f7);
        // Byte 2 is 0x21 instead of 0x20, so the header does not match.
        feed(x80, x80, f0, 0, 0x21, 0, 8, 2, 0x48, 1, 2, 0x31, x80, f7);
        // A saved length of 0 shows that neither frame was kept.
        assertEquals(0, (int) AppSettings.receive().first);
    }

    @Test
    public void aPlayedKeyIsBroadcastWhileKeySelectIsOn() {
        connect();
        List<Integer> keys = new ArrayList<>();
        LocalBroadcastManager.getInstance(MyApp.instance).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                keys.add(intent.getIntExtra("Key", -1));
            }
        }, new IntentFilter("KEY_SELECT"));

        // With keySelectEnabled false, played keys produce no "KEY_SELECT" broadcast.
        piano.playKey(60);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(keys.isEmpty());

        AppSettings.keySelectEnabled = true;
        piano.playKey(60);
        piano.playKey(108);
        shadowOf(Looper.getMainLooper()).idle();
        // Notes arrive as key indexes: 60 - 21 = 39 and 108 - 21 = 87, the top of the 0 to 87
        // range.
        assertEquals(List.of(39, 87), keys);
    }
}
