/*
 * Shows a dialog with two toggle labels for a 0/1 setting kept in AppSettings2.E, plus a calibrate
 * view and a close button. On view creation it reads E into a Ref.IntRef shared by four
 * TemporaryKeyListener instances and paints the toggles to match. It then wires the labels to
 * preview 1 or 0 on the device, the calibrate view to commit and the close button to restore E.
 * updateToggleColors is the one place that paints the pair, and the toggle listeners call it again
 * after each change.
 */
package app.keyboard;

import F.k_2;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.ble.AppSettings2;

import app.levels.ViewModelAccessor;

import app.settings.device.KeyboardViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import E.b_2;
import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import androidx.lifecycle.ViewModelLazy;

import device.protocol.DeviceProtocol;

import jp.co.ralrovia.adsilent2.R;
import D0.p_2;
import D0.q_2;
import A1.g_2;
import A1.h_2;
import A1.l_2;
import A1.n_2;
import L.e;

public final class TemporaryKeysDialogFragment extends q_2 {
    /**
     * Resolved lazily through ViewModelLazy on first getValue(); the commit listener writes the
     * new E into it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KeyboardViewModel.class),
            new ViewModelAccessor(18, this),
            new ViewModelAccessor(20, this));

    /**
     * Both labels are assigned in x() and stay null until then; each later use checks them and
     * throws if one is missing.
     */
    public TextView disableTextView;
    public TextView enableTextView;

    @Override
    public final Dialog U(Bundle savedInstanceState) {
        p_2 dialog = new p_2(this.N(), this.g0);
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        this.W(false);
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

    public final void updateToggleColors(int mode) {
        TextView inactiveTextView;
        Resources resources;
        // Only 1 selects the enable label; 0 and any other value select the disable label. The
        // selected label gets textGray text on R.drawable.mixer_on. The other gets text color -1,
        // which as an ARGB int is opaque white.
        if (mode == 1) {
            TextView enableTextView = this.enableTextView;
            if (enableTextView == null) {
                h_2.j("mEnableTextView");
                throw null;
            }
            enableTextView.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.textGray));
            enableTextView = this.enableTextView;
            if (enableTextView == null) {
                h_2.j("mEnableTextView");
                throw null;
            }
            enableTextView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mixer_on, null));
            TextView disableTextView = this.disableTextView;
            if (disableTextView == null) {
                h_2.j("mDisableTextView");
                throw null;
            }
            disableTextView.setTextColor(-1);
            inactiveTextView = this.disableTextView;
            if (inactiveTextView == null) {
                h_2.j("mDisableTextView");
                throw null;
            }
            resources = this.l();
        } else {
            TextView disableTextView = this.disableTextView;
            if (disableTextView == null) {
                h_2.j("mDisableTextView");
                throw null;
            }
            disableTextView.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.textGray));
            disableTextView = this.disableTextView;
            if (disableTextView == null) {
                h_2.j("mDisableTextView");
                throw null;
            }
            disableTextView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.mixer_on, null));
            TextView enableTextView = this.enableTextView;
            if (enableTextView == null) {
                h_2.j("mEnableTextView");
                throw null;
            }
            enableTextView.setTextColor(-1);
            inactiveTextView = this.enableTextView;
            if (inactiveTextView == null) {
                h_2.j("mEnableTextView");
                throw null;
            }
            resources = this.l();
        }
        // Both branches meet here, so the unselected label's R.drawable.mixer background is set in
        // one place, using the resources picked in that branch.
        inactiveTextView.setBackground(k_2.a(resources, R.drawable.mixer, null));
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        Bundle arguments = this.k;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        X(R.style.dialog_round_corner);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        h_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_calibration, container, false);

        // Every listener built below receives this same counter. It starts at E, so the first
        // painting and the later commit-or-cancel check both begin from the stored value.
        DeviceProtocol midi = new DeviceProtocol(15);
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = AppSettings2.E;

        disableTextView = view.findViewById(R.id.disableTextView);
        enableTextView = view.findViewById(R.id.enableTextView);
        TextView calibrate = view.findViewById(R.id.calibrate);
        ImageButton closeButton = view.findViewById(R.id.closeButton);

        // Painting before any listener is attached shows the stored choice even if the user never
        // taps a toggle.
        updateToggleColors(counter.element);

        // Disableテキストをクリックしたときの処理
        TextView textView = disableTextView;
        // If either toggle label is missing from the inflated layout, this method throws before
        // any listener is attached.
        if (textView != null) {
            // The disableTextView listener is mode 1, which stores 0. The enableTextView listener
            // is mode 0, which stores 1.
            textView.setOnClickListener(
                    new TemporaryKeyListener(counter, this, midi, 1)
            );

            // Enableテキストをクリックしたときの処理
            textView = enableTextView;
            if (textView != null) {
                textView.setOnClickListener(    new TemporaryKeyListener(counter, this, midi, 0));

                // キャリブレーションのテキストをクリックしたときの処理
                calibrate.setOnClickListener(new TemporaryKeyListener(counter, midi, this, 2));

                // 閉じるボタンをクリックしたときの処理
                closeButton.setOnClickListener(new TemporaryKeyListener(counter, midi, this, 3));

                return view;
            } else {
                h_2.j("mEnableTextView");
                throw null;
            }
        } else {
            h_2.j("mDisableTextView");
            throw null;
        }
    }
}
