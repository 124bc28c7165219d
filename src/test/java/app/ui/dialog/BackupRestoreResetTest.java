/*
 * Tests backup and restore of the piano settings and bank files, factory reset, a malformed backup
 * file, bank upload and MIDI port selection, all started from Settings rows of MainActivity
 * against a connected PianoStandIn piano. setUp clears the static connection state, registers
 * FakeMediaStore as the MediaStore provider and connects. Tests answer the app's confirmations by
 * posting "Yes" results straight to the dialog's child fragment manager. Work that runs on
 * background threads is awaited with waitFor, which alternates looper time and real sleeps.
 * Outcomes are read from AppSettings2, the preferences, the piano's request log, the
 * FakeMediaStore rows and which message dialogs remain attached.
 */
package app.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.equalizer.MessageDialogFragment;
import app.equalizer.MessageDialogFragment2;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import standin.PianoStandIn;

/**
 * Backup to the phone and restore, factory reset, a malformed backup file and the MIDI IN port,
 * run from the Settings rows of MainActivity against the stand-in piano.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreResetTest {
    /** A 35-byte bank: a format-0 MIDI header and the start of its track. */
    private static final byte[] BANK = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 0x60,
            'M', 'T', 'r', 'k', 0, 0, 0, 13, 0, (byte) 0x90, 60, 100, 0x60, (byte) 0x80, 60, 0, 0,
            (byte) 0xFF, 0x2F, 0, 0};

    private PianoStandIn piano;
    private MainActivity activity;

    @Before
    public void setUp() {
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.largeMtu = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered before the activity is built, so MediaStore calls from the app reach
        // FakeMediaStore, whose onCreate empties its rows.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        piano = PianoStandIn.install();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_settings);
        idle(0);
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        // Same GATT steps as a picker row tap; 1000 ms lets the handshake finish before any row is
        // pressed.
        idle(1000);
    }

    @Test
    public void backupThenRestoreGivesBackTheSameSettingsAndBankFiles() throws IOException {
        // Every field given here is changed again before the restore, so each later assertion can
        // only pass if the restore wrote it back.
        setSettings(0, 6, 7, 1, 2, "Song");
        // Every bank holds BANK: 0x50/2 answers its size (35 in five nibbles), 0x5e/2 its block.
        piano.setReply(0x50, 2, new byte[]{0, 0, 0, 0, 2, 3});
        piano.setReply(0x5e, 2, sevenBit(BANK));

        Fragment transfer = openRow(R.id.settings_row_backup);
        click(transfer, R.id.textSave);
        answer(transfer, "ConfirmBackupKey");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.value_editText)).setText("mine");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File json = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mine.json");
        waitFor(json::exists);
        answer(transfer, "BackupRecKey");
        waitFor(() -> FakeMediaStore.names().contains("mine_bank20.mid"));
        // Exactly 20 rows means one file per bank and no extra or duplicate rows.
        assertEquals(20, FakeMediaStore.names().size());

        setSettings(1, 4, 0, 0, 0, "Other");
        // Clearing the log leaves only restore traffic for count and lastArgs.
        piano.requests().clear();
        click(transfer, R.id.textCopy);
        answer(transfer, "ConfirmRestoreKey");
        Bundle picked = new Bundle();
        picked.putString("Result", "mine.json");
        transfer.getChildFragmentManager().setFragmentResult("BackupFile", picked);
        // The restore runs off the main thread, so the test waits until 20 frames of 0x55 group 2
        // have gone out.
        waitFor(() -> count(0x55, 2) == 20);

        assertEquals(0, AppSettings2.pinoType);
        assertEquals(6, AppSettings2.touchLevel);
        assertEquals(7, AppSettings2.tuning);
        assertEquals(1, AppSettings2.port);
        assertEquals(2, AppSettings2.gs);
        assertEquals("Song", AppSettings2.bankTitles[3]);
        assertTrue(AppSettings2.bankLocks[3]);
        // The restored Gs value must also reach the default shared preferences, not only the
        // static field.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Gs", 0));
        assertArrayEquals(new byte[]{0}, lastArgs(0x1b, 2));
        assertArrayEquals(new byte[]{1}, lastArgs(0x5a, 2));
        // Each bank went back in one 0x5f block, coded like the 0x5e block it came in.
        assertEquals(20, count(0x5f, 2));
        assertArrayEquals(sevenBit(BANK), lastArgs(0x5f, 2));
    }

    @Test
    public void factoryResetSendsTheResetAndRestoresTheDefaults() {
        setSettings(0, 6, 7, 1, 2, "Song");
        Fragment reset = openRow(R.id.settings_row_factory_reset);
        click(reset, R.id.tvYes);
        answer(reset, "ConfirmResetKey");
        // 500 ms lets the reset frame go out and the defaults be applied.
        idle(500);

        assertNotNull(lastArgs(0x46, 2));
        assertEquals(1, AppSettings2.pinoType);
        assertEquals(4, AppSettings2.touchLevel);
        assertEquals(0, AppSettings2.tuning);
        assertEquals(0, AppSettings2.port);
        assertEquals(0, AppSettings2.gs);
        assertEquals(activity.getString(R.string.default_bank_title), AppSettings2.bankTitles[3]);
        assertEquals(Boolean.FALSE, AppSettings2.bankLocks[3]);
        // A default of -1 makes this assertion prove that 0 was actually stored, not merely
        // absent.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Gs", -1));
    }

    @Test
    public void aMalformedBackupFileShowsAnErrorAndChangesNothing() throws IOException {
        setSettings(0, 6, 7, 1, 2, "Song");
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The JSON stops after an opening bracket, so it cannot be parsed.
        Files.write(new File(dir, "bad.json").toPath(), "{\"pianoType\": [".getBytes());
        Fragment transfer = openRow(R.id.settings_row_backup);
        click(transfer, R.id.textCopy);
        answer(transfer, "ConfirmRestoreKey");
        Bundle picked = new Bundle();
        picked.putString("Result", "bad.json");
        transfer.getChildFragmentManager().setFragmentResult("BackupFile", picked);
        idle(0);

        assertNotNull(message());
        assertEquals(activity.getString(R.string.communication_error), message().requireArguments().getString("MessageKey"));
        // Values from setSettings above stay in place: pinoType 0 and port 1.
        assertEquals(0, AppSettings2.pinoType);
        assertEquals(1, AppSettings2.port);
    }

    @Test
    public void belowAndroid10AnUploadSendsTheNamedDownloadAndClosesItsWaitMessage() throws IOException {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The bank is written to the public Downloads folder, which is where the upload reads from
        // under the forced SDK level.
        Files.write(new File(downloads, "song.mid").toPath(), BANK);
        MidiTransferFragment transfer = (MidiTransferFragment) openRow(R.id.settings_row_backup);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Android 9 for the upload and restored in finally, so later tests
        // see the real value even if this one fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            transfer.startUpload("song.mid");
            waitFor(() -> count(0x5f, 2) == 1);
            // One extra second lets the wait message close after the single 0x5f block has gone
            // out.
            idle(1000);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        assertArrayEquals(sevenBit(BANK), lastArgs(0x5f, 2));
        assertNull(message());
        assertNull(shown(MessageDialogFragment2.class));
    }

    @Test
    public void anUploadWithoutAFileShowsAnErrorAndClosesItsWaitMessage() {
        MidiTransferFragment transfer = (MidiTransferFragment) openRow(R.id.settings_row_backup);
        // No song.mid exists in this test, so the upload must end with error_backup and the wait
        // message removed.
        transfer.startUpload("song.mid");
        waitFor(() -> message() != null);

        assertEquals(activity.getString(R.string.error_backup), message().requireArguments().getString("MessageKey"));
        assertNull(shown(MessageDialogFragment2.class));
    }

    @Test
    public void thePortIsPreviewedWithGroup2AndStoredWithGroup3() {
        AppSettings2.port = 0;
        Fragment dialog = openRow(R.id.settings_row_port);
        assertTrue(dialog instanceof PortSelectDialog);

        // Port B is only previewed with group 2 carrying 1; AppSettings2.port changes only after
        // confirm sends group 3.
        click(dialog, R.id.tvPortB);
        assertArrayEquals(new byte[]{1}, lastArgs(0x5a, 2));
        assertEquals(null, lastArgs(0x5a, 3));
        assertEquals(0, AppSettings2.port);
        click(dialog, R.id.tvConfirm);
        assertNotNull(lastArgs(0x5a, 3));
        assertEquals(1, AppSettings2.port);
    }

    /** The last message dialog shown over the activity, or null. */
    private MessageDialogFragment message() {
        return shown(MessageDialogFragment.class);
    }

    /** The last fragment of this type shown over the activity, or null. */
    private <T extends Fragment> T shown(Class<T> type) {
        // Walks every attached fragment and keeps the last match, so it reports the one latest in
        // the manager's list.
        T last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                last = type.cast(f);
            }
        }
        return last;
    }

    private static void setSettings(int pinoType, int touch, int tuning, int port, int gs, String title) {
        AppSettings2.pinoType = pinoType;
        AppSettings2.touchLevel = touch;
        AppSettings2.tuning = tuning;
        AppSettings2.port = port;
        AppSettings2.gs = gs;
        AppSettings2.bankTitles[3] = title;
        // Bank 3 is locked unless the title is "Other": "Song" sets the lock to true, "Other" to
        // false.
        AppSettings2.bankLocks[3] = !"Other".equals(title);
    }

    /**
     * A 35-byte block as the 0x5e reply and the 0x5f request carry it from [9]: the block number
     * (0), the low 7 bits of each byte, then per group of 7 bytes one byte of their high bits.
     */
    private static byte[] sevenBit(byte[] data) {
        // 41 bytes: [0] is the block number, [1..35] hold the low seven bits of each byte, and
        // [36..40] collect the high bits, bit i % 7 of byte 36 + i / 7. For example, BANK[23] =
        // 0x90 gives block[24] = 0x10 and sets bit 2 of block[39], and BANK[27] = 0x80 gives
        // block[28] = 0 and sets bit 6 of the same byte.
        byte[] block = new byte[41];
        for (int i = 0; i < 35; i++) {
            block[1 + i] = (byte) (data[i] & 0x7F);
            block[36 + i / 7] |= (byte) (((data[i] & 0x80) >> 7) << (i % 7));
        }
        return block;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper and the IO threads run until the condition holds (at most 30 s). */
    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, so a condition that already holds returns at
        // once. Each round advances the looper 10 ms and then sleeps 5 ms of real time so
        // background threads can progress; the final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Presses and releases a Settings row and returns the dialog it opened. */
    private Fragment openRow(int id) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment settings = host.getChildFragmentManager().getPrimaryNavigationFragment();
        View row = settings.requireView().findViewById(id);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (1,1) sharing one timestamp form a press without movement.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
        return activity.getSupportFragmentManager().findFragmentByTag("SubFragment");
    }

    private static void click(Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle(0);
    }

    /** Answers "Yes" to the confirmation that the dialog asked under key. */
    private static void answer(Fragment dialog, String key) {
        Bundle yes = new Bundle();
        yes.putString("Result", "Yes");
        // The confirmation answers through the dialog's child fragment manager, so the result goes
        // there under the same key the dialog listens on; idle(0) runs its listener.
        dialog.getChildFragmentManager().setFragmentResult(key, yes);
        idle(0);
    }

    private int count(int cmd, int group) {
        int n = 0;
        // The loop runs over a copy, so requests added while it counts do not disturb the
        // iteration. The (byte) cast keeps a command code of 0x80 or more equal to the signed byte
        // it is stored as.
        for (byte[] r : new ArrayList<>(piano.requests())) {
            if (r[6] == (byte) cmd && r[7] == group) {
                n++;
            }
        }
        return n;
    }

    /** The last request of a command and group, from [9] up to F7, or null. */
    private byte[] lastArgs(int cmd, int group) {
        // Searches a copy of the log from the newest request back and returns the bytes between
        // [9] and the closing byte of the first request matching both command and group.
        List<byte[]> requests = new ArrayList<>(piano.requests());
        for (int i = requests.size() - 1; i >= 0; i--) {
            byte[] r = requests.get(i);
            if (r[6] == (byte) cmd && r[7] == group) {
                return Arrays.copyOfRange(r, 9, r.length - 1);
            }
        }
        return null;
    }

    /** An in-memory MediaStore for the bank files: rows with a name, a MIME type and a file. */
    public static final class FakeMediaStore extends ContentProvider {
        /**
         * The maps are static, so every instance shares them; onCreate clears them, while next
         * keeps rising, so row ids stay unique across tests.
         */
        private static final Map<Long, ContentValues> ROWS = new LinkedHashMap<>();
        private static final Map<Long, File> FILES = new LinkedHashMap<>();
        private static long next;

        /**
         * Display names of all rows in insertion order, which LinkedHashMap keeps.
         */
        static synchronized List<String> names() {
            List<String> names = new ArrayList<>();
            for (ContentValues v : ROWS.values()) {
                names.add(v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            }
            return names;
        }

        @Override
        public boolean onCreate() {
            synchronized (FakeMediaStore.class) {
                ROWS.clear();
                FILES.clear();
            }
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            // Each insert gets a fresh id and a file in the cache directory named by DISPLAY_NAME.
            // The returned Uri is built under the audio content Uri whatever Uri was passed in.
            long id = ++next;
            ROWS.put(id, new ContentValues(values));
            FILES.put(id, new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            Uri row = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            // The row's file is read and written through these streams.
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(row, () -> {
                try {
                    // A file that cannot be opened makes the supplier return null instead of a
                    // stream.
                    return new FileOutputStream(FILES.get(id));
                } catch (FileNotFoundException e) {
                    return null;
                }
            });
            resolver.registerInputStreamSupplier(row, () -> {
                try {
                    return new FileInputStream(FILES.get(id));
                } catch (FileNotFoundException e) {
                    return null;
                }
            });
            return row;
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<Long, ContentValues> row : ROWS.entrySet()) {
                ContentValues v = row.getValue();
                // A Uri ending in digits matches only that row. Otherwise a null selection matches
                // every row, a selection naming mime_type matches args[0] against the MIME type,
                // and one containing LIKE compares args[0] for exact equality with the display
                // name.
                boolean match = isRow(uri) ? ContentUris.parseId(uri) == row.getKey()
                        : selection == null
                        || (selection.contains("mime_type") && args[0].equals(v.getAsString(MediaStore.MediaColumns.MIME_TYPE)))
                        || (selection.contains("LIKE") && args[0].equals(v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
                if (!match) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // "_id" is answered from the map key and "_data" from the row's file path;
                    // every other column comes from the stored values, null if absent.
                    values[i] = "_id".equals(projection[i]) ? row.getKey()
                            : "_data".equals(projection[i]) ? FILES.get(row.getKey()).getPath()
                            : v.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
            long id = ContentUris.parseId(uri);
            ContentValues row = ROWS.get(id);
            // An unknown id updates nothing and returns 0.
            if (row == null) {
                return 0;
            }
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            if (name != null) {
                // The app renames the file itself (through _data) before it renames the row.
                FILES.put(id, new File(FILES.get(id).getParentFile(), name));
            }
            row.putAll(values);
            return 1;
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] args) {
            long id = ContentUris.parseId(uri);
            // The row's file is deleted from disk along with the row; the count is 1 only if the
            // row existed.
            File file = FILES.remove(id);
            if (file != null) {
                file.delete();
            }
            return ROWS.remove(id) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports audio/midi, the only kind of file this provider holds.
            return "audio/midi";
        }

        private static boolean isRow(Uri uri) {
            // A last path segment made only of digits marks a single-row Uri, such as one returned
            // by insert.
            String last = uri.getLastPathSegment();
            return last != null && last.matches("\\d+");
        }
    }
}
