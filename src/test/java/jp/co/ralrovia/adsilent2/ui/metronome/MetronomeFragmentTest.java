/*
 * Drives the Metronome screen inside a real MainActivity under Robolectric, with PianoStandIn
 * installed as the Bluetooth piano, and checks both what the screen shows and the frames it
 * writes. Each test resets the shared static state in AppSettings and AppSettings2, builds the
 * activity, selects the metronome tab and idles the main looper; tearDown ends the activity. Tests
 * that need the device call connect() and then start(), which clicks the play control and waits
 * until the poll reports the metronome running. Control changes are then read back with lastArgs,
 * which finds the newest recorded request for a command and group.
 */
package jp.co.ralrovia.adsilent2.ui.metronome;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.BleDeviceDialog;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import metronome.TempoDisplayUpdater;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.PianoStandIn;

/** The Metronome screen, run from MainActivity against the stand-in piano. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeFragmentTest {
    private PianoStandIn piano;
    /**
     * Kept so tearDown can pause, stop and destroy this same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Screens that earlier test classes left resumed still have receivers in the process-wide
        // LocalBroadcastManager; they would answer the connect broadcast and poll the same
        // AppSettings2 state (playState is shared with Rec), so each test starts a fresh manager.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the private static singleton makes the next getInstance call build a manager
        // with no receivers.
        instance.set(null, null);
        // The static Bluetooth fields are cleared so no connection, queued write or half-parsed
        // reply carries over. The metronome fields go back to tempo 120, off, pattern 0 and both
        // levels 0, which the first assertions of the tempo test rely on.
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        AppSettings2.tempo = 120;
        AppSettings2.metronomeOn = false;
        AppSettings2.mode = 0;
        AppSettings2.firstLevel = 0;
        AppSettings2.secondLevel = 0;
        // setup() runs create, start and resume, so the activity is live before PianoStandIn is
        // installed and the tab is switched.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        piano = PianoStandIn.install();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_metronome);
        // Running the already-due work lets the navigation commit, so the MetronomeFragment view
        // exists before any test calls view().
        idle(0);
    }

    /** Leaves the screen, so its receiver and poll stop before the next test. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        idle(0);
    }

    /**
     * Advances the main looper clock by the given milliseconds and runs every task due by then;
     * zero runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Connects through AppSettings.callback, stores the gatt and device in AppSettings as a picker
     * tap would, then idles 700 ms so the connect and handshake callbacks run.
     */
    private void connect() {
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        idle(700);
    }

    /**
     * The nav host's primary navigation fragment is the current destination; the cast fails if
     * another tab is showing.
     */
    private MetronomeFragment metronome() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return (MetronomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        return metronome().requireView().findViewById(id);
    }

    /**
     * Scans from newest to oldest and returns the bytes of the first request whose byte 6 equals
     * cmd and byte 7 equals group, from index 9 up to but not including the last byte, or null if
     * none matches. The compare is on signed bytes, so cmd must be below 0x80.
     */
    private byte[] lastArgs(int cmd, int group) {
        for (int i = piano.requests().size() - 1; i >= 0; i--) {
            byte[] r = piano.requests().get(i);
            if (r[6] == cmd && r[7] == group) {
                return Arrays.copyOfRange(r, 9, r.length - 1);
            }
        }
        return null;
    }

    /** Starts the metronome from the screen and lets the poll see it running. */
    private void start() {
        ((ImageButton) view(R.id.switchStop)).performClick();
        // metronomeOn is asserted only after two seconds because, as the start and stop test
        // shows, the click sends the frame at once but the flag turns on only after idling.
        idle(2000);
        assertTrue(AppSettings2.metronomeOn);
    }

    private String tempoText() {
        return ((TextView) view(R.id.tempoTextView)).getText().toString();
    }

    @Test
    public void tempoButtonsAndBarMoveTheTempoAndSendItWhileRunning() {
        // The bar's progress is the tempo minus 30: 120 gives 90 here, and 30 gives 0 further
        // down.
        assertEquals("120", tempoText());
        assertEquals("Allegro", ((TextView) view(R.id.tempoIndPlayer)).getText().toString());
        assertEquals(90, ((SeekBar) view(R.id.tempoBar)).getProgress());

        // One step down from 120 to 119 also crosses a name boundary, from Allegro to Allegretto.
        view(R.id.tempoMinus).performClick();
        assertEquals(119, AppSettings2.tempo);
        assertEquals("119", tempoText());
        assertEquals("Allegretto", ((TextView) view(R.id.tempoIndPlayer)).getText().toString());
        view(R.id.tempoPlus).performClick();
        view(R.id.tempoPlus).performClick();
        assertEquals("121", tempoText());
        // metoButton brings the tempo back to 120 from 121.
        view(R.id.metoButton).performClick();
        assertEquals(120, AppSettings2.tempo);

        // Both the shared field and the view model are set, so the minus click starts from 31 and
        // lands on 30, the lowest tempo, which disables the minus button.
        AppSettings2.tempo = 31;
        metronome().getViewModel().setTempo(31);
        view(R.id.tempoMinus).performClick();
        assertFalse(view(R.id.tempoMinus).isEnabled());
        assertEquals(0, ((SeekBar) view(R.id.tempoBar)).getProgress());
        // Likewise 249 plus one reaches 250, the highest tempo; plus is disabled while minus stays
        // enabled.
        AppSettings2.tempo = 249;
        metronome().getViewModel().setTempo(249);
        view(R.id.tempoPlus).performClick();
        assertFalse(view(R.id.tempoPlus).isEnabled());
        assertTrue(view(R.id.tempoMinus).isEnabled());
        // Resetting to 120 here makes the running frame below start from 120, so one plus gives
        // 121.
        view(R.id.metoButton).performClick();

        connect();
        start();
        // While running, a tempo change writes command 0x03 group 2 with the on flag, the tempo as
        // two nibbles, the pattern and the two levels.
        view(R.id.tempoPlus).performClick();
        // 121 = 0x79: two nibbles 7 and 9
        assertArrayEquals(new byte[]{1, 7, 9, 0, 0, 0}, lastArgs(0x03, 2));
        assertNotNull(((TextView) view(R.id.tempoTextView)).getAnimation());
    }

    @Test
    public void theSevenBeatButtonsPickThePatternAndHighlightIt() {
        // btn3 gives mode 2 here and btn6 gives 5 in the frame below, one less than the button
        // number.
        Button third = view(R.id.btn3);
        third.performClick();
        idle(0);

        assertEquals(2, AppSettings2.mode);
        int selected = ContextCompat.getColor(activity, R.color.option_select);
        int unselected = ContextCompat.getColor(activity, R.color.option_unselect);
        // Selection shows as the option_select tint on the chosen button and option_unselect on
        // the others, checked here on btn1.
        assertEquals(selected, third.getBackgroundTintList().getDefaultColor());
        assertEquals(unselected, ((Button) view(R.id.btn1)).getBackgroundTintList().getDefaultColor());

        connect();
        start();
        ((Button) view(R.id.btn6)).performClick();
        assertArrayEquals(new byte[]{1, 7, 8, 5, 0, 0}, lastArgs(0x03, 2));
    }

    @Test
    public void theTwoLevelBarsFollowEachOtherWhenLinked() {
        SeekBar first = view(R.id.beatBar);
        SeekBar second = view(R.id.resBar);
        SwitchCompat link = view(R.id.metoSwitch);
        assertEquals(9, first.getMax());
        assertEquals(9, second.getMax());

        // Unlinked, moving the first bar stores firstLevel and leaves the second bar at 0.
        link.setChecked(false);
        first.setProgress(4);
        assertEquals(4, AppSettings2.firstLevel);
        assertEquals(0, second.getProgress());

        // Linked, moving either bar copies its value to the other bar and to both shared levels.
        link.setChecked(true);
        second.setProgress(7);
        assertEquals(7, AppSettings2.secondLevel);
        assertEquals(7, first.getProgress());
        assertEquals(7, AppSettings2.firstLevel);

        connect();
        start();
        // With the link still on, 2 on the first bar also sets the second, so the fifth and sixth
        // bytes are both 2 after tempo 120 as nibbles 7 and 8.
        first.setProgress(2);
        assertArrayEquals(new byte[]{1, 7, 8, 0, 2, 2}, lastArgs(0x03, 2));
    }

    @Test
    public void startAndStopSendTheFrameWithOnAndOff() {
        connect();
        ImageButton toggle = view(R.id.switchStop);

        // The on flag is the first byte: 1 here to start, 0 on the next click to stop.
        toggle.performClick();
        assertArrayEquals(new byte[]{1, 7, 8, 0, 0, 0}, lastArgs(0x03, 2));
        idle(2000);
        assertTrue(AppSettings2.metronomeOn);
        // The icon follows the polled state: stop_1 while running, play_1 once stopped.
        assertEquals(R.drawable.stop_1, shadowOf(toggle.getBackground()).getCreatedFromResId());

        toggle.performClick();
        assertArrayEquals(new byte[]{0, 7, 8, 0, 0, 0}, lastArgs(0x03, 2));
        idle(2000);
        assertFalse(AppSettings2.metronomeOn);
        assertEquals(R.drawable.play_1, shadowOf(toggle.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theDevicePollDrivesIconTempoBeatAndLevels() {
        connect();
        // on, tempo 0x5a = 90, beat pattern 4, levels 3 and 6
        piano.setReply(0x03, 1, new byte[]{1, 5, 10, 4, 3, 6});
        // The reply set for command 0x03 group 1 is answered to the next poll; two seconds lets it
        // be read and applied to the shared fields and the screen.
        idle(2000);

        assertTrue(AppSettings2.metronomeOn);
        assertEquals(90, AppSettings2.tempo);
        assertEquals("90", tempoText());
        assertEquals(4, AppSettings2.mode);
        assertEquals(3, ((SeekBar) view(R.id.beatBar)).getProgress());
        assertEquals(6, ((SeekBar) view(R.id.resBar)).getProgress());
        // The link switch is left off after levels 3 and 6 arrive.
        assertFalse(((SwitchCompat) view(R.id.metoSwitch)).isChecked());
        assertEquals(R.drawable.stop_1,
                shadowOf(((ImageButton) view(R.id.switchStop)).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theBluetoothMenuOpensThePickerAndConnectingClosesItAndStartsPolling() {
        // Rebuilding the options menu while disconnected shows the connect item and hides sync.
        activity.invalidateOptionsMenu();
        idle(0);
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(R.id.ble_connect).isVisible());
        assertFalse(menu.findItem(R.id.ble_sync).isVisible());

        shadowOf(activity).clickMenuItem(R.id.ble_connect);
        idle(0);
        // The picker is a BleDeviceDialog added under the tag bleTag to the manager that holds the
        // metronome screen.
        assertTrue(metronome().getParentFragmentManager().findFragmentByTag("bleTag") instanceof BleDeviceDialog);

        connect();
        idle(200);

        // After connecting, the picker is gone and a group 1 request for command 0x03 has been
        // written, which shows the poll has started.
        assertNull(metronome().getParentFragmentManager().findFragmentByTag("bleTag"));
        assertNotNull(lastArgs(0x03, 1));
    }

    @Test
    public void tempoNamesChangeAtTheirBoundaries() {
        // TempoDisplayUpdater is built on throwaway views; only the name view is read.
        TextView text = new TextView(activity);
        TextView name = new TextView(activity);
        TempoDisplayUpdater updater = new TempoDisplayUpdater(text, new SeekBar(activity),
                new ImageButton(activity), new ImageButton(activity), name);
        // Each name appears with its lowest and highest tempo, such as 49 Largo then 50 Lento, or
        // 191 Presto then 192 Prestissimo, so every boundary is crossed.
        int[] tempos = {30, 49, 50, 55, 56, 62, 63, 75, 76, 95, 96, 119, 120, 151, 152, 175, 176, 191, 192, 250};
        String[] names = {"Largo", "Largo", "Lento", "Lento", "Adagio", "Adagio", "Andante", "Andante",
                "Moderato", "Moderato", "Allegretto", "Allegretto", "Allegro", "Allegro", "Vivace", "Vivace",
                "Presto", "Presto", "Prestissimo", "Prestissimo"};
        for (int i = 0; i < tempos.length; i++) {
            // The shared tempo is kept equal to the value passed to invoke.
            AppSettings2.tempo = tempos[i];
            updater.invoke(tempos[i]);
            assertEquals("tempo " + tempos[i], names[i], name.getText().toString());
        }
    }
}
