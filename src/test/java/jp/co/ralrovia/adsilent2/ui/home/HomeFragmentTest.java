/*
 * Each test resets the sound fields of AppSettings2 and the connection fields of AppSettings,
 * installs PianoStandIn, starts MainActivity on the Home screen and runs pending main-looper
 * tasks. Tests that talk to the device call connect(), which links the piano through
 * AppSettings.callback, clears parse and write state, and waits one simulated second. The tests
 * then click or touch views, run the looper, and check the frames the piano recorded through
 * lastRequest. They also check the panel in fragmentAllContainer, the dialog added under the tag
 * SubFragment, or the values in activity-scoped view models.
 */
package jp.co.ralrovia.adsilent2.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.counter.settings.ResetDialogFragment;
import app.counter.settings.SettingsFragment2;
import app.equalizer.EqualizerDialogFragment;
import app.home.ui.PresetColorViewModel;

import java.time.Duration;

import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.fragment.listener.OwnerFragment;
import standin.PianoStandIn;
import ui.fragment.listener.NotificationController;

import static org.robolectric.Shadows.shadowOf;

/** Home screen: mode switch, presets, sync, and the two panels, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private PianoStandIn piano;

    @Before
    public void setUp() {
        // Resetting initialized to false gives each test the same starting sound state and lets
        // the sync test see it set true again.
        AppSettings2.initialized = false;
        AppSettings2.soundData.dual = 0;
        AppSettings2.soundData.soundPreset = 0;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        // Installed before the activity is built, so the piano is present from startup.
        piano = PianoStandIn.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void modeButtonsSendTheirFrameAndSwapThePanel() {
        connect();
        activity.findViewById(R.id.buttonDual).performClick();
        idle();
        // Index 9 is the frame's first argument: 1 after Dual, 0 after Single, each sent as 0x75
        // group 2.
        assertEquals(1, lastRequest(0x75, 2)[9]);
        // The panel in fragmentAllContainer follows the mode: SettingsFragment2 for dual,
        // OwnerFragment for single.
        assertTrue(panel() instanceof SettingsFragment2);

        activity.findViewById(R.id.buttonSingle).performClick();
        idle();
        assertEquals(0, lastRequest(0x75, 2)[9]);
        assertTrue(panel() instanceof OwnerFragment);
    }

    @Test
    public void presetTapSendsItsNumberAndMovesTheHighlight() {
        connect();
        activity.findViewById(R.id.preset3).performClick();
        // Runs the tasks due within 50 simulated milliseconds before the frame and colors are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The preset3 view sends argument 2 as 0x6a group 2, and the highlight moves to
        // preset2Color while preset0Color turns option_unselect.
        assertEquals(2, lastRequest(0x6a, 2)[9]);
        // Scoped to the activity, so the test reads the same instance whose colors the screen set.
        PresetColorViewModel colors = new ViewModelProvider(activity).get(PresetColorViewModel.class);
        assertEquals(R.color.option_select, colors.preset2Color.getValue());
        assertEquals(R.color.option_unselect, colors.preset0Color.getValue());
    }

    @Test
    public void syncFillsTheSinglePanelFromTheDevice() {
        connect();
        // Replies are set before the sync: 4 for 0x6a, tone 7 as the second byte of 0x75, and
        // reverb type 1 as the first byte of 0x02, as the assertions read them.
        piano.setReply(0x6a, 1, new byte[]{4});
        piano.setReply(0x75, 1, new byte[]{0, 7, 0, 0});
        piano.setReply(0x02, 1, new byte[]{1, 3});
        home().syncDeviceState(true);
        idle();
        NotificationController controller = new ViewModelProvider(activity).get(NotificationController.class);
        assertEquals(7, controller.tone.getValue());
        assertEquals(1, controller.reverbType.getValue());
        assertEquals(4, AppSettings2.soundData.soundPreset);
        // The tone label counts from one, so stored tone 7 shows as Tone 8.
        assertEquals("Tone 8", ((TextView) activity.findViewById(R.id.single_tone_text)).getText().toString());
        assertTrue(AppSettings2.initialized);
    }

    @Test
    public void dualOctaveSheetSendsItsFrame() {
        connect();
        activity.findViewById(R.id.buttonDual).performClick();
        idle();
        // The row is touched rather than clicked, and opens a ResetDialogFragment under the tag
        // SubFragment.
        touch(activity.findViewById(R.id.dual_octave_row));
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("SubFragment");
        assertTrue(sheet instanceof ResetDialogFragment);
        // lower part one octave up: stored 3 -> 4, sent as 0x76/02 [3, 4, 0]
        ((ResetDialogFragment) sheet).getDialog().findViewById(R.id.octave_lower_up).performClick();
        idle();
        byte[] frame = lastRequest(0x76, 2);
        assertEquals(3, frame[9]);
        assertEquals(4, frame[10]);
    }

    @Test
    public void singlePanelRowOpensItsDialog() {
        // No connect() here: opening the equalizer dialog is checked with no device linked.
        touch(activity.findViewById(R.id.single_eq_row));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SubFragment") instanceof EqualizerDialogFragment);
    }

    private HomeFragment home() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment panel() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // The panel lives in the activity's own fragment manager, not in the NavHostFragment's
        // child manager.
        return fm.findFragmentById(R.id.fragmentAllContainer);
    }

    /** Connects the app to the stand-in the way the device picker does. */
    private void connect() {
        BluetoothGatt gatt = piano.device().connectGatt(activity.getApplicationContext(), false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        // Clears parse state and pending writes left by earlier tests, so the recorded frames
        // start from this link.
        AppSettings.parseState = 0;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Fails early if one simulated second was not enough for AppSettings to report a device.
        assertNotNull(AppSettings.getDevice());
    }

    private byte[] lastRequest(int cmd, int group) {
        for (int i = piano.requests().size() - 1; i >= 0; i--) {
            byte[] r = piano.requests().get(i);
            // Masking to 0 to 255 lets commands at or above 0x80 match too; the whole frame is
            // returned, so callers index it directly, with [9] as the first argument.
            if ((r[6] & 0xFF) == cmd && r[7] == group) {
                return r;
            }
        }
        // The message names the command in hex, e.g. no request 75/2.
        throw new AssertionError("no request " + Integer.toHexString(cmd) + "/" + group);
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant at (1, 1) in the view's coordinates, dispatched
        // directly so touch listeners see a complete tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing the clock; delayed
        // tasks keep waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
