/*
 * Tests the Bluetooth connection path under Robolectric with a PianoStandIn piano: the action-bar
 * item opens the device picker, a row tap connects or disconnects, and the handshake that follows
 * picks a dialog by the piano's mode and version. Each test first clears the static AppSettings
 * connection state and then builds a fresh MainActivity. Time moves only through idle, which
 * advances the main looper's clock so posted connection steps and fragment transactions run. Some
 * tests use the picker. Others call connect, which repeats the row tap's GATT steps by hand, and
 * then read which dialog fragments are showing.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;

import app.keyboard.KeyboardFragment;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.PianoStandIn;

/** Connecting from the action bar through the device picker, and the handshake. */
@RunWith(RobolectricTestRunner.class)
public class BlePickerTest {
    private PianoStandIn piano;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The connection fields are static and outlive a test, so each is cleared here, along with
        // the picker's shared adapter; the piano is installed before MainActivity is built.
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        AppSettings.parseState = 0;
        BleDeviceDialog.Companion.setAdapter(null);
        piano = PianoStandIn.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the main looper's clock by millis and runs every message that falls due in that
     * span.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The picker is looked up in the child manager of the primary navigation fragment when one
     * exists, else in the activity's own manager.
     */
    private FragmentManager screens() {
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host != null ? host.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    private BleDeviceDialog openPicker() {
        // The menu click opens the picker; 10 ms lets its transaction commit before it is looked
        // up under bleTag.
        shadowOf(activity).clickMenuItem(R.id.ble_connect);
        idle(10);
        BleDeviceDialog picker = (BleDeviceDialog) screens().findFragmentByTag("bleTag");
        assertNotNull(picker);
        return picker;
    }

    private static void tapRow(BleDeviceDialog picker, int row) {
        // Builds the row's view from the list adapter and performs an item click with position and
        // id both set to row, as a tap on that row would.
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void thePickerConnectsAndDisconnects() {
        BleDeviceDialog picker = openPicker();
        assertEquals(1, picker.deviceAdapter.getCount());
        assertEquals(piano.device(), picker.deviceAdapter.getItem(0));

        // Tapping the only row while disconnected connects; 800 ms gives the handshake time to
        // finish and the picker to close itself.
        tapRow(picker, 0);
        idle(800);

        assertTrue(piano.isConnected());
        assertEquals(piano.device(), AppSettings.getDevice());
        assertNull(screens().findFragmentByTag("bleTag"));

        // Tapping the connected device's row a second time disconnects it and clears the stored
        // device.
        picker = openPicker();
        tapRow(picker, 0);
        idle(100);

        assertFalse(piano.isConnected());
        assertNull(AppSettings.getDevice());
    }

    @Test
    public void okClosesThePickerOnlyWhenConnected() {
        BleDeviceDialog picker = openPicker();
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertNotNull(screens().findFragmentByTag("bleTag"));
    }

    /** Connects the way the picker's row tap does and lets the handshake run. */
    private void connect() {
        // holdGatt and device are set by hand because no picker row is tapped; 800 ms then lets
        // the handshake run to its end.
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        idle(800);
    }

    private Fragment shownUnder(String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts as shown only if it is a DialogFragment that still has a Dialog, so
        // one that was dismissed yields null.
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null ? fragment : null;
    }

    @Test
    public void modeZeroOpensTheKeyboardCheck() {
        piano.mode = 0;
        connect();
        assertNotNull(shownUnder("InitTag"));
        assertNull(shownUnder("CalibrationTag"));
    }

    @Test
    public void modeTwoOpensTheCalibration() {
        piano.mode = 2;
        connect();
        assertNotNull(shownUnder("CalibrationTag"));
        assertNull(shownUnder("InitTag"));
        // in calibration mode the sheet's second step posts the result that reloads the screen
        Bundle[] posted = new Bundle[1];
        // The one-element array lets the lambda hand the posted bundle back to the test.
        activity.getSupportFragmentManager().setFragmentResultListener("CalibrationRequestKey", activity, (key, result) -> posted[0] = result);
        shownUnder("CalibrationTag").requireView().findViewById(R.id.calibrationLabel).performClick();
        assertEquals("Yes", posted[0].getString("Result"));
    }

    @Test
    public void modeOneStartsTheScreenWithoutDialogs() {
        // The mode is left as PianoStandIn sets it, which must open neither dialog while more than
        // two requests reach the piano.
        connect();
        assertNull(shownUnder("InitTag"));
        assertNull(shownUnder("CalibrationTag"));
        assertEquals(piano.device(), AppSettings.getDevice());
        assertTrue(piano.requests().size() > 2);
    }

    @Test
    public void oldFirmwareIsDisconnected() {
        // A piano reporting version "0.30" must be dropped by the handshake, with the stored
        // device cleared.
        piano.version = "0.30";
        connect();
        assertFalse(piano.isConnected());
        assertNull(AppSettings.getDevice());
    }

    @Test
    public void aDropDuringCalibrationShowsTheDisconnectAlert() {
        piano.mode = 2;
        connect();
        // The link drops while the calibration sheet is open; the latest dialog must be a showing
        // alert whose message is ble_disconnect_message.
        piano.dropLink();
        idle(10);
        assertNull(AppSettings.getDevice());
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog && alert.isShowing());
        android.widget.TextView message = alert.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.ble_disconnect_message), message.getText().toString());
    }

    @Test
    public void aPlayedKeyMovesTheKeyboardScreensKeyBar() {
        connect();
        KeyboardFragment keyboard = new KeyboardFragment();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        keyboard.setArguments(args);
        // KeyboardFragment is shown directly under tag Sub2Fragment, with empty param1 and param2.
        keyboard.show(activity.getSupportFragmentManager(), "Sub2Fragment");
        idle(10);

        piano.playKey(60);
        idle(10);

        // Note 60 must move the key bar to progress 39, the note number minus 21.
        assertEquals(60 - 21, keyboard.mKeySeekBar.getProgress());
    }
}
