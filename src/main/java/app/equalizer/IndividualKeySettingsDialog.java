/*
 * Builds a bottom-sheet dialog with a switch, two type options, a level slider running 0 to 11
 * with two step buttons, and an action button, all reading and writing AppSettings2.soundData.
 * When the fragment is created, w copies "param1" from the arguments into connectionType. The
 * option listeners later read it to choose which of the two view models to update. x inflates the
 * layout and sets each control from the saved reverbType and reverbLevel. It then wires every
 * listener to the same DeviceProtocol instance, so the switch, the options, the step buttons, the
 * slider and the action button all share it.
 */
package app.equalizer;

import android.app.Dialog;
import android.content.Context;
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
import app.ble.AppSettings2;
import app.counter.settings.CounterViewModel;
import device.protocol.DeviceProtocol;
import jp.co.ralrovia.adsilent2.R;
import ui.fragment.listener.NotificationController;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class IndividualKeySettingsDialog extends D0.q_2 {
    /**
     * Provider for the NotificationController. The option listeners update it only when
     * connectionType equals 0.
     */
    public final L.e keyboardModel;
    /**
     * Provider for the CounterViewModel. The option listeners update it when connectionType is
     * null or anything other than 0.
     */
    public final L.e deviceModel;
    /**
     * Stays null until w runs with a non-null bundle. A bundle without "param1" still sets it to
     * 0, because Bundle.getInt returns 0 for a missing key, and that sends updates to
     * keyboardModel.
     */
    public Integer connectionType;

    /**
     * Each model field pairs a class reference with three producers built around this fragment,
     * told apart only by their numeric ids.
     */
    public IndividualKeySettingsDialog() {
        A1.d_2 cls = A1.n_2.a(NotificationController.class);
        ViewModelProviderLambda storeProducer = new ViewModelProviderLambda(18, this);
        ViewModelProviderLambda extrasProducer = new ViewModelProviderLambda(19, this);
        ViewModelProviderLambda factoryProducer = new ViewModelProviderLambda(20, this);
        this.keyboardModel = new L.e(cls, storeProducer, factoryProducer, extrasProducer);

        A1.d_2 cls2 = A1.n_2.a(CounterViewModel.class);
        ViewModelProviderLambda storeProducer2 = new ViewModelProviderLambda(21, this);
        ViewModelProviderLambda extrasProducer2 = new ViewModelProviderLambda(22, this);
        ViewModelProviderLambda factoryProducer2 = new ViewModelProviderLambda(23, this);
        this.deviceModel = new L.e(cls2, storeProducer2, factoryProducer2, extrasProducer2);
    }

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        D0.p_2 dialog = new D0.p_2(N(), g0);
        // The behavior is configured before the dialog is returned, so these settings are in place
        // when the sheet first shows.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        W(true);
        dialog.getBehavior().setDraggable(true);
        return dialog;
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // The "param2" string is read but its result is never kept.
        Bundle bundle = this.k;
        if (bundle != null) {
            this.connectionType = Integer.valueOf(bundle.getInt("param1"));
            bundle.getString("param2");
        }
        // The style is applied here in w, so it is set before U builds the dialog.
        X(R.style.AppBottomSheetDialog);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_fn3_challenge_fragment, container, false);
        // This single instance is handed to every listener created below.
        DeviceProtocol midi = new DeviceProtocol(15);
        SwitchCompat reverb_onoff_btn = (SwitchCompat) view.findViewById(R.id.reverb_onoff_btn);
        TextView tvV1Reverb_1 = (TextView) view.findViewById(R.id.v1_reverb_1);
        TextView tvV1Reverb_2 = (TextView) view.findViewById(R.id.v1_reverb_2);
        TextView v2Reverb_2 = (TextView) view.findViewById(R.id.v2_reverb_2);
        TextView v2Reverb_1 = (TextView) view.findViewById(R.id.v2_reverb_1);
        SeekBar v1Seekbar = (SeekBar) view.findViewById(R.id.v1_reverb_3);
        ImageButton v1_1 = (ImageButton) view.findViewById(R.id.v1_reverb_btn1);
        ImageButton v1_2 = (ImageButton) view.findViewById(R.id.v1_reverb_btn2);
        Button v1Button = (Button) view.findViewById(R.id.v1_reverb_button);
        Context context = N();
        // Only 1 and 2 count as an active type. Any other value, 0 included, takes the last branch
        // and turns the switch off.
        byte reverbType = AppSettings2.soundData.reverbType;
        if (reverbType == 1) {
            reverb_onoff_btn.setChecked(true);
            // -1 is the colour int 0xFFFFFFFF, opaque white, which marks the selected option.
            tvV1Reverb_2.setTextColor(-1);
            tvV1Reverb_2.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(context, R.color.keyboard_on)));
        } else if (reverbType == 2) {
            reverb_onoff_btn.setChecked(true);
            v2Reverb_2.setTextColor(-1);
            v2Reverb_2.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(context, R.color.keyboard_on)));
        } else {
            // The first option is still painted as selected, but it and every other control are
            // disabled and the options are dimmed to 30% alpha until the switch is turned on.
            reverb_onoff_btn.setChecked(false);
            tvV1Reverb_1.setEnabled(false);
            tvV1Reverb_2.setTextColor(-1);
            tvV1Reverb_2.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(context, R.color.keyboard_on)));
            tvV1Reverb_2.setEnabled(false);
            v2Reverb_2.setEnabled(false);
            tvV1Reverb_2.setAlpha(0.3f);
            v2Reverb_2.setAlpha(0.3f);
            v2Reverb_1.setEnabled(false);
            v1Seekbar.setEnabled(false);
            v1_1.setEnabled(false);
            v1_2.setEnabled(false);
        }
        // With a max of 11 the levels run 0 to 11. A saved reverbLevel above 11 is clamped by the
        // SeekBar to 11.
        v1Seekbar.setMax(11);
        v1Seekbar.setProgress(AppSettings2.soundData.reverbLevel);
        // At the ends, the button that would step past the range is disabled: v1_1 at 0 and v1_2
        // at 11. A level of 5 leaves both enabled.
        if (v1Seekbar.getProgress() == 0) {
            v1_1.setEnabled(false);
        } else if (v1Seekbar.getProgress() == 11) {
            v1_2.setEnabled(false);
        }
        // The switch listener receives every dependent control so it can enable or disable them
        // together.
        reverb_onoff_btn.setOnCheckedChangeListener(new PlaybackToggleListener(tvV1Reverb_2, this, v2Reverb_2, tvV1Reverb_1, v2Reverb_1, v1Seekbar, v1_1, v1_2, v1Button, midi));
        // The first argument is the view that gets greyed and the third is the one highlighted.
        // Clicking the first option therefore highlights itself, dims the second, and sets type 1
        // through action 0.
        tvV1Reverb_2.setOnClickListener(new KeyOptionClickListener(v2Reverb_2, this, tvV1Reverb_2, midi, 0));
        // This is the mirror of the line above: action 1 highlights the second option and sets
        // type 2.
        v2Reverb_2.setOnClickListener(new KeyOptionClickListener(tvV1Reverb_2, this, v2Reverb_2, midi, 1));
        v1_2.setOnClickListener(new StepClickListener(v1Seekbar, midi, 3));
        v1_1.setOnClickListener(new StepClickListener(v1Seekbar, midi, 2));
        v1Seekbar.setOnSeekBarChangeListener(new SliderChangeListener(midi, v1_1, v1_2, 1));
        // The button starts enabled only when the switch is on, which means only when the saved
        // type is 1 or 2.
        v1Button.setEnabled(reverb_onoff_btn.isChecked());
        v1Button.setOnClickListener(new ActionClickListener(v1Seekbar, midi, tvV1Reverb_2, 1));
        return view;
    }
}
