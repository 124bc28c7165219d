/*
 * Handles two reset buttons, chosen by mode. Mode 0 resets the equalizer: it moves the preset
 * highlight to button 0, sets the four SoundData gains and the AppSettings2 copies to 10, moves
 * the bars, updates a view model and sends the gains. Any other mode resets both octave values of
 * ResetDialogFragment to 3, updates its labels, step buttons and view model, and sends two
 * packets. Fields are cast by mode, so callers must pass matching types in matching positions.
 */
package app.equalizer;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import app.counter.settings.CounterViewModel;
import app.counter.settings.ResetDialogFragment;
import device.protocol.DeviceProtocol;
import ui.fragment.listener.NotificationController;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.support.FragmentLookup;

public final class ResetClickListener implements View.OnClickListener {
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final Object lastArg;

    /**
     * In mode 0, obj is the preset button list, obj2 the EqualizerDialogFragment, the four views
     * the seek bars and obj3 the DeviceProtocol. In any other mode, obj and obj2 are the two value
     * labels, the views are ImageButtons and obj3 is the ResetDialogFragment.
     */
    public ResetClickListener(Object obj, Object obj2, View view, View view2, View view3, View view4, Object obj3, int i) {
        this.mode = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
        this.lastArg = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.fourthView;
        View view3 = this.thirdView;
        View view4 = this.secondView;
        View view5 = this.firstView;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        Object obj3 = this.lastArg;
        switch (this.mode) {
            case 0:
                List<Button> list = (List) obj2;
                A1.h_2.f("$presetButton", list);
                EqualizerDialogFragment equalizerDialogFragment = (EqualizerDialogFragment) obj;
                A1.h_2.f("this$0", equalizerDialogFragment);
                A1.h_2.f("$midi", (DeviceProtocol) obj3);
                SoundData soundData = AppSettings2.soundData;
                byte b = soundData.eqBank;
                // This is the same preset hand-off as after a drag: a selected bank other than 0
                // loses its highlight and button 0 takes it.
                if (b != 0) {
                    list.get(b).setTextColor(-7829368);
                    list.get(soundData.eqBank).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(equalizerDialogFragment.requireContext(), 2131034161)));
                    soundData.eqBank = (byte) 0;
                    list.get(0).setTextColor(-1);
                    list.get(soundData.eqBank).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(equalizerDialogFragment.requireContext(), 2131034158)));
                }
                // 10 is the flat position, the same value the dialog checks to show the switch as
                // off.
                soundData.eqLow = (byte) 10;
                soundData.eqLMid = (byte) 10;
                soundData.eqHMid = (byte) 10;
                soundData.eqHigh = (byte) 10;
                // The separate AppSettings2 gain fields are reset too, so both copies hold 10.
                AppSettings2.eqLowGain = (byte) 10;
                AppSettings2.eqLowMid = (byte) 10;
                AppSettings2.eqMidGain = (byte) 10;
                AppSettings2.eqHighGain = (byte) 10;
                ((SeekBar) view5).setProgress(soundData.eqLow);
                ((SeekBar) view4).setProgress(soundData.eqLMid);
                ((SeekBar) view3).setProgress(soundData.eqHMid);
                ((SeekBar) view2).setProgress(soundData.eqHigh);
                // Each setProgress above that changes a bar fires its BandSeekListener, which
                // rewrites the value, refreshes the label and step buttons and may send its own
                // packet.
                Integer num = equalizerDialogFragment.presetIndex;
                // Stores 0 in the settings view model when presetIndex is 0 and in the presets
                // view model otherwise, the same split that applyGains makes.
                if (num != null && num.intValue() == 0) {
                    ((NotificationController) equalizerDialogFragment.settingsDelegate.getValue()).setDefaults(0);
                } else {
                    ((CounterViewModel) equalizerDialogFragment.presetsDelegate.getValue()).leftTotal.setValue(Integer.valueOf(0));
                }
                // eqBank is 0 by this point, so the device gets bank 0 with four gains of 10.
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPacketFour(soundData.eqBank, soundData.eqLow, soundData.eqLMid, soundData.eqHMid, soundData.eqHigh);
                    return;
                }
                return;
            default:
                // In the octave reset both values become 3, and the labels show 0 because they
                // display the value minus 3.
                ResetDialogFragment resetDialogFragment = (ResetDialogFragment) obj3;
                A1.h_2.f("this$0", resetDialogFragment);
                SoundData soundData2 = AppSettings2.soundData;
                soundData2.octaveLo = (byte) 3;
                soundData2.octaveUp = (byte) 3;
                ((TextView) obj2).setText(String.valueOf(0));
                ((TextView) obj).setText(String.valueOf(soundData2.octaveUp - ((byte) 3)));
                ((ImageButton) view5).setEnabled(false);
                ((ImageButton) view4).setEnabled(true);
                ((ImageButton) view3).setEnabled(true);
                ((ImageButton) view2).setEnabled(false);
                resetDialogFragment.getViewModel().setLeftDelta(soundData2.octaveLo);
                resetDialogFragment.getViewModel().setRightDelta(soundData2.octaveUp);
                // One packet is sent per octave value, and only while a device is connected.
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendTripleB((byte) 3, soundData2.octaveLo, (byte) 0);
                    DeviceProtocol.sendTripleB((byte) 2, soundData2.octaveUp, (byte) 0);
                    return;
                }
                return;
        }
    }
}
