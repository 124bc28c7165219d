/*
 * Drives the Settings screen inside MainActivity against a PianoStandIn device under Robolectric,
 * with the main looper paused so time only moves when idle is called. setUp clears the static
 * connection state in AppSettings and AppSettings2, builds the activity and switches the bottom
 * bar to Settings. Tests connect through AppSettings.callback, tap rows or dialog buttons, then
 * read back what the device was sent through lastArgs and what was stored in AppSettings2. Each
 * settings dialog shows under the tag "Sub2Fragment"; changing a value sends a group 2 request,
 * and only the dialog's commit button sends group 3.
 */
package jp.co.ralrovia.adsilent2.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.Arrays;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.equalizer.MessageDialogFragment;
import app.keyboard.KeyboardFragment;
import app.keyboard.NoteRepeatDialog;
import app.keyboard.TouchDialog;
import app.midi.ui.SoftEffectDialog;
import app.settings.device.KeyboardDialogFragment;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.PianoStandIn;

/** The Settings screen, run from MainActivity against the stand-in piano. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private PianoStandIn piano;
    private MainActivity activity;

    @Before
    public void setUp() {
        // These statics are shared with the app code, so without this reset an earlier test's
        // gatt, queued writes, busy flag or partial parse would carry into this test's connection.
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        AppSettings2.settingsLoaded = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        piano = PianoStandIn.install();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        // Switching the tab only posts the navigation; the idle(0) below runs it so that
        // settings() finds SettingsFragment as the current destination.
        bar.setSelectedItemId(R.id.navigation_settings);
        idle(0);
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task that falls due;
     * idle(0) runs only tasks that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Connects as the picker's row tap does and lets the handshake and the settings read run. */
    private void connect() {
        // Sets holdGatt before connect() so the callback can find the gatt while the handshake
        // runs; the 700 ms idle gives the handshake and the settings read time to finish.
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        idle(700);
    }

    private SettingsFragment settings() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The primary navigation fragment of the nav host is the shown destination; the cast
        // throws if Settings is not the current tab.
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String label(int id) {
        return ((TextView) settings().requireView().findViewById(id)).getText().toString();
    }

    /** Presses and releases a row, as a finger does. */
    private void tapRow(int id) {
        View row = settings().requireView().findViewById(id);
        long now = SystemClock.uptimeMillis();
        // Down and up share one time stamp at point (1, 1), so the row's touch handling sees a
        // short press inside its bounds, and idle(0) lets the resulting dialog transaction commit.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    private Fragment shown(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private MessageDialogFragment message() {
        // Returns the first MessageDialogFragment in the activity's fragment list, or null when
        // none is shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialogFragment) {
                return (MessageDialogFragment) f;
            }
        }
        return null;
    }

    /** The last request of a command and group the stand-in got, from [9] up to F7, or null. */
    private byte[] lastArgs(int cmd, int group) {
        // Walks newest first, so the most recent matching request wins. Byte 6 holds the command
        // and byte 7 the group, and the last byte is left out: for an 11-byte request this returns
        // only r[9].
        for (int i = piano.requests().size() - 1; i >= 0; i--) {
            byte[] r = piano.requests().get(i);
            if (r[6] == cmd && r[7] == group) {
                return Arrays.copyOfRange(r, 9, r.length - 1);
            }
        }
        return null;
    }

    private void click(Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void connectingReadsTheSettingsAndFillsTheLabels() {
        piano.setReply(27, 1, new byte[]{1});
        piano.setReply(71, 1, new byte[]{1});
        // With a reply of 5 to command 9, the test expects touchLevel 6.
        piano.setReply(9, 1, new byte[]{5});
        connect();
        idle(500);

        assertTrue(AppSettings2.settingsLoaded);
        assertEquals(1, AppSettings2.pinoType);
        assertEquals(6, AppSettings2.touchLevel);
        assertEquals(activity.getString(R.string.settings_piano_upright), label(R.id.settings_text_piano_type));
        assertEquals(activity.getString(R.string.settings_damper_proportional), label(R.id.settings_text_damper));
    }

    @Test
    public void aDeviceThatNeverAnswersShowsTheConnectFailedMessage() {
        // A device is set but no gatt is connected, so nothing answers the progress dialog; after
        // 2000 ms the connect-failed message must be showing and the settings must still be
        // unloaded.
        AppSettings.device = piano.device();
        settings().showProgressDialog();
        idle(2000);

        assertFalse(AppSettings2.settingsLoaded);
        MessageDialogFragment dialog = message();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.connect_failed_message), dialog.requireArguments().getString("MessageKey"));
    }

    @Test
    public void touchPreviewsWithGroup2AndCommitsWithGroup3() {
        connect();
        AppSettings2.touchLevel = 4;
        tapRow(R.id.settings_row_touch);
        Fragment dialog = shown("Sub2Fragment");
        assertTrue(dialog instanceof TouchDialog);

        // Plus only previews: a group 2 request goes out and no group 3 request exists until the
        // default-value button commits, which moves touchLevel from 4 to 5.
        click(dialog, R.id.touch_newPlus);
        assertArrayEquals(new byte[]{4}, lastArgs(0x09, 2));
        assertNull(lastArgs(0x09, 3));
        click(dialog, R.id.touch_default_value);
        assertNotNull(lastArgs(0x09, 3));
        assertEquals(5, AppSettings2.touchLevel);
    }

    @Test
    public void noteRepeatDepthStartsFromTheStoredDepthAndCommitsIt() {
        connect();
        AppSettings2.keyDepth = 1;
        tapRow(R.id.settings_row_note_repeat);
        Fragment dialog = shown("Sub2Fragment");
        assertTrue(dialog instanceof NoteRepeatDialog);
        // The dialog opens on the stored depth, so keyDepth 1 reads "+1"; one plus and the commit
        // store 2.
        assertEquals("+1", ((TextView) dialog.requireView().findViewById(R.id.dnrDepth_Value)).getText().toString());

        click(dialog, R.id.dnrDepth_newPlus);
        assertArrayEquals(new byte[]{4}, lastArgs(0x05, 2));
        click(dialog, R.id.dnrDepth_DefaultValue);
        assertNotNull(lastArgs(0x05, 3));
        assertEquals(2, AppSettings2.keyDepth);
    }

    @Test
    public void softEffectStartsFromTheStoredLevelsAndCommitsThem() {
        connect();
        AppSettings2.levels[0] = 50;
        AppSettings2.levels[1] = 73;
        AppSettings2.levels[2] = 50;
        tapRow(R.id.settings_row_soft_effect);
        Fragment dialog = shown("Sub2Fragment");
        assertTrue(dialog instanceof SoftEffectDialog);
        assertEquals(50, ((SeekBar) dialog.requireView().findViewById(R.id.seek_soft_calibration_1)).getProgress());

        click(dialog, R.id.soft_1_increase);
        // The preview carries the bar's index 0 and its new level 51, one above the stored 50; the
        // apply button then writes 51 into levels[0].
        assertArrayEquals(new byte[]{0, 51}, lastArgs(0x15, 2));
        click(dialog, R.id.midi_apply_soft_calibration);
        assertNotNull(lastArgs(0x15, 3));
        assertEquals(51, AppSettings2.levels[0]);
    }

    @Test
    public void aSoftEffectBarMovedFromEndToEndFreesTheOtherStep() {
        connect();
        AppSettings2.levels[0] = 100;
        tapRow(R.id.settings_row_soft_effect);
        View view = shown("Sub2Fragment").requireView();
        ((SeekBar) view.findViewById(R.id.seek_soft_calibration_1)).setProgress(0);
        // Moving bar 1 from 100 straight to 0 without the step buttons must still update them:
        // increase becomes enabled and decrease disabled, since 0 cannot go lower.
        assertTrue(view.findViewById(R.id.soft_1_increase).isEnabled());
        assertFalse(view.findViewById(R.id.soft_1_decrease).isEnabled());
    }

    @Test
    public void perKeyLevelsPreviewAKeyAndApplyOnce() {
        connect();
        tapRow(R.id.settings_row_per_key);
        Fragment dialog = shown("Sub2Fragment");
        assertTrue(dialog instanceof KeyboardFragment);

        ((SeekBar) dialog.requireView().findViewById(R.id.key_seek_bar)).setProgress(5);
        ((SeekBar) dialog.requireView().findViewById(R.id.level_seek_bar)).setProgress(13);
        // keyOffsets is updated while previewing and the preview sends the key and level {5, 13},
        // but keyStates changes only after the apply button sends group 3.
        assertEquals(3, AppSettings2.keyOffsets[5]);
        assertArrayEquals(new byte[]{5, 13}, lastArgs(0x06, 2));
        click(dialog, R.id.key_label_button);
        assertNotNull(lastArgs(0x06, 3));
        assertEquals(3, AppSettings2.keyStates[5]);
    }

    @Test
    public void theTappedDamperAndTemporaryKeysOptionIsLitStoredAndShown() {
        connect();
        tapRow(R.id.settings_row_damper);
        Fragment damper = shown("Sub2Fragment");
        click(damper, R.id.dt_damper_on_off);
        int lit = activity.getColor(R.color.func_text);
        // The chosen damper option is drawn in the func_text colour; after dt_reset closes the
        // dialog, the settings row shows the damper on/off label.
        assertEquals(lit, ((TextView) damper.requireView().findViewById(R.id.dt_damper_on_off)).getCurrentTextColor());
        click(damper, R.id.dt_reset);
        assertEquals(activity.getString(R.string.settings_damper_on_off), label(R.id.settings_text_damper));

        tapRow(R.id.settings_row_temporary_keys);
        Fragment keys = shown("Sub2Fragment");
        click(keys, R.id.enableTextView);
        // Tapping enableTextView previews {1} with command 0x49, and calibrate closes the dialog
        // with the temporary-keys row reading "on".
        assertArrayEquals(new byte[]{1}, lastArgs(0x49, 2));
        click(keys, R.id.calibrate);
        assertEquals(activity.getString(R.string.settings_on), label(R.id.settings_text_temporary_keys));
    }

    @Test
    public void theKeyboardCheckClosesAndReloadsWhenTheCheckEnds() {
        piano.mode = 0;
        // While this reply starts with 1 the keyboard check dialog stays open under "InitTag"
        // after connecting.
        piano.setReply(0x45, 2, new byte[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        connect();
        assertTrue(shown("InitTag") instanceof KeyboardDialogFragment);
        assertTrue(((DialogFragment) shown("InitTag")).getDialog().isShowing());

        // Once the reply becomes {0}, one second of idling must close the check dialog and finish
        // loading the settings.
        piano.setReply(0x45, 2, new byte[]{0});
        idle(1000);
        assertNull(shown("InitTag"));
        assertTrue(AppSettings2.settingsLoaded);
    }
}
