/*
 * Bottom-sheet dialog for the key depth value, with 0 marked as the default in showValue.
 * onCreateView seeds a Ref.IntRef working copy and shares it with the listeners.
 * DepthClickListener serves the down, up and OK buttons (modes 0, 1 and 2), and ResetClickListener
 * serves the default and store buttons (modes 0 and 1). Each listener gets this dialog as its
 * owner. The sheet cannot be cancelled or dragged, so closing depends on a call to dismiss().
 */
package app.keyboard;

import jp.co.ralrovia.adsilent2.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import app.ble.AppSettings2;
import app.levels.ViewModelAccessor;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import runtime.IntHolder;
import dialogs.AppDialog;
import dialogs.DialogFragmentBase;
import lifecycle.LazyValue;

/**
 * Dialog for the note repeat level. Edits go to a working copy seeded from
 * AppSettings2.keyDepth. The down button starts disabled at -2 and the up button at 2.
 */
@SuppressWarnings("ALL")
public final class NoteRepeatDialog extends DialogFragmentBase {
    /**
     * Lazily resolved KeyboardViewModel, created once per dialog instance when the field is
     * initialised.
     */
    public final ViewModelLazy viewModel$delegate =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
                    new ViewModelAccessor(21, this),
                    new ViewModelAccessor(23, this));
    public TextView mLevelTextView;
    public TextView mDefaultTextView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialog dialog = new AppDialog(requireContext(), theme);
        // 3 is the bottom sheet's expanded state; skipping the collapsed state and turning off
        // dragging keeps the sheet fully open.
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        // Back press and outside taps no longer dismiss the dialog.
        setCancelable(false);
        dialog.getBehavior().setDraggable(false);

        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public void showValue(int value) {
        String valueS;
        // Positive values get the value_mode prefix, so 2 shows value_mode followed by "2"; zero
        // and negative values show only the number, so -1 shows "-1".
        if (value > 0) {
            valueS = getString(R.string.value_mode) + value;
            mLevelTextView.setText(valueS);
        } else {
            valueS = String.valueOf(value);
            mLevelTextView.setText(valueS);
        }

        // The default marker appears only for 0, which also takes the plain-number branch above
        // and shows "0".
        valueS = "";
        if (value == 0)
            valueS = getString(R.string.value_default);
        mDefaultTextView.setText(valueS);
    }

    /**
     * No-argument constructor, as the framework recreates fragments through one.
     */
    public NoteRepeatDialog() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = arguments;

        if (bundle != null) {
            String ignorableParam1 = bundle.getString("param1");
            String ignorableParam2 = bundle.getString("param2");
        }

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View dialogView = inflater.inflate(
                R.layout.dialog_set_note_repeat, container, false);
        final DeviceProtocol midi = new DeviceProtocol(15);
        // The copy is seeded from AppSettings2.keyDepth. Each created view gets a fresh copy, so a
        // rebuilt view starts from the stored setting again.
        final Ref.IntRef mTempNoteRepeat = new Ref.IntRef();

        mTempNoteRepeat.element = AppSettings2.keyDepth;

        ImageButton btnDown = dialogView.findViewById(R.id.dnrDepth_newMinus);
        ImageButton btnUp = dialogView.findViewById(R.id.dnrDepth_newPlus);
        mLevelTextView = dialogView.findViewById(R.id.dnrDepth_Value);
        mDefaultTextView = dialogView.findViewById(R.id.dnrDepth_Default);
        TextView btnDefault = dialogView.findViewById(R.id.dnrDepth_DefaultValue);
        ImageButton btnStore = dialogView.findViewById(R.id.dnrDepth_Store);
        Button btnOk = dialogView.findViewById(R.id.dnrDepth_newOK);

        showValue(mTempNoteRepeat.element);

        // Only an initial value at an end of the range disables a button; a middle value leaves
        // both enabled.
        if (mTempNoteRepeat.element == -2)
            btnDown.setEnabled(false);
        else if (mTempNoteRepeat.element == 2)
            btnUp.setEnabled(false);

        btnDown.setOnClickListener(
                new DepthClickListener(mTempNoteRepeat, btnDown,
                        btnUp, this, midi, 0));
        btnUp.setOnClickListener(
                new DepthClickListener(mTempNoteRepeat, btnUp,
                        btnDown, this, midi, 1));
        btnDefault.setOnClickListener(
                new ResetClickListener(mTempNoteRepeat, midi, this, 0));
        btnStore.setOnClickListener(
                new ResetClickListener(mTempNoteRepeat, midi, this, 1));
        btnOk.setOnClickListener(
                new DepthClickListener(mTempNoteRepeat, btnDown,
                        btnUp, this, midi, 2));

        return dialogView;
    }
}
