/*
 * Shows a bottom sheet in which the user steps a level between 1 and 10, previews each step on a
 * connected device, and then keeps or discards it. The view builder x seeds one Ref.IntRef from
 * AppSettings2.levelSetting and hands that same holder, the two step buttons and this fragment to
 * five click listeners, so all of them read and write one pending value. Step listeners call
 * updateLevel to redraw the labels. The two toggle listeners compare the pending value with the
 * saved setting to decide what to store or restore, then close the sheet.
 */
package app.levels2;



import app.ble.AppSettings2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import metronome.LazyViewModelGetter;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import D0.p_2;
import D0.q_2;
import A1.h_2;
import A1.l_2;
import A1.n_2;

public final class LevelDialogFragment extends q_2 {

    /**
     * Shows the pending number; it is assigned only in x, so updateLevel called before the view is
     * built reaches its throw path.
     */
    public TextView levelText;

    /**
     * Shows the default marker string when the pending level is 7 and is blanked for any other
     * level.
     */
    public TextView defaultText;

    /**
     * Lazily obtained KeyboardViewModel; the confirm listener pushes a newly saved level into its
     * mutableValue13.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
            new LazyViewModelGetter(15, this),
            new LazyViewModelGetter(17, this));

    @Override
    public final Dialog U(Bundle bundle) {
        // Opened in state 3 (expanded in BottomSheetBehavior), with collapse skipped and dragging
        // turned off, so the sheet stays fully open and cannot be swiped away.
        p_2 bottomSheetDialog = new p_2(N(), this.g0);
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        W(false);
        bottomSheetDialog.getBehavior().setDraggable(false);
        return bottomSheetDialog;
    }

    /**
     * Writes the number and picks the marker text, e.g. 7 shows "7" with the string resource, 6
     * shows "6" with an empty marker. A null label means x has not run, and the method ends in
     * throw null.
     */
    public final void updateLevel(int level) {
        TextView textView = this.levelText;
        if (textView != null) {
            textView.setText(String.valueOf(level));
            if (level == 7) {
                textView = this.defaultText;
                if (textView != null) {
                    textView.setText(this.m(2131820586));
                } else {
                    h_2.j("mDefaultTextView");
                    throw null;
                }
            } else {
                textView = this.defaultText;
                if (textView != null) {
                    textView.setText("");
                } else {
                    h_2.j("mDefaultTextView");
                    throw null;
                }
            }
        } else {
            h_2.j("mLevelTextView");
            throw null;
        }
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        // Both argument strings are read, but their values are not kept.
        Bundle bundle2 = this.k;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        this.X(2131886091);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        h_2.f("inflater", inflater);
        View view = inflater.inflate(2131427387, container, false);
        DeviceProtocol midi = new DeviceProtocol(15);
        Ref.IntRef mTemp = new Ref.IntRef();
        // Starts from the saved setting, so cancelling without any step finds no difference and
        // sends nothing.
        mTemp.element = AppSettings2.levelSetting;
        ImageButton mIncrementBtn = view.findViewById(2131230890);
        ImageButton mDecrementBtn = view.findViewById(2131230888);
        this.levelText = view.findViewById(2131230894);
        this.defaultText = view.findViewById(2131230889);
        TextView confirmText = view.findViewById(2131230893);
        final ImageButton mLevelBtn = view.findViewById(2131230891);
        Button mDefaultBtn = view.findViewById(2131230892);
        int value = mTemp.element;
        this.updateLevel(mTemp.element);

        // Lower button is disabled at the floor 1 and the raise button at the ceiling 10; the step
        // listeners keep this in sync, and these disabled buttons are what hold the value inside
        // 1..10.
        if (value == 1) {
            mIncrementBtn.setEnabled(false);
        } else if (value == 10) {
            mLevelBtn.setEnabled(false);
        }

        // The button held in mIncrementBtn lowers the value (kind 0) and mLevelBtn raises it (kind
        // 1). Each listener gets its own button first and the opposite one second, so it can
        // disable itself at a bound and re-enable the other.
        mIncrementBtn.setOnClickListener(new LevelStepClickListener(mTemp, mIncrementBtn, mLevelBtn, this, midi, 0));
        mLevelBtn.setOnClickListener(new LevelStepClickListener(mTemp, mLevelBtn, mIncrementBtn, this, midi, 1));
        // confirmText keeps the pending value (kind 0) and mDecrementBtn discards it (kind 1); the
        // default button resets to 7 through the step listener's default branch.
        confirmText.setOnClickListener(new LevelToggleClickListener(mTemp, midi, this, 0));
        mDecrementBtn.setOnClickListener(new LevelToggleClickListener(mTemp, midi, this, 1));
        mDefaultBtn.setOnClickListener(new LevelStepClickListener(mTemp, mIncrementBtn, mLevelBtn, this, midi, 2));
        return view;
    }
}
