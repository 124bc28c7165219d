/*
 * Bottom-sheet dialog for choosing a single level from -5 to 5. onCreateView seeds a shared IntRef
 * with AppSettings2.selectedLevel and hands it to StepClickListener and ApplyClickListener
 * instances, which step it, preview it on the device, and commit or discard it; updateLevelText
 * shows the current value. U builds the sheet fully expanded and not draggable.
 */
package app.midi.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelLazy;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

import metronome.LazyViewModelGetter;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import D0.p_2;
import D0.q_2;
import A1.l_2;
import A1.n_2;

public final class LevelDialog extends q_2 {
    /**
     * Holder that ApplyClickListener reads through getValue() to reach the KeyboardViewModel.
     */
    public final L.e viewModel;
    /**
     * Both text views are assigned in onCreateView, and updateLevelText dereferences them, so it
     * must not run before the view exists.
     */
    public TextView mLevelTextView = null;
    public TextView mDefaultTextView = null;

    @Override
    public final Dialog U(Bundle bundle) {
        p_2 result = new p_2(N(), g0);
        // State 3 is the bottom sheet's expanded state, and skipCollapsed keeps the sheet from
        // stopping at the collapsed height.
        result.getBehavior().setState(3);
        result.getBehavior().setSkipCollapsed(true);

        W(false);
        result.getBehavior().setDraggable(false);
        return result;
    }
    
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public LevelDialog() {
        super();
        this.viewModel = new L.e(
            Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
            new LazyViewModelGetter(6, this),
            new LazyViewModelGetter(8, this));
    }

    /**
     * A string resource is put before positive values only, because negative numbers carry their
     * own minus sign: 3 shows that prefix then 3, while -2 shows just -2. At 0 the second view
     * shows another resource; otherwise it is blanked.
     */
    public final void updateLevelText(int tempSoftEffect) {
        StringBuilder s3 = new StringBuilder();

        if (tempSoftEffect > 0) s3.append(this.m(2131820728));
        s3.append(tempSoftEffect);

        this.mLevelTextView.setText(s3.toString());
        if (tempSoftEffect == 0) {
            this.mDefaultTextView.setText(this.m(2131820586));
        } else {
            this.mDefaultTextView.setText("");
        }
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        BaseBundle args = this.k;
        if (args != null) {
            args.getString(ARG_PARAM1);
            args.getString(ARG_PARAM2);
        }

        this.X(2131886091);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        A1.h_2.f("inflater", inflater);
        View view = inflater.inflate(2131427413, container, false);

        DeviceProtocol midi = new DeviceProtocol(15);
        // Working copy of the level, shared by every listener below, so changes are visible to
        // apply and cancel without touching the saved setting.
        Ref.IntRef temp = new Ref.IntRef();
        temp.element = AppSettings2.selectedLevel;
        ImageButton r2 = (ImageButton) view.findViewById(R.id.current_soft_decrease);
        ImageButton a2 = (ImageButton) view.findViewById(R.id.current_soft_increase);
        mLevelTextView = (TextView) view.findViewById(R.id.current_soft_level);
        mDefaultTextView = (TextView) view.findViewById(R.id.current_soft_default);
        TextView b3 = (TextView) view.findViewById(R.id.midi_apply_current_soft);
        ImageButton b1 = (ImageButton) view.findViewById(R.id.midi_cancel_current_soft);
        Button b2 = (Button) view.findViewById(R.id.reset_current_soft);

        this.updateLevelText(temp.element);
        // A level already at an end of the range starts with the button that would pass it
        // disabled; for example, -5 disables decrease.
        if (temp.element == -5) {
            r2.setEnabled(false);
        } else if (temp.element == 5) {
            a2.setEnabled(false);
        }

        // Kind 0 decrements and kind 1 increments; each gets its own button first and the opposite
        // one second, so it can disable itself at a limit and re-enable the other.
        r2.setOnClickListener(new StepClickListener(temp, r2, a2, this, midi, 0));
        a2.setOnClickListener(new StepClickListener(temp, a2, r2, this, midi, 1));

        b3.setOnClickListener(new ApplyClickListener(temp, midi, this, 0));
        b1.setOnClickListener(new ApplyClickListener(temp, midi, this, 1));
        // Kind 2 resets to 0, with decrease passed as the first button and increase as the second
        // so that both are re-enabled.
        b2.setOnClickListener(new StepClickListener(temp, r2, a2, this, midi, 2));
        
        return view;
    }
}
