/*
 * Tests the sound dialogs against a connected PianoStandIn piano, opening each one as its opener
 * does through the param1 argument. setUp connects once, resets the shared AppSettings2 sound
 * values after the connection's sync, and clears the request log. As a result, each test sees only
 * the frames its own clicks produce. A test clicks a button, then compares the piano's recorded
 * requests with frames built by frame(), the stored AppSettings2 value, the activity-scoped view
 * model the dialog posts to, and the enabled state of the step buttons at the ends of each range.
 */
package app.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import java.time.Duration;
import java.util.List;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import app.counter.settings.CounterViewModel;
import app.levels.LevelDialog;
import app.levels.LevelPickerDialog;
import app.levels2.LevelDialogFragment;
import app.levels2.SpeedDialogFragment;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;
import jp.co.ralrovia.adsilent2.MainActivity;
import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.PianoStandIn;
import ui.fragment.listener.NotificationController;

/**
 * The sound dialogs, each opened as its opener does (param1 0 = Home panel, 1 = sound
 * settings) against the stand-in piano: a step or choice sends its frame and reaches the view model,
 * and the step buttons stop at the range ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundDialogsTest {
    private MainActivity activity;
    private PianoStandIn piano;

    @Before
    public void setUp() {
        AppSettings.gatt = null;
        AppSettings.holdGatt = null;
        AppSettings.device = null;
        AppSettings.deviceReady = false;
        AppSettings.writeQueue.clear();
        AppSettings.writeBusy = false;
        AppSettings.savedLength = 0;
        // These four levels are read by the level, speed and picker dialogs, so they start from
        // known values in every test.
        AppSettings2.primaryLevel = 0;
        AppSettings2.secondaryLevel = 4;
        AppSettings2.levelSetting = 7;
        AppSettings2.speedSetting = 3;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        piano = PianoStandIn.install();
        // Same GATT steps as a picker row tap; 700 ms lets the handshake and the sync that follows
        // it finish before the sound values are overwritten.
        BluetoothGatt gatt = piano.device().connectGatt(MyApp.instance, false, AppSettings.callback);
        AppSettings.holdGatt = gatt;
        gatt.connect();
        AppSettings.device = piano.device();
        idle(700);
        // Set after the connection: Home's sync on connect reads the sound from the stand-in
        // (blank answers) into defaultPreset, which would overwrite values set before it.
        SoundData sound = AppSettings2.soundData;
        sound.tone = 0;
        sound.fixedVelocityUp = 0;
        sound.reverbType = 0;
        sound.reverbLevel = 0;
        sound.effectType = 0;
        sound.effectLevel = 0;
        sound.eqBank = 0;
        // The four equalizer gains start at 10, the middle of the 0 to 20 range that the band
        // steps stop at.
        sound.eqLow = 10;
        sound.eqLMid = 10;
        sound.eqHMid = 10;
        sound.eqHigh = 10;
        // Transpose is held raw; the view model reports it minus 64, so 64 means no shift.
        sound.transpose = 64;
        sound.soundPreset = 0;
        // Clearing here leaves only frames produced by the test's own clicks for lastRequest and
        // sent to find.
        piano.requests().clear();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * param1 selects the opener the dialog acts for (0 Home panel, 1 sound settings); the dialog
     * goes under tag SubFragment, and 10 ms lets it create its view.
     */
    private View open(DialogFragment dialog, int param1) {
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "SubFragment");
        idle(10);
        return dialog.requireView();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(10);
    }

    /**
     * Builds a request as the piano records it: bytes before [6] from
     * DeviceProtocol.fillFrameHeader, then command, group and a 1, the arguments from [9], and
     * 0xF7 last. For example, frame(0x0c, 2, 42) is 11 bytes with [6]=0x0c, [7]=2, [8]=1, [9]=42
     * and [10]=0xF7.
     */
    private static byte[] frame(int cmd, int group, int... args) {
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

    /**
     * The most recent request; this throws if nothing was recorded.
     */
    private byte[] lastRequest() {
        List<byte[]> requests = piano.requests();
        return requests.get(requests.size() - 1);
    }

    /**
     * True if any recorded request equals expected byte for byte, wherever it falls in the log.
     */
    private boolean sent(byte[] expected) {
        for (byte[] request : piano.requests()) {
            if (java.util.Arrays.equals(expected, request)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The activity-scoped instance of the view model type, which is where the assertions read the
     * values that the dialogs post.
     */
    private <T extends androidx.lifecycle.ViewModel> T model(Class<T> type) {
        return new ViewModelProvider(activity).get(type);
    }

    @Test
    public void equalizerPresetSendsItsGainsAndMarksTheEq() {
        View root = open(new EqualizerDialogFragment(), 1);
        // The preset buttons stay disabled until the equalizer switch is turned on.
        assertFalse(root.findViewById(R.id.eq_preset_2).isEnabled());
        click(root, R.id.eq_switch);
        click(root, R.id.eq_preset_2);
        // Preset 2 sends its bank number followed by four gains, here 10, 12, 14 and 12.
        assertArrayEquals(frame(0x57, 2, 2, 10, 12, 14, 12), lastRequest());
        assertEquals(2, AppSettings2.soundData.eqBank);
        assertEquals(1, model(CounterViewModel.class).leftTotal.getValue());
    }

    @Test
    public void equalizerBandStepsStopAtTwenty() {
        View root = open(new EqualizerDialogFragment(), 0);
        click(root, R.id.eq_switch);
        // Ten steps take the low band from 10 to 20; the up button must then be disabled while
        // down stays enabled.
        for (int i = 0; i < 10; i++) {
            click(root, R.id.eq_up_low);
        }
        assertArrayEquals(frame(0x57, 2, 0, 20, 10, 10, 10), lastRequest());
        assertFalse(root.findViewById(R.id.eq_up_low).isEnabled());
        assertTrue(root.findViewById(R.id.eq_down_low).isEnabled());
        assertEquals(1, model(NotificationController.class).defaults.getValue());
    }

    @Test
    public void effectTypeAndLevel() {
        View root = open(new PresetFragment(), 0);
        // With the effect level at 0 the decrement button starts disabled.
        assertFalse(root.findViewById(R.id.effect_dec).isEnabled());
        click(root, R.id.effect_switch);
        // Turning the effect on sends type 1 at level 1; choosing type 3 keeps level 1.
        assertArrayEquals(frame(0x0a, 2, 1, 1), lastRequest());
        click(root, R.id.effect_type3);
        assertArrayEquals(frame(0x0a, 2, 3, 1), lastRequest());
        assertEquals(3, model(NotificationController.class).effectType.getValue());
        // Eleven increments take the level from 1 to 12, where the increment button disables.
        for (int i = 0; i < 11; i++) {
            click(root, R.id.effect_inc);
        }
        assertArrayEquals(frame(0x0a, 2, 3, 12), lastRequest());
        assertFalse(root.findViewById(R.id.effect_inc).isEnabled());
        assertTrue(root.findViewById(R.id.effect_dec).isEnabled());
    }

    @Test
    public void reverbTypeAndLevel() {
        View root = open(new IndividualKeySettingsDialog(), 1);
        click(root, R.id.reverb_onoff_btn);
        // Turning reverb on sends type 1, level 1; the type choice then changes only the first
        // argument.
        assertArrayEquals(frame(0x02, 2, 1, 1), lastRequest());
        click(root, R.id.v2_reverb_2);
        assertArrayEquals(frame(0x02, 2, 2, 1), lastRequest());
        assertEquals(2, model(CounterViewModel.class).weight.getValue());
        // v1_reverb_btn1 is disabled at level 1 and becomes enabled once v1_reverb_btn2 has raised
        // the level to 2.
        assertFalse(root.findViewById(R.id.v1_reverb_btn1).isEnabled());
        click(root, R.id.v1_reverb_btn2);
        assertArrayEquals(frame(0x02, 2, 2, 2), lastRequest());
        assertTrue(root.findViewById(R.id.v1_reverb_btn1).isEnabled());
    }

    @Test
    public void toneChoiceOfTheUpperPart() {
        View root = open(new LevelSettingsDialog(), 1);
        RadioGroup group = root.findViewById(R.id.tone_group);
        // The group holds one radio button per entry of KeyNames.tones.
        assertEquals(app.ble.KeyNames.tones.size(), group.getChildCount());
        ((RadioButton) group.getChildAt(5)).performClick();
        idle(10);
        // The sixth button (index 5) must send tone 5 somewhere in the log, since sent() does not
        // depend on the request's position.
        assertTrue(sent(frame(0x76, 2, 0, 5, 0)));
        assertEquals(5, AppSettings2.soundData.tone);
        assertEquals(5, model(CounterViewModel.class).rightCount.getValue());
    }

    @Test
    public void fixedVelocityStopsAt127() {
        // Starting one below the top, a single plus reaches 127 and disables itself.
        AppSettings2.soundData.fixedVelocityUp = 126;
        View root = open(new LevelSettingsDialog(), 1);
        click(root, R.id.velocity_plus);
        assertArrayEquals(frame(0x76, 2, 8, 127, 0), lastRequest());
        // The & 0xff compares the field's low eight bits as an unsigned value.
        assertEquals(127, AppSettings2.soundData.fixedVelocityUp & 0xff);
        assertFalse(root.findViewById(R.id.velocity_plus).isEnabled());
        assertTrue(root.findViewById(R.id.velocity_minus).isEnabled());
    }

    @Test
    public void transposeStepsAndStopsAt40() {
        // From 41, plus sends 42 (shown as 42 - 64 = -22); two minus steps reach 40 (shown as
        // -24), where minus disables.
        AppSettings2.soundData.transpose = 41;
        View root = open(new VelocityDialog(), 0);
        click(root, R.id.transpose_plus);
        assertArrayEquals(frame(0x0c, 2, 42), lastRequest());
        assertEquals(-22, model(NotificationController.class).transpose.getValue());
        click(root, R.id.transpose_minus);
        click(root, R.id.transpose_minus);
        assertArrayEquals(frame(0x0c, 2, 40), lastRequest());
        assertEquals(-24, model(NotificationController.class).transpose.getValue());
        assertFalse(root.findViewById(R.id.transpose_minus).isEnabled());
        assertTrue(root.findViewById(R.id.transpose_plus).isEnabled());
    }

    @Test
    public void storeTheSoundIntoAPreset() {
        View root = open(new SimplePresetDialog(), 0);
        ((RadioGroup) root.findViewById(R.id.preset2_group)).check(3);
        click(root, R.id.preset2_ok);
        assertTrue(sent(frame(0x6a, 3, 3)));
        assertEquals(3, AppSettings2.soundData.soundPreset);
    }

    @Test
    public void resetOnePresetToFactory() {
        View root = open(new PresetPickerDialog(), 0);
        ((RadioGroup) root.findViewById(R.id.rGroup)).check(4);
        click(root, R.id.btnConnect);
        // Resetting preset 4 must send both a group 4 and a group 2 frame carrying 4, and must
        // select that preset.
        assertTrue(sent(frame(0x6a, 4, 4)));
        assertTrue(sent(frame(0x6a, 2, 4)));
        assertEquals(4, AppSettings2.soundData.soundPreset);
    }

    @Test
    public void levelPickerPreviewsAndApplies() {
        View root = open(new LevelPickerDialog(), 0);
        // Picking level 2 only previews it with group 2, so primaryLevel stays 0 until apply sends
        // group 3 with no arguments.
        click(root, R.id.picker_level_2);
        assertArrayEquals(frame(0x71, 2, 2), lastRequest());
        assertEquals(0, AppSettings2.primaryLevel);
        click(root, R.id.picker_apply);
        assertArrayEquals(frame(0x71, 3), lastRequest());
        assertEquals(2, AppSettings2.primaryLevel);
        assertEquals(2, model(KeyboardViewModel.class).mutableValue3.getValue());
    }

    @Test
    public void levelStepsStopAtTenAndCommit() {
        AppSettings2.levelSetting = 9;
        View root = open(new LevelDialogFragment(), 0);
        // From 9 the up step stores 10 but sends 9, one less, and disables itself; confirm sends
        // group 3 and commits 10.
        click(root, R.id.level2_up);
        assertArrayEquals(frame(0x79, 2, 9), lastRequest());
        assertFalse(root.findViewById(R.id.level2_up).isEnabled());
        assertTrue(root.findViewById(R.id.level2_down).isEnabled());
        click(root, R.id.level2_confirm);
        assertArrayEquals(frame(0x79, 3), lastRequest());
        assertEquals(10, AppSettings2.levelSetting);
        assertEquals(10, model(KeyboardViewModel.class).mutableValue13.getValue());
    }

    @Test
    public void speedStepsStopAtOneAndCancelResends() {
        AppSettings2.speedSetting = 2;
        View root = open(new SpeedDialogFragment(), 0);
        // From 2 the down step sends 0, one less than the new setting 1, and disables itself;
        // cancel resends 1 for the original 2 and leaves speedSetting at 2.
        click(root, R.id.speed_down);
        assertArrayEquals(frame(0x7a, 2, 0), lastRequest());
        assertFalse(root.findViewById(R.id.speed_down).isEnabled());
        click(root, R.id.speed_cancel);
        assertArrayEquals(frame(0x7a, 2, 1), lastRequest());
        assertEquals(2, AppSettings2.speedSetting);
    }

    @Test
    public void secondaryLevelStepsStopAtTenAndApply() {
        AppSettings2.secondaryLevel = 9;
        View root = open(new LevelDialog(), 0);
        // From 9 the increment sends 9 for the new level 10 and disables itself; apply sends group
        // 3 and stores 10.
        click(root, R.id.level_inc);
        assertArrayEquals(frame(0x5c, 2, 9), lastRequest());
        assertFalse(root.findViewById(R.id.level_inc).isEnabled());
        click(root, R.id.level_apply);
        assertArrayEquals(frame(0x5c, 3), lastRequest());
        assertEquals(10, AppSettings2.secondaryLevel);
        assertEquals(10, model(KeyboardViewModel.class).mutableValue1.getValue());
    }

    @Test
    public void confirmYesPostsItsResult() {
        String[] answer = new String[1];
        // The dialog's RequestKey argument names the result key it posts under; the listener
        // collects the "Result" string from that bundle.
        activity.getSupportFragmentManager().setFragmentResultListener("TestKey", activity,
                (key, bundle) -> answer[0] = bundle.getString("Result"));
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("TitleKey", "Title");
        args.putString("MessageKey", "Message");
        args.putString("RequestKey", "TestKey");
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "");
        idle(10);
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("Yes", answer[0]);
    }
}
