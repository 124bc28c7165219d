/*
 * Bottom-sheet dialog for choosing between two piano types. onCreateView seeds a pending value
 * from the global setting, styles the two choice buttons through highlightSelection, and attaches
 * PinoTypeClickListener to both choices and the apply button so that they share that pending
 * value. Only apply commits the value. onCreateDialog builds the sheet so that it skips the
 * collapsed state and cannot be cancelled or swiped away, leaving the close and apply buttons to
 * end it.
 */
package app.tuning;

import jp.co.ralrovia.adsilent2.R;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.ui.common.DismissClickListener;
import androidx.core.content.res.ResourcesCompat;
import colors.ColorUtils;
import drawables.DrawableLoader;
import drawables.ThemeHolder;
import androidx.lifecycle.ViewModelLazy;
import metronome.LazyViewModelGetter;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import runtime.Reflection;
import app.ble.AppSettings2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.settings.device.KeyboardViewModel;
import runtime.IntHolder;
import sheets.AppDialog;
import sheets.DialogFragmentBase;

public final class PinoTypeDialog extends DialogFragmentBase {
    /**
     * KeyboardViewModel is created lazily on its first getValue; PinoTypeClickListener reads it
     * only when apply changes the type.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
            new LazyViewModelGetter(9, this),
            new LazyViewModelGetter(11, this));

    public TextView mUprightTextView;
    public TextView mGrandTextView;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = mArguments;
        if (arguments != null) {
            String param1 = arguments.getString("param1");
            String param2 = arguments.getString("param2");
        }
        // onCreateDialog passes mTheme to AppDialog, so the theme must be set here, before the
        // dialog is built.
        setTheme(2131886091);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(
                2131427405,
                viewGroup,
                false);

        // Selection held until the apply button is pressed
        Ref.IntRef mTempPinoType = new Ref.IntRef();
        mTempPinoType.element = AppSettings2.pinoType;

        mGrandTextView = (TextView) rootView.findViewById(R.id.piano_type_grand_button);
        mUprightTextView = (TextView) rootView.findViewById(R.id.piano_type_upright_button);
        TextView applyTextView = (TextView) rootView.findViewById(R.id.piano_type_apply_button);
        ImageButton closeImageButton = (ImageButton) rootView.findViewById(R.id.piano_type_close_image_button);

        // highlightSelection reads both text views, so it must run after both are found; called
        // earlier, it would throw.
        highlightSelection(mTempPinoType.element);

        if (mGrandTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGrandTextView");
            throw null;
        }
        // The grand button gets kind 0 and the upright button kind 1, so a pending value of 0
        // records a grand tap.
        mGrandTextView.setOnClickListener(new PinoTypeClickListener(mTempPinoType, this, 0));
        if (mUprightTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUprightTextView");
            throw null;
        }
        mUprightTextView.setOnClickListener(new PinoTypeClickListener(mTempPinoType, this, 1));

        applyTextView.setOnClickListener(new PinoTypeClickListener(mTempPinoType, this, 2));

        // The close button never receives the pending value, so closing leaves the stored type
        // unchanged.
        closeImageButton.setOnClickListener(new DismissClickListener(8, this));

        return rootView;
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The behaviour is set to state 3 with skipCollapsed, so the sheet does not rest in the
        // collapsed position.
        AppDialog dialog = new AppDialog(requireContext(), mTheme);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);

        // Not cancelable and not hideable: back presses, outside taps and swipe-down do not close
        // the sheet.
        setCancelable(false);
        dialog.getBehavior().setHideable(false);

        return dialog;
    }


    /**
     * Value 0 gives the upright button the colour resource and drawable 2131165456, and gives the
     * grand button white text with drawable 2131165457. Any other value swaps those roles, so 1
     * and 2 look the same.
     */
    public final void highlightSelection(int result) {
        if (result == 0) {
            if (mUprightTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUprightTextView");
                throw null;
            }
            mUprightTextView.setTextColor(ColorUtils.getColor(
                    requireContext(),
                    2131034139));
            Resources resources = getResources();
            ThreadLocal cache = ThemeHolder.cache;
            mUprightTextView.setBackground(
                    DrawableLoader.getDrawable(
                            resources,
                            2131165456,
                            null));
            if (mGrandTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGrandTextView");
                throw null;
            }
            // -1 as an ARGB colour int is opaque white.
            mGrandTextView.setTextColor(-1);
            mGrandTextView.setBackground(
                    DrawableLoader.getDrawable(
                            getResources(),
                            2131165457,
                            null));
        } else {
            if (mGrandTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGrandTextView");
                throw null;
            }
            mGrandTextView.setTextColor(ColorUtils.getColor(
                    requireContext(),
                    2131034139));
            Resources resources = getResources();
            ThreadLocal cache = ThemeHolder.cache;
            mGrandTextView.setBackground(
                    DrawableLoader.getDrawable(
                            resources,
                            2131165456,
                            null));
            if (mUprightTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUprightTextView");
                throw null;
            }
            mUprightTextView.setTextColor(-1);
            mUprightTextView.setBackground(
                    DrawableLoader.getDrawable(
                            getResources(),
                            2131165457,
                            null));
        }
    }
}
