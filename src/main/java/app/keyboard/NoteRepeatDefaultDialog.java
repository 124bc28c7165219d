/*
 * Bottom-sheet dialog for the note repeat default value, with steps kept between 5 and 19 and 19
 * as the default. onCreateView seeds a shared Ref.IntRef from AppSettings2.noteRepeatValue and
 * hands it to every button listener. NoteRepeatClickListener steps or resets the value and calls
 * back into showValue. NoteRepeatFinishListener either writes it to AppSettings2 and the
 * KeyboardViewModel or resends the stored value, then dismisses. levelView and defaultView must be
 * bound in onCreateView before showValue runs.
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

@SuppressWarnings("ALL")
public final class NoteRepeatDefaultDialog extends DialogFragmentBase {
    /**
     * Lazily resolved KeyboardViewModel; NoteRepeatFinishListener reads it through getValue() to
     * publish a stored value.
     */
    public final ViewModelLazy viewModel;
    public TextView levelView;
    public TextView defaultView;
    /**
     * Default value, set to 19 in the constructor; the reset listener and showValue compare
     * against it.
     */
    public final int defaultValue;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialog dialog = new AppDialog(requireContext(), theme);

        // 3 is the bottom sheet's expanded state; with the collapsed state skipped and dragging
        // turned off, the sheet opens fully and stays open.
        dialog.getBehavior().setState(3);

        dialog.getBehavior().setSkipCollapsed(true);
        // Back press and outside taps do not close the dialog; it closes when a finish listener
        // calls dismiss().
        setCancelable(false);
        dialog.getBehavior().setDraggable(false);

        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public void showValue(int value) {
        // The default value is shown as the value_none text at size 18, any other value as its
        // number at 48; for example 19 shows value_none and 12 shows "12".
        String defaultS = this.defaultValue == value ?
                getString(R.string.value_none) : String.valueOf(value);

        levelView.setTextSize(this.defaultValue == value ? 18.0F : 48.0F);
        levelView.setText(defaultS);

        String valueS = "";
        // 19 is written directly here, while the level text compares with defaultValue, which is
        // also 19, so the marker appears exactly when the level text shows value_none.
        if (value == 19)
            valueS = getString(R.string.value_default);

        defaultView.setText(valueS);
    }

    public NoteRepeatDefaultDialog() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
                new ViewModelAccessor(24, this),
                new ViewModelAccessor(26, this));
        defaultValue = 19;
    }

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
        View dialogView = inflater.inflate(R.layout.dialog_set_note_repeat_default, container, false);
        final DeviceProtocol midi = new DeviceProtocol(15);
        // Each created view gets one working copy shared by all five listeners, so steps
        // accumulate and the finish listeners compare that same value with the stored setting.
        final Ref.IntRef mTempNoteRepeat = new Ref.IntRef();

        mTempNoteRepeat.element = AppSettings2.noteRepeatValue;

        ImageButton btnDown = dialogView.findViewById(R.id.default_depth_newMinus);
        ImageButton btnUp = dialogView.findViewById(R.id.default_depth_newPlus);
        levelView = dialogView.findViewById(R.id.default_depth_Value);
        defaultView = dialogView.findViewById(R.id.default_depth_none);
        TextView btnDefault = dialogView.findViewById(R.id.default_depth_DefaultValue);
        ImageButton btnStore = dialogView.findViewById(R.id.default_depth_Store);
        Button btnOk = dialogView.findViewById(R.id.default_depth_newOK);

        showValue(mTempNoteRepeat.element);

        // Buttons start enabled; only a value at a range end disables one here, after which the
        // click listeners toggle them at the boundaries.
        if (mTempNoteRepeat.element == 5)
            btnDown.setEnabled(false);
        else if (mTempNoteRepeat.element == 19)
            btnUp.setEnabled(false);

        btnDown.setOnClickListener(
                new NoteRepeatClickListener(mTempNoteRepeat, btnDown, btnUp, this, midi, 0));
        btnUp.setOnClickListener(
                new NoteRepeatClickListener(mTempNoteRepeat, btnUp, btnDown, this, midi, 1));
        // The view with the DefaultValue id gets the mode 0 finish listener, which stores the
        // working copy; the Store button gets mode 1, which resends the stored value. Both dismiss
        // the dialog.
        btnDefault.setOnClickListener(
                new NoteRepeatFinishListener(mTempNoteRepeat, midi, this, 0));
        btnStore.setOnClickListener(
                new NoteRepeatFinishListener(mTempNoteRepeat, midi, this, 1));
        // The OK button gets the reset form of NoteRepeatClickListener, which sets the working
        // copy back to 19 without closing the dialog.
        btnOk.setOnClickListener(
                new NoteRepeatClickListener(mTempNoteRepeat, this, btnDown, btnUp, midi));

        return dialogView;
    }
}
