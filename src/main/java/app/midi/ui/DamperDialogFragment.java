/*
 * Shows a bottom sheet for choosing between two damper-effect values, 0 and 1, with a preview that
 * is stored only on request. onCreateView copies AppSettings2.damperEffect into an IntRef and
 * highlights the matching option. It then wires that IntRef and one DeviceProtocol into four
 * DamperClickListener instances. The listeners call back into updateToggleViews, dismiss and the
 * lazily resolved KeyboardViewModel. Both TextView fields must be set in onCreateView before
 * updateToggleViews can run, because it throws on either one being null.
 */
package app.midi.ui;

import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.core.content.res.ResourcesCompat;

import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

import metronome.LazyViewModelGetter;

import lazy.LazyValue;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import runtime.IntHolder;
import runtime.NullChecks;
import runtime.TypeRef;
import runtime.TypeRefs;
import dialog.AppDialog;
import dialog.DialogFragmentBase;
import res.DrawableLoader;
import res.ThemeHolder;

public final class DamperDialogFragment extends DialogFragmentBase {
    /**
     * Resolved on first getValue(); DamperClickListener mode 2 reads it to publish a newly stored
     * effect. The getters built with 3, 4 and 5 are passed in the order 3, 5, 4.
     */
    public final LazyValue viewModel;
    /**
     * Null until onCreateView assigns it, and every access checks it through throwUninitialized.
     */
    public TextView mProportionalTextView;
    public TextView mOnOffTextView;

    public DamperDialogFragment() {
        TypeRef typeRef = TypeRefs.forClass(KeyboardViewModel.class);
        LazyViewModelGetter lazyViewModelGetter = new LazyViewModelGetter(3, this);
        LazyViewModelGetter lazyViewModelGetter2 = new LazyViewModelGetter(4, this);
        LazyViewModelGetter lazyViewModelGetter3 = new LazyViewModelGetter(5, this);
        this.viewModel = new LazyValue(typeRef, lazyViewModelGetter, lazyViewModelGetter3, lazyViewModelGetter2);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Built with the fragment's theme, which onCreate sets. In the fragment lifecycle,
        // onCreate runs before onCreateDialog.
        AppDialog appDialog = new AppDialog(requireContext(), this.theme);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED. Together with skipCollapsed, the
        // non-draggable sheet and setCancelable(false), the sheet opens fully and closes only when
        // a listener calls dismiss.
        appDialog.getBehavior().setState(3);
        appDialog.getBehavior().setSkipCollapsed(true);
        setCancelable(false);
        appDialog.getBehavior().setDraggable(false);
        return appDialog;
    }

    /**
     * A value of 1 highlights the proportional view, and 0 (the on/off option that its click
     * stores) highlights the on/off view. The highlighted view gets func_text colour and bg_item_select, and the other gets
     * white text and bg_item_unselect. Throws if called before onCreateView has set both views.
     */
    public final void updateToggleViews(int i) {
        TextView textView;
        Resources resources;
        // Any non-zero value takes the proportional branch, not only 1.
        if (i != 0) {
            TextView textView2 = this.mProportionalTextView;
            if (textView2 == null) {
                NullChecks.throwUninitialized("mProportionalTextView");
                throw null;
            }
            textView2.setTextColor(requireContext().getColor(R.color.func_text));
            TextView textView3 = this.mProportionalTextView;
            if (textView3 == null) {
                NullChecks.throwUninitialized("mProportionalTextView");
                throw null;
            }
            Resources resources2 = getResources();
            textView3.setBackground(DrawableLoader.load(resources2, R.drawable.bg_item_select, null));
            TextView textView4 = this.mOnOffTextView;
            if (textView4 == null) {
                NullChecks.throwUninitialized("mOnOffTextView");
                throw null;
            }
            // -1 is the ARGB colour int 0xFFFFFFFF, opaque white.
            textView4.setTextColor(-1);
            textView = this.mOnOffTextView;
            if (textView == null) {
                NullChecks.throwUninitialized("mOnOffTextView");
                throw null;
            }
            resources = getResources();
        } else {
            TextView textView5 = this.mOnOffTextView;
            if (textView5 == null) {
                NullChecks.throwUninitialized("mOnOffTextView");
                throw null;
            }
            textView5.setTextColor(requireContext().getColor(R.color.func_text));
            TextView textView6 = this.mOnOffTextView;
            if (textView6 == null) {
                NullChecks.throwUninitialized("mOnOffTextView");
                throw null;
            }
            Resources resources3 = getResources();
            textView6.setBackground(DrawableLoader.load(resources3, R.drawable.bg_item_select, null));
            TextView textView7 = this.mProportionalTextView;
            if (textView7 == null) {
                NullChecks.throwUninitialized("mProportionalTextView");
                throw null;
            }
            textView7.setTextColor(-1);
            textView = this.mProportionalTextView;
            if (textView == null) {
                NullChecks.throwUninitialized("mProportionalTextView");
                throw null;
            }
            resources = getResources();
        }
        // The shared tail: each branch leaves textView and resources pointing at the view that was
        // not chosen, and that view gets the unselected background here.
        textView.setBackground(DrawableLoader.load(resources, R.drawable.bg_item_unselect, null));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = this.arguments;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        // Set in onCreate so it is in place before onCreateDialog builds the AppDialog.
        setTheme(R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.dialog_damper, viewGroup, false);
        // One instance is passed to all four listeners.
        DeviceProtocol deviceProtocol = new DeviceProtocol(15);
        Ref.IntRef intHolder = new Ref.IntRef();
        // The preview starts from the stored effect, so the listeners' compare-before-send checks
        // are against the current value.
        intHolder.element = AppSettings2.damperEffect;
        this.mOnOffTextView = (TextView) inflate.findViewById(R.id.dt_damper_on_off);
        this.mProportionalTextView = (TextView) inflate.findViewById(R.id.dt_damper_proportional);
        TextView textView = (TextView) inflate.findViewById(R.id.dt_reset);
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.dt_close);
        // Runs after both TextView fields are assigned above. Called earlier, it would throw.
        updateToggleViews(intHolder.element);
        TextView textView2 = this.mOnOffTextView;
        if (textView2 == null) {
            NullChecks.throwUninitialized("mOnOffTextView");
            throw null;
        }
        textView2.setOnClickListener(new DamperClickListener(intHolder, this, deviceProtocol, 0));
        TextView textView3 = this.mProportionalTextView;
        if (textView3 == null) {
            NullChecks.throwUninitialized("mProportionalTextView");
            throw null;
        }
        textView3.setOnClickListener(new DamperClickListener(intHolder, this, deviceProtocol, 1));
        // dt_reset gets mode 2, which stores the preview and dismisses. dt_close gets mode 3,
        // which reverts and dismisses. Both use the constructor with swapped parameter order.
        textView.setOnClickListener(new DamperClickListener(intHolder, deviceProtocol, this, 2));
        imageButton.setOnClickListener(new DamperClickListener(intHolder, deviceProtocol, this, 3));
        return inflate;
    }
}
