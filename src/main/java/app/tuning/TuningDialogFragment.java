/*
 * Shows a tuning level in a dialog and lets the user step it between -26 and 26, reset it to 0,
 * apply it or cancel. x inflates the layout and copies AppSettings2.tuning into one Ref.IntRef. It
 * hands that same holder, the fragment and a DeviceProtocol to every button's listener, so steps,
 * reset, apply and cancel all act on one working value. TuningStepListener changes that value and
 * calls showLevel, and TuningSetListener compares it with AppSettings2.tuning on apply or cancel.
 * showLevel reads views that only x assigns, so x must run first.
 */
package app.tuning;

import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import device.protocol.DeviceProtocol;

import app.ble.AppSettings2;
import app.ble.KeyNames;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import metronome.LazyViewModelGetter;

import java.util.List;

import app.settings.device.KeyboardViewModel;
import D0.p_2;
import D0.q_2;
import A1.IntRef;

public final class TuningDialogFragment extends q_2 {
    public TextView levelTextView;
    public TextView defaultTextView;
    /**
     * Holds the KeyboardViewModel class and three LazyViewModelGetter objects; TuningSetListener
     * reads the KeyboardViewModel through its getValue.
     */
    public final L.e viewModel;

    public TuningDialogFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(KeyboardViewModel.class);
        LazyViewModelGetter producer = new LazyViewModelGetter(12, this);
        LazyViewModelGetter lazyViewModelGetter = new LazyViewModelGetter(13, this);
        // The three getters differ only in their codes 12, 13 and 14; the getter with code 14 is
        // passed third and the getter with code 13 fourth.
        this.viewModel = new L.e(viewModelClass, producer, new LazyViewModelGetter(14, this), lazyViewModelGetter);
    }

    @Override
    public final Dialog U(Bundle bundle) {
        p_2 dialog = new p_2(N(), g0);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        W(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    /**
     * Offsets the level into KeyNames.levelLabels, so -26 gives index 0, 0 gives 26 and 26 gives
     * 52. The default text is filled only at level 0 and cleared for every other level.
     */
    public final void showLevel(int level) {
        TextView mLevelTextView = this.levelTextView;
        // Both text views stay null until x has assigned them, so calling this earlier throws.
        if (mLevelTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLevelTextView");
            throw null;
        }
        List list = KeyNames.names;
        // Labels start at the lowest level, -26.
        mLevelTextView.setText((CharSequence) KeyNames.levelLabels.get(level + 26));
        if (level == 0) {
            TextView textView = this.defaultTextView;
            if (textView != null) {
                textView.setText(m(2131820586));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDefaultTextView");
                throw null;
            }
        }
        TextView textView2 = this.defaultTextView;
        if (textView2 != null) {
            textView2.setText("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDefaultTextView");
            throw null;
        }
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        Bundle bundle2 = this.k;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        X(2131886091);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131427422, viewGroup, false);
        DeviceProtocol deviceProtocol = new DeviceProtocol(15);
        // The single mutable holder shared by all five listeners; steps change it without touching
        // AppSettings2.tuning, which only the apply case of TuningSetListener writes.
        Ref.IntRef tempTuning = new Ref.IntRef();
        tempTuning.element = AppSettings2.tuning;
        ImageButton imageButton2 = (ImageButton) view.findViewById(2131231669);
        ImageButton imageButton3 = (ImageButton) view.findViewById(2131231670);
        this.levelTextView = (TextView) view.findViewById(2131231673);
        this.defaultTextView = (TextView) view.findViewById(2131231668);
        TextView textView = (TextView) view.findViewById(2131231672);
        ImageButton imageButton4 = (ImageButton) view.findViewById(2131231643);
        Button button = (Button) view.findViewById(2131231671);
        showLevel(tempTuning.element);
        int level = tempTuning.element;
        // Only a button whose limit is already reached starts disabled, e.g. a stored tuning of 26
        // disables up and leaves down enabled; after that TuningStepListener toggles them.
        if (level == -26) {
            imageButton2.setEnabled(false);
        } else if (level == 26) {
            imageButton3.setEnabled(false);
        }
        // Down and up each get their own button first and the opposite one second, so each
        // disables itself at its limit and re-enables the other on leaving it.
        imageButton2.setOnClickListener(new TuningStepListener(tempTuning, imageButton2, imageButton3, this, deviceProtocol, 0));
        imageButton3.setOnClickListener(new TuningStepListener(tempTuning, imageButton3, imageButton2, this, deviceProtocol, 1));
        // Code 0 applies the working value; code 1, on imageButton4, cancels and restores the
        // stored tuning on the device.
        textView.setOnClickListener(new TuningSetListener(tempTuning, deviceProtocol, this, 0));
        imageButton4.setOnClickListener(new TuningSetListener(tempTuning, deviceProtocol, this, 1));
        // Code 2 resets to 0; it takes the down button first and the up button second and enables
        // both.
        button.setOnClickListener(new TuningStepListener(tempTuning, imageButton2, imageButton3, this, deviceProtocol, 2));
        return view;
    }
}
