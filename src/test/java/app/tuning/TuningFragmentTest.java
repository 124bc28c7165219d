/*
 * Tests the tuning screens opened from the Settings tab: master tuning, piano type and the
 * tuning-curve editor, including curve export and import. setUp clears the three tuning tables and
 * their custom modes, mounts external storage, builds MainActivity and switches to the Settings
 * tab. A test presses a Settings row, clicks inside the dialog that opens, and checks the
 * arguments of the last frame sent for a command and group, and the shared AppSettings2 values.
 * Only tests that check frames call connect; the curve file tests work without a link.
 */
package app.tuning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.equalizer.MessageDialogFragment;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import standin.PianoStandIn;

/** Master tuning, piano type and the tuning-curve editor, from the Settings screen. */
@RunWith(RobolectricTestRunner.class)
public class TuningFragmentTest {
    private PianoStandIn piano;
    private MainActivity activity;

    @Before
    public void setUp() {
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        // The editor works on tuningTables[t] and customModes[t] for t in 0..2, and edits the key
        // at selectedKey, so all of these start at 0.
        AppSettings2.selectedKey = 0;
        for (int t = 0; t < 3; t++) {
            AppSettings2.customModes[t] = 0;
            Arrays.fill(AppSettings2.tuningTables[t], 0);
        }
        // A mounted state lets getExternalFilesDir return a directory for the curve files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        piano = PianoStandIn.install();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_settings);
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void connect() {
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        // Same GATT steps as a picker row tap; 1000 ms lets the handshake finish before a row is
        // opened.
        idle(1000);
    }

    private SettingsFragment settings() {
        // The Settings screen is the primary navigation fragment inside the nav host.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment open(int rowId) {
        View row = settings().requireView().findViewById(rowId);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (1,1) with one timestamp form a press without movement; the dialog
        // it opens is found under tag SubFragment.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
        return activity.getSupportFragmentManager().findFragmentByTag("SubFragment");
    }

    private void click(Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle(0);
    }

    private byte[] lastArgs(int cmd, int group) {
        // Walks from the newest request back, returning the bytes between [9] and the closing byte
        // of the first match; null means no such request was sent.
        for (int i = piano.requests().size() - 1; i >= 0; i--) {
            byte[] r = piano.requests().get(i);
            if (r[6] == cmd && r[7] == group) {
                return Arrays.copyOfRange(r, 9, r.length - 1);
            }
        }
        return null;
    }

    private String message() {
        // Returns the MessageKey of the first MessageDialogFragment found, or null when none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialogFragment) {
                return f.requireArguments().getString("MessageKey");
            }
        }
        return null;
    }

    /** Chooses "load from file" and answers the file picker with the given name. */
    private void load(TuningFragment tuning, String name) {
        // The menu listener is driven directly with a RoboMenuItem; the picker's answer is then
        // posted as the CurveFile result on the editor's parent manager.
        new MenuItemClickListener(tuning).onMenuItemClick(new RoboMenuItem(R.id.miLoadFromFile));
        idle(0);
        Bundle result = new Bundle();
        result.putString("Result", name);
        tuning.getParentFragmentManager().setFragmentResult("CurveFile", result);
        idle(0);
    }

    @Test
    public void masterTuningPreviewsEachStepAndSetStoresIt() {
        connect();
        AppSettings2.tuning = 0;
        Fragment dialog = open(R.id.settings_row_tuning);
        assertTrue(dialog instanceof TuningDialogFragment);

        click(dialog, R.id.tuning_up);
        // One step up from 0 previews with group 2 carrying 27; set then sends group 3 and stores
        // 1.
        assertArrayEquals(new byte[]{27}, lastArgs(0x01, 2));
        click(dialog, R.id.tuning_set);
        assertNotNull(lastArgs(0x01, 3));
        assertEquals(1, AppSettings2.tuning);
    }

    @Test
    public void pianoTypeAppliesUprightWithItsFrame() {
        connect();
        AppSettings2.pinoType = 0;
        Fragment dialog = open(R.id.settings_row_piano_type);
        assertTrue(dialog instanceof PinoTypeDialog);

        click(dialog, R.id.piano_type_upright_button);
        click(dialog, R.id.piano_type_apply_button);
        // Upright is only selected by its button; apply sends command 27, group 2 with 1 and
        // stores pinoType 1.
        assertArrayEquals(new byte[]{1}, lastArgs(27, 2));
        assertEquals(1, AppSettings2.pinoType);
    }

    @Test
    public void aLevelStepSendsFrame7WithTheLevelInTwoNibbles() {
        connect();
        // customModes[0] set to 1 before opening so the editor works on table 0.
        AppSettings2.customModes[0] = 1;
        TuningFragment tuning = (TuningFragment) open(R.id.settings_row_tuning_curve);

        click(tuning, R.id.buttonLevelPlus);
        // The step raises key 0 of table 0 from 0 to 1 and sends command 0x07 with the five
        // asserted arguments.
        assertEquals(1, AppSettings2.tuningTables[0][0]);
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0}, lastArgs(0x07, 2));
    }

    @Test
    public void aSavedCurveLoadsBackTheSame88Values() {
        AppSettings2.customModes[0] = 1;
        TuningFragment tuning = (TuningFragment) open(R.id.settings_row_tuning_curve);
        int[] curve = new int[88];
        // Key k gets k - 44, so the curve runs from -44 at key 0 to 43 at key 87, covering
        // negative and positive values.
        for (int k = 0; k < 88; k++) {
            curve[k] = k - 44;
            AppSettings2.tuningTables[0][k] = curve[k];
        }
        File dir = tuning.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        tuning.exportTable(new File(dir, "mine.crv").getPath());
        // Clearing the table before loading means the equality can only come from the file.
        Arrays.fill(AppSettings2.tuningTables[0], 0);

        load(tuning, "mine.crv");
        assertArrayEquals(curve, AppSettings2.tuningTables[0]);
    }

    @Test
    public void aFileOfTheWrongSizeIsRefused() throws IOException {
        AppSettings2.customModes[0] = 1;
        TuningFragment tuning = (TuningFragment) open(R.id.settings_row_tuning_curve);
        File dir = tuning.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "short.crv"))) {
            // A 10-byte file is not the size of an 88-key curve, so loading must show
            // tuning_invalid_file and leave the table untouched.
            out.write(new byte[10]);
        }

        load(tuning, "short.crv");
        assertEquals(activity.getString(R.string.tuning_invalid_file), message());
        assertEquals(0, AppSettings2.tuningTables[0][0]);
    }

    @Test
    public void closeAndRevertRestoresTheSnapshot() {
        AppSettings2.customModes[0] = 1;
        // Set before opening, so the editor's snapshot holds 5 when the step raises the value to
        // 6; buttonMenu must put back 5.
        AppSettings2.tuningTables[0][0] = 5;
        TuningFragment tuning = (TuningFragment) open(R.id.settings_row_tuning_curve);

        click(tuning, R.id.buttonLevelPlus);
        assertEquals(6, AppSettings2.tuningTables[0][0]);
        click(tuning, R.id.buttonMenu);
        assertEquals(5, AppSettings2.tuningTables[0][0]);
    }
}
