/*
 * Builds the equalizer sheet, which has four band seek bars, each with a dB label and down and up
 * step buttons, plus four preset buttons, an on/off switch and a reset button. The view setup
 * reads the shared SoundData to set positions, labels, highlights and enabled states. Only after
 * that does it attach the listeners that write back to SoundData and send packets:
 * BandSeekListener, ProgressStepListener, PresetSelectListener, PresetCheckedListener and
 * ResetClickListener. Gains run from 0 to 20, and presetIndex, read from the arguments, picks
 * which view model applyGains and the reset listener update.
 */
package app.equalizer;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.ble.AppSettings2;
import app.ble.SoundData;
import app.counter.settings.CounterViewModel;
import device.protocol.DeviceProtocol;
import ui.fragment.listener.NotificationController;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.collections.CollectionUtils;
import app.common.EqualizerDialogFragmentKt;
import app.support.FragmentLookup;
import app.util.LazyValue;
import app.dialog.AppDialog;
import app.dialog.DialogFragmentBase;

public final class EqualizerDialogFragment extends DialogFragmentBase {
    // Four rows of four band gains; 10 stands for 0 dB.
    public static final byte[][] PRESET_GAINS = {{10, 10, 10, 10}, {14, 12, 9, 12}, {10, 12, 14, 12}, {10, 10, 12, 14}};
    /**
     * This holds the "param1" argument. A value of 0 sends updates to the settings view model;
     * null, when no arguments were given, or any other value sends them to the presets view model.
     */
    public Integer presetIndex;
    /**
     * Both view models come through ViewModelLazy, so each is only obtained when applyGains or the
     * reset listener first reads it.
     */
    public final ViewModelLazy settingsDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationController.class), new ViewModelProviderLambda(6, this), new ViewModelProviderLambda(8, this));
    public final ViewModelLazy presetsDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelProviderLambda(9, this), new ViewModelProviderLambda(11, this));

    /**
     * Formats a raw gain as its offset from 10. For example, 14 gives an extra prefix in front of
     * "4 dB", 10 gives "0 dB", and 3 gives "-7 dB" with no prefix.
     */
    public final void showGainLabel(TextView textView, byte b) {
        StringBuilder sb = new StringBuilder();
        if (b > ((byte) 10)) {
            sb.append(m(2131820728));
        }
        // Subtracting one byte from another gives an int, so the signed difference is appended.
        sb.append(b - ((byte) 10));
        sb.append(" dB");
        textView.setText(sb.toString());
    }

    /**
     * Updates one view model, never both: the presets model when presetIndex is null or not 0, and
     * the settings model when it is 0.
     */
    public final void applyGains() {
        Integer num = this.presetIndex;
        if (num == null || num.intValue() != 0) {
            CounterViewModel counterViewModel = (CounterViewModel) this.presetsDelegate.getValue();
            counterViewModel.leftTotal.setValue(EqualizerDialogFragmentKt.defaultValue());
            return;
        }
        ((NotificationController) this.settingsDelegate.getValue()).setDefaults(DefaultsKt.defaultValue());
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        Bundle arguments = this.k;
        // Arguments are optional; without them presetIndex stays null.
        if (arguments != null) {
            this.presetIndex = arguments.getInt("param1");
            arguments.getString("param2");
        }
        X(2131886091);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        A1.h_2.f("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(2131427391, viewGroup, false);
        // Every listener created below shares this one DeviceProtocol instance.
        DeviceProtocol deviceProtocol = new DeviceProtocol(15);
        SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(2131230999);
        TextView textView = (TextView) inflate.findViewById(2131230988);
        TextView textView2 = (TextView) inflate.findViewById(2131230987);
        TextView textView3 = (TextView) inflate.findViewById(2131230986);
        TextView textView4 = (TextView) inflate.findViewById(2131230985);
        SeekBar seekBar = (SeekBar) inflate.findViewById(2131230992);
        SeekBar seekBar2 = (SeekBar) inflate.findViewById(2131230991);
        SeekBar seekBar3 = (SeekBar) inflate.findViewById(2131230990);
        SeekBar seekBar4 = (SeekBar) inflate.findViewById(2131230989);
        TextView textView5 = (TextView) inflate.findViewById(2131230998);
        TextView textView6 = (TextView) inflate.findViewById(2131230997);
        TextView textView7 = (TextView) inflate.findViewById(2131230996);
        TextView textView8 = (TextView) inflate.findViewById(2131230995);
        Button button = (Button) inflate.findViewById(2131230983);
        Button button2 = (Button) inflate.findViewById(2131230980);
        Button button3 = (Button) inflate.findViewById(2131230981);
        Button button4 = (Button) inflate.findViewById(2131230982);
        // The preset buttons are listed in bank order, so index n is the button for eqBank n.
        List asList = CollectionUtils.asList(button, button2, button3, button4);
        Button button5 = (Button) inflate.findViewById(2131230984);
        ImageButton imageButton = (ImageButton) inflate.findViewById(2131230978);
        ImageButton imageButton2 = (ImageButton) inflate.findViewById(2131230976);
        ImageButton imageButton3 = (ImageButton) inflate.findViewById(2131230972);
        ImageButton imageButton4 = (ImageButton) inflate.findViewById(2131230974);
        ImageButton imageButton5 = (ImageButton) inflate.findViewById(2131230979);
        ImageButton imageButton6 = (ImageButton) inflate.findViewById(2131230977);
        ImageButton imageButton7 = (ImageButton) inflate.findViewById(2131230973);
        ImageButton imageButton8 = (ImageButton) inflate.findViewById(2131230975);
        switchCompat.setChecked(true);
        button5.setEnabled(true);
        SoundData soundData = AppSettings2.soundData;
        // The switch starts on and is turned off only when all four gains sit at 10, so a flat
        // curve shows the equalizer as off and disables reset.
        if (soundData.eqLow == ((byte) 10) && soundData.eqLMid == ((byte) 10) && soundData.eqHMid == ((byte) 10) && soundData.eqHigh == ((byte) 10)) {
            switchCompat.setChecked(false);
            button5.setEnabled(false);
        }
        // This listener is attached after the setChecked calls above, so those calls do not fire
        // it.
        switchCompat.setOnCheckedChangeListener(new PresetCheckedListener(asList, this, seekBar, seekBar2, seekBar3, seekBar4, textView5, textView6, textView7, textView8, button, textView, textView2, textView3, textView4, button2, button3, button4, button5, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8));
        // When the switch is off, the labels, bars, value texts and preset buttons are all
        // disabled.
        textView.setEnabled(switchCompat.isChecked());
        textView2.setEnabled(switchCompat.isChecked());
        textView3.setEnabled(switchCompat.isChecked());
        textView4.setEnabled(switchCompat.isChecked());
        seekBar.setEnabled(switchCompat.isChecked());
        seekBar2.setEnabled(switchCompat.isChecked());
        seekBar3.setEnabled(switchCompat.isChecked());
        seekBar4.setEnabled(switchCompat.isChecked());
        textView5.setEnabled(switchCompat.isChecked());
        textView6.setEnabled(switchCompat.isChecked());
        textView7.setEnabled(switchCompat.isChecked());
        textView8.setEnabled(switchCompat.isChecked());
        button.setEnabled(switchCompat.isChecked());
        button2.setEnabled(switchCompat.isChecked());
        button3.setEnabled(switchCompat.isChecked());
        button4.setEnabled(switchCompat.isChecked());
        // Each bar spans 0 to 20 and its progress is the raw gain, so 10 sits in the middle.
        seekBar.setMax(20);
        seekBar.setProgress(soundData.eqLow);
        seekBar2.setMax(20);
        seekBar2.setProgress(soundData.eqLMid);
        seekBar3.setMax(20);
        seekBar3.setProgress(soundData.eqHMid);
        seekBar4.setMax(20);
        seekBar4.setProgress(soundData.eqHigh);
        showGainLabel(textView5, soundData.eqLow);
        showGainLabel(textView6, soundData.eqLMid);
        showGainLabel(textView7, soundData.eqHMid);
        showGainLabel(textView8, soundData.eqHigh);
        // The button whose index equals eqBank is highlighted only while the switch is on; with
        // the switch off, every preset is drawn unselected.
        for (int i = 0; i < 4; i++) {
            Button button6;
            int colorRes;
            if (switchCompat.isChecked() && i == AppSettings2.soundData.eqBank) {
                ((Button) asList.get(i)).setTextColor(-1);
                button6 = (Button) asList.get(i);
                colorRes = 2131034158;
            } else {
                ((Button) asList.get(i)).setTextColor(-7829368);
                button6 = (Button) asList.get(i);
                colorRes = 2131034161;
            }
            button6.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes)));
        }
        // Every step button first follows the switch, and the checks below then disable only the
        // end a band has reached.
        imageButton.setEnabled(switchCompat.isChecked());
        imageButton2.setEnabled(switchCompat.isChecked());
        imageButton3.setEnabled(switchCompat.isChecked());
        imageButton4.setEnabled(switchCompat.isChecked());
        imageButton5.setEnabled(switchCompat.isChecked());
        imageButton6.setEnabled(switchCompat.isChecked());
        imageButton7.setEnabled(switchCompat.isChecked());
        imageButton8.setEnabled(switchCompat.isChecked());
        SoundData soundData2 = AppSettings2.soundData;
        // Range limits are applied only while bank 0 is selected. For example, eqLow 0 disables
        // imageButton, the low band's down button, and eqLow 20 disables imageButton5, its up
        // button.
        if (soundData2.eqBank == 0) {
            byte b = soundData2.eqLow;
            if (b == 0) {
                imageButton.setEnabled(false);
            } else if (b == 20) {
                imageButton5.setEnabled(false);
            }
            byte b2 = soundData2.eqLMid;
            if (b2 == 0) {
                imageButton2.setEnabled(false);
            } else if (b2 == 20) {
                imageButton6.setEnabled(false);
            }
            byte b3 = soundData2.eqHMid;
            if (b3 == 0) {
                imageButton3.setEnabled(false);
            } else if (b3 == 20) {
                imageButton7.setEnabled(false);
            }
            byte b4 = soundData2.eqHigh;
            if (b4 == 0) {
                imageButton4.setEnabled(false);
            } else if (b4 == 20) {
                imageButton8.setEnabled(false);
            }
        }
        int i2 = 0;
        // i2 counts 0 to 3 in bar order and becomes bandIndex, so the first bar drives eqLow and
        // the last drives eqHigh.
        for (Object obj : CollectionUtils.asList(seekBar, seekBar2, seekBar3, seekBar4)) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ((SeekBar) obj).setOnTouchListener(new ParentTouchListener(0));
            ((SeekBar) obj).setOnSeekBarChangeListener(new BandSeekListener(i2, this, textView5, imageButton, imageButton5, textView6, imageButton2, imageButton6, textView7, imageButton3, imageButton7, textView8, imageButton4, imageButton8, deviceProtocol, asList));
            i2 = i3;
        }
        // The down buttons are imageButton to imageButton4 and the up buttons imageButton5 to
        // imageButton8, each paired with its own band's bar.
        imageButton.setOnClickListener(new ProgressStepListener(seekBar, asList, this, deviceProtocol, 3));
        imageButton2.setOnClickListener(new ProgressStepListener(seekBar2, asList, this, deviceProtocol, 4));
        imageButton3.setOnClickListener(new ProgressStepListener(seekBar3, asList, this, deviceProtocol, 5));
        imageButton4.setOnClickListener(new ProgressStepListener(seekBar4, asList, this, deviceProtocol, 6));
        imageButton5.setOnClickListener(new ProgressStepListener(seekBar, asList, this, deviceProtocol, 7));
        imageButton6.setOnClickListener(new ProgressStepListener(seekBar2, asList, this, deviceProtocol, 0));
        imageButton7.setOnClickListener(new ProgressStepListener(seekBar3, asList, this, deviceProtocol, 1));
        imageButton8.setOnClickListener(new ProgressStepListener(seekBar4, asList, this, deviceProtocol, 2));
        int i4 = 0;
        // Each preset button's listener gets i4, 0 to 3, which matches the button's position in
        // asList.
        for (Object obj2 : CollectionUtils.asList(button, button2, button3, button4)) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ((Button) obj2).setOnClickListener(new PresetSelectListener(i4, asList, this, seekBar, seekBar2, seekBar3, seekBar4, textView5, textView6, textView7, textView8, deviceProtocol));
            i4 = i5;
        }
        // Mode 0 of ResetClickListener is the equalizer reset.
        button5.setOnClickListener(new ResetClickListener(asList, this, seekBar, seekBar2, seekBar3, seekBar4, deviceProtocol, 0));
        return inflate;
    }

    @Override
    public final Dialog U(Bundle bundle) {
        AppDialog appDialog = new AppDialog(N(), this.g0);
        appDialog.getBehavior().setState(3);
        appDialog.getBehavior().setSkipCollapsed(true);
        W(true);
        appDialog.getBehavior().setDraggable(true);
        return appDialog;
    }
}
