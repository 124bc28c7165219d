/*
 * Builds a preset list of 17 radio buttons, presets 1 to 16 plus a standard-sound entry, and
 * checks the one equal to AppSettings2.soundData.soundPreset. Radio ids equal list positions 0 to
 * 16. The connect button hands the radio group and this fragment to SettingsClickListener with
 * code 1, and the exit button uses DismissClickListener with code 3. The constructor sets up a
 * holder for PresetColorViewModel from three ViewModelProviderLambda instances that differ only by
 * their numeric code.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ble.AppSettings2;
import app.ble.SettingsClickListener;
import app.home.ui.PresetColorViewModel;
import app.ui.common.DismissClickListener;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PresetPickerDialog extends D0.q_2 {
    public Integer param1;
    public final L.e stateHolder;

    public PresetPickerDialog() {
        // The lambdas are built in store, extras, factory order but passed to L.e as store,
        // factory, extras.
        A1.d_2 viewModelClass = A1.n_2.a(PresetColorViewModel.class);
        ViewModelProviderLambda storeProducer = new ViewModelProviderLambda(12, this);
        ViewModelProviderLambda extrasProducer = new ViewModelProviderLambda(13, this);
        ViewModelProviderLambda factoryProducer = new ViewModelProviderLambda(14, this);
        this.stateHolder = new L.e(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Dialog U(Bundle savedInstanceState) {
        D0.p_2 dialog = new D0.p_2(N(), this.g0);
        // The dialog's behavior is put in state 3, skips the collapsed state and cannot be
        // dragged.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        W(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    @Override
    public void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // param1 gets the int under "param1", or 0 if that key is absent; with no arguments at all
        // it stays null.
        BaseBundle args = this.k;
        if (args != null) {
            this.param1 = Integer.valueOf(args.getInt("param1"));
            args.getString("param2");
        }
        X(R.style.DialogFragmentTheme);
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        A1.h_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.preset_picker_layout, container, false);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rGroup);
        // Pairs a fixed color with the button_green color, chosen by the two state sets listed.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842910}}, new int[]{-7829368, N().getColor(R.color.button_green)});
        // The last label comes from the standard_sound string resource; as the 17th entry it gets
        // radio id 16.
        String[] arr = {"1 (Start Preset)", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", m(R.string.standard_sound)};
        int index = 0;
        while (index < 17) {
            RadioButton radioButton = new RadioButton(i());
            RadioButton radioButton2 = radioButton;
            radioButton2.setText(arr[index]);
            Resources resources = l();
            Context context = i();
            // The current theme is used when a context is available; otherwise null is passed.
            radioButton2.setTextColor(resources.getColor(R.color.button_text, context != null ? context.getTheme() : null));
            radioButton2.setTextSize(18.0f);
            radioButton2.setPadding(10, 30, 0, 30);
            // The id equals the loop index, which is what the soundPreset comparison below relies
            // on; if soundPreset is outside 0 to 16, no button starts checked.
            radioButton2.setId(index);
            radioButton2.setButtonTintList(colorStateList);
            radioGroup.addView(radioButton);
            if (index == AppSettings2.soundData.soundPreset) {
                radioButton2.setChecked(true);
            }
            index++;
        }
        ((Button) view.findViewById(R.id.btnConnect)).setOnClickListener(new SettingsClickListener(radioGroup, 1, this));
        ((ImageButton) view.findViewById(R.id.btnExit)).setOnClickListener(new DismissClickListener(3, this));
        return view;
    }
}
