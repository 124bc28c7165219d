/*
 * Edits the secondary level in a dialog that can only be closed through its own buttons.
 * onCreateView copies AppSettings2.secondaryLevel into a Ref.IntRef that every listener shares.
 * The two LevelStepListener step buttons and the reset button change that value and call
 * updateLevel. The two PresetClickListener buttons either save it to AppSettings2 and the
 * KeyboardViewModel or send the saved value back to the device, then dismiss. updateLevel depends
 * on onCreateView having stored both text views first.
 */
package app.levels;


import app.ble.AppSettings2;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.reflect.KClass;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.runtime.ClassRef;
import app.runtime.ClassRefs;
import app.runtime.IntHolder;
import app.util.LazyValue;
import app.runtime.Checks;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogFragmentBase;

/**
 * A dialog that steps a level between 1 and 10, with 4 as the default.
 */
public final class LevelDialog extends DialogFragmentBase {

    /**
     * Set in onCreateView; updateLevel goes to Checks.throwUninitialized if either text view is
     * still null.
     */
    public TextView levelText;
    public TextView defaultText;
    /**
     * Bound to the host activity's view model store and default factory (ViewModelAccessor indexes
     * 3 and 5), so this is the same KeyboardViewModel that other fragments get from that
     * activity's store.
     */
    public final ViewModelLazy viewModel;

    public LevelDialog() {
        ClassRef kClass = ClassRefs.of(KeyboardViewModel.class);
        ViewModelAccessor supplier = new ViewModelAccessor(3, this);
        ViewModelAccessor supplier1 = new ViewModelAccessor(4, this);
        ViewModelAccessor supplier2 = new ViewModelAccessor(5, this);
        // The store (index 3) and the factory (index 5) go to the lazy view model.
        this.viewModel = new ViewModelLazy(kClass, supplier, supplier2);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialog dialog = new AppDialog(this.requireActivity(), this.themeResId);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        // Neither back press nor dragging closes the sheet, so the dialog is closed through the
        // PresetClickListener buttons, both of which call dismiss.
        this.setCancelable(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    /**
     * Writes the level as a number and fills the second text with a string resource only at the
     * default 4, clearing it otherwise. Level 4 gives "4" plus that label; level 7 gives "7" and
     * an empty label.
     */
    public final void updateLevel(int level) {
        TextView levelText = this.levelText;
        if (levelText != null) {
            levelText.setText(String.valueOf(level));
            String text ="";
            if (level == 4) {
                TextView defaultText = this.defaultText;
                if (defaultText != null) {
                    defaultText.setText(this.getString(2131820586));
                    return;
                }

                Checks.throwUninitialized("mDefaultTextView");
                throw null;
            }

            TextView defaultText = this.defaultText;

            if (defaultText != null) {
                defaultText.setText(text);
            } else {
                Checks.throwUninitialized("mDefaultTextView");
                throw null;
            }

        } else {
            Checks.throwUninitialized("mLevelTextView");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.arguments;
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }

        this.setStyle(2131886091);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNull("inflater", inflater);
        View view = inflater.inflate(2131427403, container, false);
        DeviceProtocol midi = new DeviceProtocol(15);

        // Holds the unsaved level; every listener gets this same object, so a step made by one
        // button is what the preset and reset buttons see.
        Ref.IntRef state = new Ref.IntRef();
        state.element = AppSettings2.secondaryLevel;
        ImageButton decreaseButton = view.findViewById(2131231296);
        ImageButton increaseButton = view.findViewById(2131231297);
        this.levelText = (TextView)view.findViewById(2131231300);
        this.defaultText = (TextView)view.findViewById(2131231295);
        TextView primaryPreset = (TextView)view.findViewById(2131231299);

        ImageButton secondaryPresetButton = view.findViewById(2131231294);
        Button okButton = view.findViewById(2131231298);

        this.updateLevel(state.element);
        // Only the button at a reached limit is disabled: decrease at 1, increase at 10; otherwise
        // both stay enabled.
        if (state.element == 1) {
            decreaseButton.setEnabled(false);
        } else if (state.element == 10) {
            increaseButton.setEnabled(false);
        }

        // Each step listener gets its own button first and the opposite one second. Stepping down
        // to 1 disables decrease, and stepping up from 1 to 2 re-enables it; increase behaves the
        // same at 10 and 9.
        decreaseButton.setOnClickListener(new LevelStepListener(state, decreaseButton, increaseButton, this, midi, 0));
        increaseButton.setOnClickListener(new LevelStepListener(state, increaseButton, decreaseButton, this, midi, 1));
        // The primaryPreset text saves the unsaved level (action 0), and secondaryPresetButton
        // sends the saved level to the device again (any other action); both then dismiss.
        primaryPreset.setOnClickListener(new PresetClickListener(state, midi, this, 0));
        secondaryPresetButton.setOnClickListener(new PresetClickListener(state, midi, this, 1));
        // okButton uses action 2, which resets the level to 4, enables both step buttons and sends
        // 4 to a connected device, but does nothing if the level is already 4.
        okButton.setOnClickListener(new LevelStepListener(state, decreaseButton, increaseButton, this, midi, 2));
        return view;
    }
}
