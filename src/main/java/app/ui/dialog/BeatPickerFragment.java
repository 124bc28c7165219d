/*
 * Bottom-sheet dialog offering three selectable entries plus a reset label and a cancel button,
 * with a KeyboardViewModel created lazily. onCreateView seeds a Ref.IntRef from AppSettings2.gs
 * and highlights that entry. It then gives each entry a BeatClickListener holding the same IntRef,
 * so a tap stores the new index and calls highlightBeat. The reset label gets a
 * SettingsClickListener that also holds this IntRef, and the cancel button gets a
 * DismissClickListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ble.AppSettings2;
import app.ble.SettingsClickListener;
import collections.CollectionUtils;
import app.ui.common.DismissClickListener;
import app.equalizer.ViewModelSupplier;
import jp.co.ralrovia.adsilent2.R;
import app.settings.device.KeyboardViewModel;
import lazy.LazyValue;
import androidx.core.content.res.ResourcesCompat;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import runtime.ClassHandle;
import runtime.ClassLookup;
import runtime.IntHolder;
import runtime.NullChecks;
import base.AppDialog;
import base.DialogFragmentBase;
import res.DrawableLoader;
import res.ThemeHolder;

/**
 * MIDI save format ("Gs") picker: 0 ask on every export, 1 share as recorded, 2 export as GS.
 * Dialog for choosing one of three beats. The choice stays in an IntHolder that the listeners
 */
public final class BeatPickerFragment extends DialogFragmentBase {
    /**
     * Slots for the three entry views, filled in onCreateView. They stay null before that, and
     * highlightBeat skips null slots.
     */
    public final TextView[] beatViews;
    public final LazyValue viewModel;

    public BeatPickerFragment() {
        ClassHandle classHandle = ClassLookup.kotlinClass(KeyboardViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(9, this);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(10, this);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(11, this);
        // The view model is resolved on first access through the store, factory and extras
        // producers, not when the fragment is constructed.
        this.viewModel = new LazyValue(classHandle, storeProducer, factoryProducer, extrasProducer);
        this.beatViews = new TextView[3];
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AppDialog appDialog = new AppDialog(requireCtx(), this.theme);
        // State 3 is the expanded bottom-sheet state. Together with skipCollapsed and the disabled
        // dragging below, the sheet opens fully and cannot be swiped into a collapsed position.
        appDialog.getBehavior().setState(3); appDialog.getBehavior().setSkipCollapsed(true);
        setCancelableFlag(false);
        appDialog.getBehavior().setDraggable(false);
        return appDialog;
    }

    /**
     * Resets all three slots to light text and the bg_cell_1 background, then marks slot i with
     * white text (-1 is opaque white) and bg_cell. i must be 0 to 2 because the array has length
     * 3. For example, highlightBeat(1) styles slot 1 and leaves slots 0 and 2 plain.
     */
    public final void highlightBeat(int i) {
        for (int i2 = 0; i2 < 3; i2++) {
            TextView textView = this.beatViews[i2];
            if (textView != null) {
                textView.setTextColor(requireCtx().getColor(R.color.adpro_lightText));
            }
            TextView textView2 = this.beatViews[i2];
            if (textView2 != null) {
                ThreadLocal threadLocal = ThemeHolder.tempValue;
                Resources resources = resources();
                textView2.setBackground(DrawableLoader.load(resources, R.drawable.bg_cell_1, null));
            }
        }
        TextView textView3 = this.beatViews[i];
        if (textView3 != null) {
            textView3.setTextColor(-1);
        }
        TextView textView4 = this.beatViews[i];
        if (textView4 != null) {
            ThreadLocal threadLocal2 = ThemeHolder.tempValue;
            Resources resources2 = resources();
            textView4.setBackground(DrawableLoader.load(resources2, R.drawable.bg_cell, null));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundle2 = this.arguments;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        setStyleRes(R.style.MyDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParam("inflater", layoutInflater);
        View viewInflate = layoutInflater.inflate(R.layout.dialog_beat_picker, viewGroup, false);
        // A new IntRef is made each time the view is created. The three entry listeners and the
        // reset listener all capture it, so they share one current index. It starts from
        // AppSettings2.gs, which must be 0 to 2 for highlightBeat.
        Ref.IntRef intHolder = new Ref.IntRef();
        intHolder.element = AppSettings2.gs;
        this.beatViews[0] = (TextView) viewInflate.findViewById(R.id.beatSel1);
        this.beatViews[1] = (TextView) viewInflate.findViewById(R.id.beatSel2);
        this.beatViews[2] = (TextView) viewInflate.findViewById(R.id.beatSel3);
        TextView textView = (TextView) viewInflate.findViewById(R.id.beatReset);
        ImageButton imageButton = (ImageButton) viewInflate.findViewById(R.id.beatCancel);
        // Highlighting has to run after the three slots are filled; otherwise the null checks in
        // highlightBeat would skip every view.
        highlightBeat(intHolder.element);
        int i = 0;
        // The counter starts at 0 and becomes the value each listener assigns, so the first view
        // maps to 0, the second to 1 and the third to 2. The negative check only trips on int
        // overflow.
        for (Object obj : CollectionUtils.asList(new TextView[]{this.beatViews[0], this.beatViews[1], this.beatViews[2]})) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            TextView textView2 = (TextView) obj;
            // A missing view gets no listener, but the counter still advances, so later views keep
            // their own indices.
            if (textView2 != null) {
                textView2.setOnClickListener(new BeatClickListener(intHolder, i, this));
            }
            i = i2;
        }
        textView.setOnClickListener(new SettingsClickListener(intHolder, 5, this));
        imageButton.setOnClickListener(new DismissClickListener(5, this));
        return viewInflate;
    }
}
