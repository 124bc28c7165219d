/*
 * Each test starts a fresh MainActivity on the Demo tab after clearing the static connection and
 * playback fields in AppSettings and AppSettings2. It then drives the screen by clicking views,
 * and reads back those statics along with the frames PianoStandIn recorded. connect() links the
 * piano through AppSettings.callback, and later idle calls advance simulated time so polled status
 * replies reach the screen. lastArgs pulls the arguments of the newest matching recorded frame,
 * and row reads the fragment's own row data rather than the drawn rows.
 */
package jp.co.ralrovia.adsilent2.ui.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.BleDeviceDialog;
import app.ui.list.DemoRowData;
import device.protocol.DeviceProtocol;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.PianoStandIn;

/** The Demo screen, run from MainActivity against the stand-in piano. */
@RunWith(RobolectricTestRunner.class)
public class DemoFragmentTest {
    private PianoStandIn piano;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Screens that earlier test classes left resumed still have receivers in the process-wide
        // LocalBroadcastManager; they would answer the connect broadcast and poll the same
        // AppSettings2 state (playState is shared with Rec), so each test starts a fresh manager.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // mInstance is a private static field of LocalBroadcastManager; setting it to null makes
        // the next getInstance call build a new manager with no receivers.
        instance.setAccessible(true);
        instance.set(null, null);
        // These AppSettings fields are process-wide statics, so values left by earlier tests would
        // carry into this one; each is reset to null, empty, false or zero before the activity is
        // built.
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        // trackIndex 0 is the first song, which the first test expects to start selected.
        AppSettings2.trackIndex = 0;
        AppSettings2.volume = 0;
        AppSettings2.playState = 0;
        AppSettings2.demoMode = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Installed after the activity exists; nothing is linked until a test calls connect().
        piano = PianoStandIn.install();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_demo);
        // Runs the tasks posted by the tab switch without moving the clock, so the Demo fragment
        // is the primary navigation fragment when demo() looks it up.
        idle(0);
    }

    /** Leaves the screen, so its receiver and poll stop before the next test. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        idle(0);
    }

    private static void idle(long millis) {
        // Advances the simulated clock and runs every main-looper task due up to that time; 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Connects as the picker's row tap does and lets the screen's handshake run. */
    private void connect() {
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        // The 700 ms of simulated time is what the link callbacks and the screen's connect
        // handling get before the test continues.
        idle(700);
    }

    private DemoFragment demo() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The current screen is the NavHostFragment's primary navigation fragment; the cast throws
        // if another tab is showing.
        return (DemoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        return demo().requireView().findViewById(id);
    }

    private RecyclerView list() {
        RecyclerView list = view(R.id.groupList);
        // A fixed, tall exact size makes the RecyclerView bind rows past the first screenful;
        // findViewHolderForAdapterPosition returns null for rows not laid out, which tapRow
        // asserts against.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private void tapRow(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.findViewById(R.id.demoItemLayout).performClick();
    }

    /** The last request of a command and group the stand-in got, from [9] up to F7, or null. */
    private byte[] lastArgs(int cmd, int group) {
        // Scans newest first, so the latest matching frame wins; cmd is compared with the signed
        // byte, so only commands below 0x80 can match, such as 0x44 and 0x59 here.
        for (int i = piano.requests().size() - 1; i >= 0; i--) {
            byte[] r = piano.requests().get(i);
            if (r[6] == cmd && r[7] == group) {
                // Drops bytes 0 to 8 and the final byte; e.g. a 13-byte frame gives the three
                // bytes at indexes 9 to 11, such as {1, 7, 0}.
                return Arrays.copyOfRange(r, 9, r.length - 1);
            }
        }
        return null;
    }

    private DemoRowData row(int i) {
        return demo().items.get(i);
    }

    @Test
    public void theListShows21SongsAndATapMovesTheSelectionOrSendsTheSongWhilePlaying() {
        RecyclerView list = list();
        // 21 rows, positions 0 to 20; labels count from one, so position 2 shows Demo 3 and Author
        // 3.
        assertEquals(21, list.getAdapter().getItemCount());
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Demo 3", ((TextView) third.findViewById(R.id.demoIndexSelection)).getText().toString());
        assertEquals("Author 3", ((TextView) third.findViewById(R.id.demoDetailLabel)).getText().toString());
        assertTrue(row(0).selected);

        // Not connected yet, so this tap is checked only for moving trackIndex and the selection.
        tapRow(4);
        assertEquals(4, AppSettings2.trackIndex);
        assertTrue(row(4).selected);
        assertFalse(row(0).selected);

        connect();
        ((ImageButton) view(R.id.btnPlay)).performClick();
        idle(2000);
        // playState 1 is the playing state, checked after 2 s of simulated time.
        assertEquals(1, AppSettings2.playState);

        tapRow(7);
        // While playing, a tap sends command 0x44 group 2 with arguments [1, 7, 0], the same shape
        // as the play button's [1, 0, 0] for song 0.
        assertArrayEquals(new byte[]{1, 7, 0}, lastArgs(0x44, 2));
        idle(2000);
        assertEquals(7, AppSettings2.trackIndex);
        // blink 1 marks the row of the song now playing.
        assertEquals(1, row(7).blink);
    }

    @Test
    public void playAndStopSendTheSetFrameAndSwapTheIcon() {
        AppSettings2.trackIndex = 0;
        connect();
        ImageButton play = view(R.id.btnPlay);

        play.performClick();
        // The frame is already recorded right after the click, before the clock moves; playState
        // and the icon are checked only after 2 s.
        assertArrayEquals(new byte[]{1, 0, 0}, lastArgs(0x44, 2));
        idle(2000);
        assertEquals(1, AppSettings2.playState);
        assertEquals(R.drawable.ic_baseline_stop, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        // A second click on the same button sends 0 as the first argument, and the icon returns to
        // play.
        assertArrayEquals(new byte[]{0, 0, 0}, lastArgs(0x44, 2));
        idle(2000);
        assertEquals(0, AppSettings2.playState);
        assertEquals(R.drawable.ic_baseline_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void previousAndNextStepTheSongWithWrapAround() {
        list();
        ((ImageButton) view(R.id.btnPrev)).performClick();
        assertEquals(20, AppSettings2.trackIndex);
        assertTrue(row(20).selected);
        assertFalse(row(0).selected);

        ((ImageButton) view(R.id.btnNext)).performClick();
        assertEquals(0, AppSettings2.trackIndex);
        ((ImageButton) view(R.id.btnNext)).performClick();
        assertEquals(1, AppSettings2.trackIndex);
        assertTrue(row(1).selected);
    }

    @Test
    public void theVolumeBarRuns0To11AndSendsFrame59WhilePlaying() {
        connect();
        SeekBar volume = view(R.id.volumeSeekBar);
        // Max 11 gives twelve positions, 0 to 11.
        assertEquals(11, volume.getMax());
        ((ImageButton) view(R.id.btnPlay)).performClick();
        idle(2000);

        // setProgress from code fires the change listener, which stores 9 in AppSettings2.volume
        // and, while playing, sends 0x59 group 2 with the single argument 9.
        volume.setProgress(9);
        assertEquals(9, AppSettings2.volume);
        assertArrayEquals(new byte[]{9}, lastArgs(0x59, 2));
    }

    @Test
    public void theStatusPollDrivesTheRowTheBarAndTheIcon() {
        connect();
        // Replies to 0x44 group 1 are read as [playState, trackIndex, volume]: here playing, song
        // 12, volume 6, which the next 2 s apply to the statics, row 12, the seek bar and the
        // button icon.
        piano.setReply(0x44, 1, new byte[]{1, 12, 6});
        idle(2000);

        assertEquals(1, AppSettings2.playState);
        assertEquals(12, AppSettings2.trackIndex);
        assertEquals(1, row(12).blink);
        assertTrue(row(12).selected);
        assertEquals(6, ((SeekBar) view(R.id.volumeSeekBar)).getProgress());
        assertEquals(R.drawable.ic_baseline_stop,
                shadowOf(((ImageButton) view(R.id.btnPlay)).getDrawable()).getCreatedFromResId());

        // Same song and volume with playState 0 clears the row's blink and swaps back to the play
        // icon.
        piano.setReply(0x44, 1, new byte[]{0, 12, 6});
        idle(2000);
        assertEquals(0, row(12).blink);
        assertEquals(R.drawable.ic_baseline_play,
                shadowOf(((ImageButton) view(R.id.btnPlay)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theBluetoothMenuOpensThePickerAndConnectingClosesItAndStartsPolling() {
        // Rebuilds the options menu for the unlinked state: connect shown, sync hidden.
        activity.invalidateOptionsMenu();
        idle(0);
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(R.id.ble_connect).isVisible());
        assertFalse(menu.findItem(R.id.ble_sync).isVisible());

        shadowOf(activity).clickMenuItem(R.id.ble_connect);
        idle(0);
        // The picker is added under the tag bleTag to the Demo fragment's parent fragment manager.
        assertTrue(demo().getParentFragmentManager().findFragmentByTag("bleTag") instanceof BleDeviceDialog);

        connect();
        idle(200);

        // Once linked, the picker is gone and the status poll has run, seen as a recorded 0x44
        // group 1 request.
        assertNull(demo().getParentFragmentManager().findFragmentByTag("bleTag"));
        assertNotNull(lastArgs(0x44, 1));
    }
}
