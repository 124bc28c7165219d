/*
 * Bottom-sheet dialog for the keyboard touch level stored in AppSettings2.touchLevel. onCreateView
 * seeds a Ref.IntRef working copy from that setting and shares it with two listeners.
 * TouchClickListener steps it between 1 and 8 or resets it to 4, sending each change to the
 * device. TouchFinishListener commits or discards the copy and dismisses. Listeners redraw through
 * showValue, so levelView and defaultView must be bound in onCreateView first.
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
public final class TouchDialog extends DialogFragmentBase {
    /**
     * Lazily resolved KeyboardViewModel; TouchFinishListener reads it to publish a stored level.
     */
    public final LazyValue viewModel;
    public TextView levelView;
    public TextView defaultView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppDialog dialog = new AppDialog(requireContext(), theme);

        // 3 is the bottom sheet's expanded state; with the collapsed state skipped and dragging
        // off, the sheet opens fully and stays put.
        dialog.getBehavior().setState(3);

        dialog.getBehavior().setSkipCollapsed(true);
        // Back press and outside taps do not close the dialog; closing goes through
        // TouchFinishListener's dismiss().
        setCancelable(false);
        dialog.getBehavior().setDraggable(false);

        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public void showValue(int value) {
        levelView.setText(String.valueOf(value));

        // The level always shows as a plain number; only 4, the reset target of
        // TouchClickListener, adds the value_default marker.
        String valueS = (4 == value) ?
                getString(R.string.value_default) : "";

        defaultView.setText(valueS);
    }

    public TouchDialog() {
        LazyValue set = new LazyValue(
                Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
                new ViewModelAccessor(27, this),
                new ViewModelAccessor(29, this));
        viewModel = set;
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
        View dialogView = inflater.inflate(R.layout.dialog_touch, container, false);
        final DeviceProtocol midi = new DeviceProtocol(15);
        // One working copy per created view, shared by all five listeners, so the finish listeners
        // see every step made by the others.
        final Ref.IntRef mTempTouch = new Ref.IntRef();

        mTempTouch.element = AppSettings2.touchLevel;

        ImageButton btnDown = dialogView.findViewById(R.id.touch_newMinus);
        ImageButton btnUp = dialogView.findViewById(R.id.touch_newPlus);
        levelView = dialogView.findViewById(R.id.touch_value);
        defaultView = dialogView.findViewById(R.id.touch_default);
        TextView btnDefault = dialogView.findViewById(R.id.touch_default_value);
        ImageButton btnStore = dialogView.findViewById(R.id.touch_store);
        Button btnOk = dialogView.findViewById(R.id.touch_newOK);

        showValue(mTempTouch.element);

        // Only a value at a range end disables a button here; later changes are handled by the
        // click listeners at the boundaries.
        if (mTempTouch.element == 1)
            btnDown.setEnabled(false);
        else if (mTempTouch.element == 8)
            btnUp.setEnabled(false);

        btnDown.setOnClickListener(
                new TouchClickListener(mTempTouch, btnDown, btnUp, this, midi, 0));
        // The up listener receives btnUp first and btnDown second, the reverse of the down
        // listener, so each disables its own button at its own limit.
        btnUp.setOnClickListener(
                new TouchClickListener(mTempTouch, btnUp, btnDown, this, midi, 1));
        // The view with the default-value id gets the mode 0 finish listener, which commits the
        // level; the store button gets mode 1, which resends the stored level. Both dismiss the
        // dialog.
        btnDefault.setOnClickListener(
                new TouchFinishListener(mTempTouch, midi, this, 0));
        btnStore.setOnClickListener(
                new TouchFinishListener(mTempTouch, midi, this, 1));
        // The OK button gets reset mode 2 of TouchClickListener, which sets the level to 4 and
        // keeps the dialog open.
        btnOk.setOnClickListener(
                new TouchClickListener(mTempTouch, btnDown, btnUp, this, midi, 2));

        return dialogView;
    }
}
