package app.midi;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ble.AppSettings;
import android.util.Pair;

/**
 * SysEx data of a draft file, which holds its messages (F0 ... F7) one after another, and the
 * frame buffer and reply poll the draft send (app.ui.dialog.DialogResultListener kind 1) uses.
 */
public final class SysexMessages {
    private SysexMessages() {
    }

    /** Message i of the draft file at path; an empty array when the file has fewer messages. */
    public static byte[] msgDataSend(String path, int i) {
        List<byte[]> messages = read(path);
        return i >= 0 && i < messages.size() ? messages.get(i) : new byte[0];
    }

    /**
     * The closing message of part s of the draft file at path: the last message of the file. The
     * attempt number i does not change it.
     */
    public static byte[] completeData(int s, String path, int i) {
        List<byte[]> messages = read(path);
        return messages.isEmpty() ? new byte[0] : messages.get(messages.size() - 1);
    }

    /** Sends size bytes of data and polls up to 50 times 10 ms for a reply (length, frame). */
    public static Pair<Integer, byte[]> sendWithReply(int size, byte[] data) {
        AppSettings.instance.send(size, data);
        Pair<Integer, byte[]> reply = AppSettings.receive();
        for (int k = 0; k < 50 && reply.first == 0; k++) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            reply = AppSettings.receive();
        }
        return reply;
    }

    private static List<byte[]> read(String path) {
        List<byte[]> messages = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream message = null;
            int b;
            while ((b = in.read()) != -1) {
                if (b == 0xf0) {
                    message = new ByteArrayOutputStream();
                }
                if (message != null) {
                    message.write(b);
                    if (b == 0xf7) {
                        messages.add(message.toByteArray());
                        message = null;
                    }
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file has no messages.
        }
        return messages;
    }

    /** Frame being built: put sets one byte, load takes a whole message; size counts the bytes. */
    public static final class Frame {
        public byte[] data = new byte[256];
        public int size;

        public void put(int index, byte value) {
            if (index >= data.length) {
                data = java.util.Arrays.copyOf(data, index + 256);
            }
            data[index] = value;
            // Writing byte 0 starts a new frame.
            size = index == 0 ? 1 : Math.max(size, index + 1);
        }

        public void load(byte[] array) {
            data = java.util.Arrays.copyOf(array, Math.max(array.length, 1));
            size = array.length;
        }
    }
}
