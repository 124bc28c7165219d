/*
 * Shows a bottom sheet for the transpose setting, which is stored in
 * AppSettings2.soundData.transpose as 40..88 with 64 as zero. x seeds a switch, a value text, a
 * seek bar and three buttons from that byte. It then hands them to VelocitySwitchListener, to
 * ParamSeekBarListener in mode 0 and to StepClickListener objects. The switch and seek bar
 * listeners change the byte and call pushVelocity, which publishes transpose - 64 to one of two
 * activity-scoped view models chosen by mode.
 */
package app.equalizer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ble.AppSettings2;
import app.counter.settings.CounterViewModel;
import device.protocol.DeviceProtocol;
import ui.fragment.listener.NotificationController;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VelocityDialog extends D0.q_2 {
    public final ViewModelLazy midiViewModel;
    public final ViewModelLazy keyViewModel;
    public Integer mode;

    public VelocityDialog() {
        // Ids 0 and 2 give the store and the factory in ViewModelSupplier; the key model below uses
        // 3 and 5 in the same pattern.
        this.midiViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationController.class), new ViewModelSupplier(0, this), new ViewModelSupplier(2, this));
        this.keyViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CounterViewModel.class), new ViewModelSupplier(3, this), new ViewModelSupplier(5, this));
    }

    /**
     * Unlike LevelSettingsDialog, this sheet is built here directly and stays draggable; it opens
     * in state 3 with collapsing skipped.
     */
    @Override
    public final Dialog U(Bundle savedInstanceState) {
        D0.p_2 appDialog = new D0.p_2(N(), this.g0);
        appDialog.getBehavior().setState(3);
        appDialog.getBehavior().setSkipCollapsed(true);
        W(true);
        appDialog.getBehavior().setDraggable(true);
        return appDialog;
    }

    /**
     * Mode 0 sets NotificationController.transpose, while null or any other mode hands the value
     * to CounterViewModel.offset. Example: transpose 70 publishes 6, and the switch-off value 64
     * publishes 0. getValue creates the view model on first use, which needs an attached activity.
     */
    public final void pushVelocity() {
        Integer num = this.mode;
        if (num == null || num.intValue() != 0) {
            CounterViewModel counterViewModel = (CounterViewModel) this.keyViewModel.getValue();
            Integer numValueOf = Integer.valueOf(AppSettings2.soundData.transpose - 64);
            counterViewModel.offset.e(numValueOf);
        } else {
            NotificationController controller = (NotificationController) this.midiViewModel.getValue();
            Integer numValueOf = Integer.valueOf(AppSettings2.soundData.transpose - 64);
            controller.transpose.setValue(numValueOf);
        }
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        BaseBundle arguments = this.k;
        if (arguments != null) {
            this.mode = Integer.valueOf(arguments.getInt("param1"));
            arguments.getString("param2");
        }
        X(2131886091);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        A1.h_2.f("inflater", inflater);
        View inflate = inflater.inflate(2131427421, container, false);
        DeviceProtocol d = new DeviceProtocol(15);
        SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(2131231641);
        TextView textView = (TextView) inflate.findViewById(2131231636);
        SeekBar seekBar = (SeekBar) inflate.findViewById(2131231640);
        ImageButton imageButton = (ImageButton) inflate.findViewById(2131231637);
        ImageButton imageButton2 = (ImageButton) inflate.findViewById(2131231638);
        Button button = (Button) inflate.findViewById(2131231639);
        // The switch shows as on whenever transpose differs from the zero point 64.
        if (AppSettings2.soundData.transpose == 64) {
            switchCompat.setChecked(false);
        } else {
            switchCompat.setChecked(true);
        }
        textView.setEnabled(switchCompat.isChecked());
        textView.setText(AppSettings2.soundData.transpose > 64 ? m(2131820728) + (AppSettings2.soundData.transpose - 64) : String.valueOf(AppSettings2.soundData.transpose - 64));
        seekBar.setEnabled(switchCompat.isChecked());
        // Progress is transpose - 40, so 64 sits at 24, the middle of 0..48. This call and the
        // setChecked calls run before any listener is attached, so opening the dialog sends
        // nothing.
        seekBar.setMax(48);
        seekBar.setProgress(AppSettings2.soundData.transpose - 40);
        // At a range end only one step button is disabled, and both stay enabled in between; with
        // the switch off, both are disabled whatever the progress.
        if (!switchCompat.isChecked()) {
            imageButton.setEnabled(false);
            imageButton2.setEnabled(false);
        } else if (seekBar.getProgress() == 0) {
            imageButton.setEnabled(false);
        } else if (seekBar.getProgress() == seekBar.getMax()) {
            imageButton2.setEnabled(false);
        }
        switchCompat.setOnCheckedChangeListener(new VelocitySwitchListener(textView, seekBar, imageButton, imageButton2, button, this, d));
        // Mode 0 ties this seek bar listener to this dialog and to the value text.
        seekBar.setOnSeekBarChangeListener(new ParamSeekBarListener(d, imageButton, imageButton2, this, textView, 0));
        imageButton.setOnClickListener(new StepClickListener(seekBar, d, 4));
        imageButton2.setOnClickListener(new StepClickListener(seekBar, d, 5));
        button.setEnabled(switchCompat.isChecked());
        button.setOnClickListener(new StepClickListener(seekBar, d, 6));
        return inflate;
    }
}
