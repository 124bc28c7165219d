/*
 * Drives the Rec screen inside MainActivity under Robolectric, with PianoStandIn installed as the
 * piano, checking the bank list, the record and play controls, the status poll, the row popup
 * actions and MIDI file import, export and sharing. setUp resets the shared static state and
 * grants media permissions; each test then calls start() to build the activity, so preferences
 * written before it are read, and openRec() to select the tab and lay the screen out. Requests
 * written to the device are read back with lastRequest and args, and replies are queued with
 * setReply. Work that finishes off the main thread is awaited with waitFor, and dialog answers
 * come as fragment results or button clicks.
 */
package jp.co.ralrovia.adsilent2.ui.rec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.BleDeviceDialog;
import app.equalizer.MessageDialogFragment;
import app.recorder.DemoViewHolder;
import app.recorder.PageItem;
import app.recorder.RecMenuProvider;
import app.ui.dialog.DialogResultListener;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import standin.PianoStandIn;

/** The Rec screen, run from MainActivity against the stand-in piano. */
@RunWith(RobolectricTestRunner.class)
public class RecFragmentTest {
    /**
     * String resource ids, passed to getString and compared with the text a MessageDialogFragment
     * carries.
     */
    private static final int LOCKED = 0x7f11006d;
    private static final int EMPTY_BANK = 0x7f110076;
    private static final int TOO_LARGE = 0x7f110043;
    private static final int NOT_FORMAT_0 = 0x7f110078;

    private PianoStandIn piano;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Connection state is cleared and the recorder fields zeroed, so no bank index, recording
        // or play state, demo mode or gs value carries over between tests.
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.largeMtu = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        AppSettings2.playState = 0;
        AppSettings2.recording = 0;
        AppSettings2.primaryIndex = 0;
        AppSettings2.secondaryIndex = 0;
        AppSettings2.demoMode = 0;
        AppSettings2.gs = 0;
        // Installed before any activity is built.
        piano = PianoStandIn.install();
        grantMedia();
    }

    /**
     * Grants both media permissions on the application shadow before the activity exists.
     */
    private static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Kept out of setUp so a test can write preferences first; MainActivity reads them when it is
     * created.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecFragment openRec() {
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_rec);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        RecFragment fragment = (RecFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(fragment);
        View root = fragment.requireView();
        // An exact 1080 by 1920 measure and layout gives the RecyclerView room to create row
        // holders; without a layout pass none are bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return fragment;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Connects as the picker's row tap does, and waits for the handshake. */
    private void connect() {
        // The gatt is kept in holdGatt and the device in AppSettings.device, as after a picker
        // tap, then 700 ms of looper time passes.
        android.bluetooth.BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Runs the main looper until the condition holds (coroutines hop to Dispatchers.IO). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Loops up to 500 times, idling the looper and sleeping 10 ms of real time, about five
        // seconds, so results posted back from background threads get run. A final idle and the
        // assert fail the test if the condition never holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }

    private String shownMessage() {
        // Idling first commits any pending dialog transaction.
        idle();
        String message = null;
        // Each MessageDialogFragment with arguments overwrites the result, so the last one in the
        // manager's list wins; null means none was shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialogFragment && f.getArguments() != null) {
                message = f.getArguments().getString("MessageKey");
            }
        }
        return message;
    }

    /**
     * The forward scan keeps the latest match. The 0x7F mask ignores the top bit of the command
     * byte, and the group byte is not checked.
     */
    private byte[] lastRequest(int cmd) {
        byte[] found = null;
        for (byte[] r : piano.requests()) {
            if ((r[6] & 0x7F) == cmd) {
                found = r;
            }
        }
        return found;
    }

    private static byte[] args(byte[] request) {
        // Argument bytes run from index 9 to just before the last byte; a null request passes
        // through as null, so missing requests can be checked with assertNull.
        return request == null ? null : Arrays.copyOfRange(request, 9, request.length - 1);
    }

    private static DemoViewHolder row(RecFragment fragment, int position) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rec_list_view);
        // Scrolling and a fresh layout pass make the holder for that position exist;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (DemoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static PopupMenu openPopup(RecFragment fragment, int position) {
        // Clicking the row's action view shows its popup, which the shadow records as the latest
        // one.
        row(fragment, position).actionView.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        return popup;
    }

    private static void choose(PopupMenu popup, int itemId) {
        // The item listener is called directly with the menu item, then pending work runs.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    private static Bundle result(String value) {
        // Dialog answers are sent as a Bundle holding the answer under the key Result.
        Bundle bundle = new Bundle();
        bundle.putString("Result", value);
        return bundle;
    }

    /** A Standard MIDI File header of the given format, then data up to size bytes. */
    private static byte[] midi(int format, int size) {
        // The header is the standard 14-byte MThd chunk: length 6, the given format, one track,
        // division 96. size must be at least 14 or arraycopy throws. The rest is filled with i &
        // 0x7F, so midi(0, 100) holds the header and then filler bytes 14 to 99.
        byte[] data = new byte[size];
        byte[] head = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, (byte) format, 0, 1, 0, 96};
        System.arraycopy(head, 0, data, 0, head.length);
        for (int i = head.length; i < size; i++) {
            data[i] = (byte) (i & 0x7F);
        }
        return data;
    }

    /** Writes a .mid file into the Downloads folder and offers it to the app as MediaStore row id. */
    private File writeMidi(String name, byte[] data, long id) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        // The resolver shadow opens a new FileInputStream each time the MediaStore audio URI with
        // this id is read; the checked IOException is rethrown unchecked because the supplier
        // cannot throw it.
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return file;
    }

    /** 20 rows with the titles and locks that MainActivity restored. */
    @Test
    public void bankListShowsRestoredTitlesAndLocks() throws Exception {
        String[] titles = new String[20];
        Boolean[] locks = new Boolean[20];
        // Only bank index 2 is locked, so row 2 shows its badge and row 1 does not.
        for (int i = 0; i < 20; i++) {
            titles[i] = "Bank " + (i + 1);
            locks[i] = i == 2;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so both JSON arrays are stored before start() builds the
        // activity.
        prefs.edit().putString("BankTitle", new JSONArray(titles).toString())
                .putString("BankLock", new JSONArray(locks).toString()).commit();
        start();
        RecFragment fragment = openRec();
        RecyclerView list = fragment.requireView().findViewById(R.id.rec_list_view);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Bank 3", row(fragment, 2).titleView.getText().toString());
        assertEquals(View.VISIBLE, row(fragment, 2).badgeView.getVisibility());
        assertEquals(View.GONE, row(fragment, 1).badgeView.getVisibility());
    }

    /** Record into the selected bank; a locked bank is refused with a message. */
    @Test
    public void recordRefusesLockedBankAndRecordsSelectedBank() {
        start();
        RecFragment fragment = openRec();
        connect();
        ((PageItem) fragment.songItems.get(0)).badge = true;
        fragment.requireView().findViewById(R.id.rec_button).performClick();
        assertEquals(activity.getString(LOCKED), shownMessage());
        assertNull(lastRequest(0x40));

        // Tapping row 3's title selects bank 3; recording then sends 0x40 with 1 and the bank
        // number.
        row(fragment, 3).titleView.performClick();
        assertEquals(3, fragment.selectedIndex);
        fragment.requireView().findViewById(R.id.rec_button).performClick();
        assertArrayEquals(new byte[]{1, 3}, args(lastRequest(0x40)));
    }

    /** The stop_button plays the selected bank, play_button stops it. */
    @Test
    public void playAndStopSelectedBank() {
        start();
        RecFragment fragment = openRec();
        connect();
        row(fragment, 4).titleView.performClick();
        // stop_button starts playing the selected bank: 0x41 with 1 and bank 4.
        fragment.requireView().findViewById(R.id.stop_button).performClick();
        byte[] play = args(lastRequest(0x41));
        assertEquals(1, play[0]);
        assertEquals(4, play[1]);

        // playState and currentIndex are set by hand as a poll would, so play_button sends 0x41
        // with 0 and the playing bank.
        AppSettings2.playState = 1;
        AppSettings2.currentIndex = 4;
        fragment.requireView().findViewById(R.id.play_button).performClick();
        byte[] stop = args(lastRequest(0x41));
        assertEquals(0, stop[0]);
        assertEquals(4, stop[1]);
    }

    /** The two level bars are sent while recording, with their labels. */
    @Test
    public void levelBarsAreSentWhileRecording() {
        start();
        RecFragment fragment = openRec();
        connect();
        SeekBar first = fragment.requireView().findViewById(R.id.seek_rec_song);
        SeekBar second = fragment.requireView().findViewById(R.id.seek_calibration);
        // Outside recording a bar change sends nothing.
        first.setProgress(5);
        assertNull(lastRequest(0x42));
        AppSettings2.recording = 1;
        first.setProgress(7);
        second.setProgress(9);
        // While recording, the first bar sends 0x42 and the second 0x58, each with its value as
        // the only argument; the second value is also kept in secondaryIndex.
        assertArrayEquals(new byte[]{7}, args(lastRequest(0x42)));
        assertArrayEquals(new byte[]{9}, args(lastRequest(0x58)));
        assertEquals("7", ((TextView) fragment.requireView().findViewById(R.id.seek_rec_song_text)).getText().toString());
        assertEquals(9, AppSettings2.secondaryIndex);
    }

    /** The 0x3f status poll drives the buttons, the row marker and the bars. */
    @Test
    public void statusPollFollowsTheDevice() {
        start();
        RecFragment fragment = openRec();
        connect();
        // recording bank 6, second level 3, first level 8
        piano.setReply(0x3F, 1, new byte[]{2, 6, 3, 8});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A reply starting with 2 puts the screen into recording, so the rec button is disabled
        // while play_button stays enabled.
        assertEquals(1, AppSettings2.recording);
        assertEquals(6, fragment.selectedIndex);
        assertEquals(1, ((PageItem) fragment.songItems.get(6)).state);
        ImageButton rec = fragment.requireView().findViewById(R.id.rec_button);
        ImageButton stop = fragment.requireView().findViewById(R.id.play_button);
        assertFalse(rec.isEnabled());
        assertTrue(stop.isEnabled());
        assertEquals(8, ((SeekBar) fragment.requireView().findViewById(R.id.seek_rec_song)).getProgress());
        assertEquals(3, ((SeekBar) fragment.requireView().findViewById(R.id.seek_calibration)).getProgress());

        // A one-byte reply of 0 ends recording and clears the row marker of bank 6.
        piano.setReply(0x3F, 1, new byte[]{0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0, AppSettings2.recording);
        assertTrue(rec.isEnabled());
        assertEquals(0, ((PageItem) fragment.songItems.get(6)).state);
    }

    /** Delete a bank's song (0x43), the title is cleared and saved. */
    @Test
    public void popupDeletesBankSong() throws Exception {
        start();
        RecFragment fragment = openRec();
        connect();
        ((PageItem) fragment.songItems.get(2)).title = "Old";
        PopupMenu popup = openPopup(fragment, 2);
        // Delete is enabled because bank 2 is not locked.
        assertTrue(popup.getMenu().findItem(R.id.delete).isEnabled());
        choose(popup, R.id.delete);
        // The confirmation answer Yes arrives as a DeleteKey fragment result on the child manager.
        fragment.getChildFragmentManager().setFragmentResult("DeleteKey", result("Yes"));
        // Both the request and the title change are awaited, since the delete finishes off the
        // main thread.
        waitFor(() -> lastRequest(0x43) != null && !"Old".equals(((PageItem) fragment.songItems.get(2)).title));
        assertArrayEquals(new byte[]{2}, args(lastRequest(0x43)));
        // The cleared title is the bank_title_none string, also saved at index 2 of the BankTitle
        // JSON array.
        assertEquals(activity.getString(R.string.bank_title_none), ((PageItem) fragment.songItems.get(2)).title);
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("BankTitle", "");
        assertEquals(activity.getString(R.string.bank_title_none), new JSONArray(saved).getString(2));
    }

    /** Lock a bank ("BankLock"); delete and download are then disabled. */
    @Test
    public void popupLocksBank() throws Exception {
        start();
        RecFragment fragment = openRec();
        connect();
        PopupMenu popup = openPopup(fragment, 3);
        // Lock toggles: the first choice sets bankLocks[3] and the row badge, disables delete in
        // this popup's menu, and saves true at index 3 of BankLock.
        choose(popup, R.id.lock);
        assertTrue(AppSettings2.bankLocks[3]);
        assertTrue(((PageItem) fragment.songItems.get(3)).badge);
        assertFalse(popup.getMenu().findItem(R.id.delete).isEnabled());
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("BankLock", "");
        assertTrue(new JSONArray(saved).getBoolean(3));
        // Choosing lock again from a new popup for the same row unlocks it.
        choose(openPopup(fragment, 3), R.id.lock);
        assertFalse(AppSettings2.bankLocks[3]);
    }

    /** Rename a bank title; it is saved under "BankTitle". */
    @Test
    public void popupRenamesBank() throws Exception {
        start();
        RecFragment fragment = openRec();
        // No connection is needed; renaming only changes the title.
        choose(openPopup(fragment, 5), R.id.file_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.value_editText)).setText("Etude");
        // The positive button applies the text to the item, the row and index 5 of the saved
        // BankTitle array.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Etude", ((PageItem) fragment.songItems.get(5)).title);
        assertEquals("Etude", row(fragment, 5).titleView.getText().toString());
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("BankTitle", "");
        assertEquals("Etude", new JSONArray(saved).getString(5));
    }

    /** A .mid file of format 0 is sent into a bank in 35-byte blocks; its name becomes the title. */
    @Test
    public void popupSendsMidiFileIntoBank() throws Exception {
        start();
        RecFragment fragment = openRec();
        connect();
        // A 100-byte format 0 file is sent as blocks of 35, 35 and 30 bytes, so three 0x5F
        // requests.
        byte[] song = midi(0, 100);
        writeMidi("minuet.mid", song, 11);
        choose(openPopup(fragment, 1), R.id.download);
        Bundle picked = result("minuet.mid");
        picked.putInt("Id", 11);
        // The picked file's name and MediaStore id arrive as a DownloadFile result; the title
        // becomes the name without .mid.
        fragment.getChildFragmentManager().setFragmentResult("DownloadFile", picked);
        waitFor(() -> "minuet".equals(((PageItem) fragment.songItems.get(1)).title));
        // announce: bank 1, size 100 = 0x64 as 5 nibbles
        assertArrayEquals(new byte[]{1, 0, 0, 0, 6, 4}, args(lastRequest(0x53)));
        int blocks = 0;
        for (byte[] r : piano.requests()) {
            if ((r[6] & 0x7F) == 0x5F) {
                blocks++;
            }
        }
        assertEquals(3, blocks);
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("BankTitle", "");
        assertEquals("minuet", new JSONArray(saved).getString(1));
    }

    /** Import checks: only format 0, at most 196602 bytes. */
    @Test
    public void importRefusesFormat1AndOversizedFiles() throws Exception {
        start();
        RecFragment fragment = openRec();
        connect();
        // A format 1 header is refused with NOT_FORMAT_0 before any 0x53 announce is written.
        writeMidi("two_tracks.mid", midi(1, 100), 12);
        choose(openPopup(fragment, 1), R.id.download);
        Bundle picked = result("two_tracks.mid");
        picked.putInt("Id", 12);
        fragment.getChildFragmentManager().setFragmentResult("DownloadFile", picked);
        assertEquals(activity.getString(NOT_FORMAT_0), shownMessage());
        assertNull(lastRequest(0x53));

        // 196603 bytes is one over the limit, so TOO_LARGE is shown and nothing is announced.
        writeMidi("huge.mid", midi(0, 196603), 13);
        choose(openPopup(fragment, 1), R.id.download);
        picked = result("huge.mid");
        picked.putInt("Id", 13);
        fragment.getChildFragmentManager().setFragmentResult("DownloadFile", picked);
        assertEquals(activity.getString(TOO_LARGE), shownMessage());
        assertNull(lastRequest(0x53));
    }

    /** Saving an empty bank shows a message and asks for no name. */
    @Test
    public void saveOfEmptyBankIsRefused() {
        start();
        RecFragment fragment = openRec();
        connect();
        choose(openPopup(fragment, 4), R.id.track_rename);
        // Choosing track_rename asks for bank 4's song with 0x50, and for this empty bank the
        // EMPTY_BANK message follows.
        assertArrayEquals(new byte[]{4}, args(lastRequest(0x50)));
        assertEquals(activity.getString(EMPTY_BANK), shownMessage());
    }

    /** Save a bank's song (70 bytes, two 35-byte blocks) to a .mid file in MediaStore. */
    @Test
    public void popupSavesBankSongToMidiFile() throws Exception {
        start();
        RecFragment fragment = openRec();
        connect();
        // song size 70 = 0x46 as 5 nibbles
        piano.setReply(0x50, 2, new byte[]{0, 0, 0, 0, 4, 6});
        // Each 0x5E reply is 41 bytes with 1 to 35 at indexes 1 to 35, so every block holds the
        // same 35 data bytes.
        byte[] block = new byte[41];
        for (int i = 0; i < 35; i++) {
            block[1 + i] = (byte) (i + 1);
        }
        piano.setReply(0x5E, 2, block);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Robolectric numbers the rows a test inserts from 1
        for (long id = 1; id <= 3; id++) {
            Uri target = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), id);
            // All three ids share one buffer, so the bytes land there whichever id the insert
            // gets.
            shadowOf(activity.getContentResolver()).registerOutputStream(target, written);
        }

        choose(openPopup(fragment, 0), R.id.track_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.value_editText)).setText("take1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save is done once the fragment is idle again and a 0x52 request has been written.
        waitFor(() -> fragment.idle && lastRequest(0x52) != null);
        java.util.List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        // The inserted row's display name is the typed name plus .mid.
        assertEquals("take1.mid", inserts.get(inserts.size() - 1).getContentValues().getAsString("_display_name"));
        byte[] bytes = written.toByteArray();
        // Two blocks of 35 give 70 bytes: byte 34 ends the first block with 35 and byte 35 starts
        // the second with 1.
        assertEquals(70, bytes.length);
        assertEquals(1, bytes[0]);
        assertEquals(35, bytes[34]);
        assertEquals(1, bytes[35]);
    }

    /** Share a MIDI file as it is (Gs 1), or ask and save the choice as default. */
    @Test
    public void shareMidiFile() throws Exception {
        start();
        RecFragment fragment = openRec();
        writeMidi("song.mid", midi(0, 200), 21);
        Bundle picked = result("song.mid");
        picked.putInt("Id", 21);

        // With gs 1 the chooser starts at once, wrapping an intent typed audio/midi.
        AppSettings2.gs = 1;
        // DialogResultListener is called directly with a SharedFile result carrying the file name
        // and id.
        new DialogResultListener(fragment, fragment.requireView(), 2).onFragmentResult("SharedFile", picked);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/midi", send.getType());

        // With gs 0 a choice dialog opens instead; checking set_default and dialog_save_gm and
        // confirming sets gs to 1, stores it under Gs and then shares.
        AppSettings2.gs = 0;
        new DialogResultListener(fragment, fragment.requireView(), 2).onFragmentResult("SharedFile", picked);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.set_default)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.dialog_save_gm)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, AppSettings2.gs);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Gs", 0));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** With Gs 2 the file is GS-converted (bytes 32 / 35 patched), saved as "<name>_gs" and shared. */
    @Test
    public void shareGsConvertedMidiFile() throws Exception {
        start();
        RecFragment fragment = openRec();
        byte[] song = midi(0, 200);
        // Bytes 30 to 35 get fixed values; byte 33 keeps its filler value 33.
        song[30] = (byte) 0xB1;
        song[31] = 0;
        song[32] = 64;
        song[34] = (byte) 0xC1;
        song[35] = 3;
        writeMidi("piece.mid", song, 22);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        for (long id = 1; id <= 3; id++) {
            Uri target = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), id);
            shadowOf(activity.getContentResolver()).registerOutputStream(target, written);
        }
        Bundle picked = result("piece.mid");
        picked.putInt("Id", 22);
        AppSettings2.gs = 2;
        new DialogResultListener(fragment, fragment.requireView(), 2).onFragmentResult("SharedFile", picked);
        idle();
        byte[] bytes = written.toByteArray();
        // The converted copy keeps all 200 bytes, with 64 at index 32 turned into 24 and 3 at
        // index 35 into 0.
        assertEquals(200, bytes.length);
        assertEquals(24, bytes[32]);
        assertEquals(0, bytes[35]);
        java.util.List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        // The converted copy is inserted under the name with _gs appended and no .mid, and the
        // chooser then starts.
        assertEquals("piece_gs", inserts.get(inserts.size() - 1).getContentValues().getAsString("_display_name"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The Bluetooth menu opens the device picker; after the handshake it is closed. */
    @Test
    public void bluetoothMenuOpensPickerAndHandshakeClosesIt() {
        start();
        RecFragment fragment = openRec();
        // A throwaway PopupMenu only inflates com_rec to get a real bleSetting MenuItem for
        // RecMenuProvider.
        PopupMenu menuHolder = new PopupMenu(activity, fragment.requireView());
        menuHolder.getMenuInflater().inflate(R.menu.com_rec, menuHolder.getMenu());
        MenuItem ble = menuHolder.getMenu().findItem(R.id.bleSetting);
        new RecMenuProvider(fragment, fragment.requireView()).onMenuItemSelected(ble);
        idle();
        assertTrue(fragment.getParentFragmentManager().findFragmentByTag("bleTag") instanceof BleDeviceDialog);
        connect();
        // 500 more ms of looper time pass, after which the bleTag fragment must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(fragment.getParentFragmentManager().findFragmentByTag("bleTag"));
    }
}
