/*
 * Builds a preset list of 16 radio buttons for presets 1 to 16 from preset_picker_layout2, with no
 * standard-sound entry. The group and buttons are looked up by numeric ids. A long help snackbar
 * appears over the dialog window when preset 0 is current at view creation, and again through
 * PresetCheckListener whenever radio id 0 is checked. The connect button hands the group to
 * SettingsClickListener with code 2, and the exit button uses DismissClickListener with code 4.
 */
package app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ble.AppSettings2;
import app.ble.SettingsClickListener;
import app.home.ui.PresetColorViewModel;
import app.ui.common.DismissClickListener;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SimplePresetDialog extends D0.q_2 {
    public final L.e stateHolder;

    public SimplePresetDialog() {
        A1.d_2 viewModelClass = A1.n_2.a(PresetColorViewModel.class);
        // Codes 15, 16 and 17 replace the 12 to 14 used by PresetPickerDialog; otherwise the
        // holder is built the same way.
        ViewModelProviderLambda storeProducer = new ViewModelProviderLambda(15, this);
        ViewModelProviderLambda extrasProducer = new ViewModelProviderLambda(16, this);
        ViewModelProviderLambda factoryProducer = new ViewModelProviderLambda(17, this);
        this.stateHolder = new L.e(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Dialog U(Bundle savedInstanceState) {
        D0.p_2 dialog = new D0.p_2(N(), this.g0);
        // The same behavior setup as PresetPickerDialog: state 3, the collapsed state skipped, and
        // no dragging.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        W(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        BaseBundle args = this.k;
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
        X(R.style.DialogFragmentTheme);
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        A1.h_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.preset_picker_layout2, container, false);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(2131231689);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842910}}, new int[]{-7829368, N().getColor(R.color.button_green)});
        // With only these 16 labels, ids run from 0 to 15, so a soundPreset of 16, which
        // PresetPickerDialog shows as the standard-sound entry, leaves nothing checked here.
        String[] arr = {"1 (Start Preset)", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"};
        int index = 0;
        while (index < 16) {
            RadioButton radioButton = new RadioButton(i());
            RadioButton radioButton2 = radioButton;
            radioButton2.setText(arr[index]);
            Resources resources = l();
            Context context = i();
            radioButton2.setTextColor(resources.getColor(R.color.button_text, context != null ? context.getTheme() : null));
            radioButton2.setTextSize(18.0f);
            radioButton2.setPadding(10, 30, 0, 30);
            radioButton2.setId(index);
            radioButton2.setButtonTintList(colorStateList);
            radioGroup.addView(radioButton);
            if (index == AppSettings2.soundData.soundPreset) {
                radioButton2.setChecked(true);
            }
            index++;
        }
        // The help appears at creation only when the current preset is 0, and only if the dialog
        // field read here is already non-null.
        if (AppSettings2.soundData.soundPreset == 0) {
            Dialog dialog = this.m0;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Allowed five lines, the same limit PresetCheckListener uses for this text.
                    Snackbar helpPopup = Snackbar.make(window.getDecorView(), R.string.select_eq_help, Snackbar.LENGTH_LONG);
                    ((TextView) helpPopup.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
                    helpPopup.show();
                }
            }
        }
        // The listener is attached after the loop, so the initial setChecked does not fire it and
        // the help is not shown twice at creation.
        radioGroup.setOnCheckedChangeListener(new PresetCheckListener(this));
        ((Button) view.findViewById(2131231688)).setOnClickListener(new SettingsClickListener(radioGroup, 2, this));
        ((ImageButton) view.findViewById(2131231687)).setOnClickListener(new DismissClickListener(4, this));
        return view;
    }
}
