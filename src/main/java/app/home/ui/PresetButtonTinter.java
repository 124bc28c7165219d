/*
 * Applies an observed Integer color resource id to one preset button. invoke resolves the id
 * against the fragment's Context through ColorUtils.getColor, installs the result as a
 * single-color background tint, sets the text color by comparing the raw id, and returns
 * NoResult.INSTANCE. A tinter acts only on the button given to its constructor.
 */
package app.home.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;

import core.NoResult;

import kotlin.jvm.functions.Function1;

import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;

import androidx.core.content.ContextCompat;
import core.NoResult;
import app.marker.ValueHandler;
import util.ColorUtils;

/**
 * Tints a preset button with the observed color resource; the text turns
 * white for one color resource and gray for all others.
 */
public final class PresetButtonTinter implements Function1 {
    /**
     * Picks a branch in invoke. All sixteen branches run identical steps, so the outcome depends
     * only on button and the incoming value.
     */
    public final int kind;
    /**
     * The button that every call tints; it is fixed at construction.
     */
    public final Button button;
    /**
     * Supplies the Context used to resolve colors, so it must be attached to a host whenever
     * invoke runs.
     */
    public final HomeFragment fragment;

    /**
     * Takes the kind last, unlike the other handlers in this package, which take it first.
     */
    public PresetButtonTinter(Button button, HomeFragment homeFragment, int i) {
        this.kind = i;
        this.button = button;
        this.fragment = homeFragment;
    }

    /**
     * Receives the value as Object because Function1 is used raw. A value that is not an Integer
     * fails the cast with ClassCastException, and a null value cannot get past the intValue()
     * comparison.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0. The steps below are the template that every later branch repeats, with only
            // the local variable name changed.
            case 0: {
                Button presetButton16 = this.button;
                HomeFragment home = this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a value delivered after the fragment detaches stops here, before the button
                // is touched.
                Context context = home.requireContext();
                // The value is used as a color resource id, the same kind of value that
                // PresetColorViewModel seeds its presets with.
                Integer color = (Integer) obj;
                // ColorStateList.valueOf yields one color for every state, so the pressed, focused
                // and disabled states all show the same tint.
                presetButton16.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                // The test is on the resource id itself, not on the resolved color. An id of
                // 2131034158 gives -1, while any other id gives -7829368, even if it resolves to
                // the same color; this includes the default 2131034160 from PresetColorViewModel.
                presetButton16.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                // NoResult.INSTANCE carries no data, and every branch returns it.
                return NoResult.INSTANCE;
            }
            case 1: {
                Button presetButton1 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton1.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton1.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 2: {
                Button presetButton2 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton2.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton2.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 3: {
                Button presetButton3 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton3.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton3.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 4: {
                Button presetButton4 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton4.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton4.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 5: {
                Button presetButton5 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton5.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton5.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 6: {
                Button presetButton6 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton6.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton6.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 7: {
                Button presetButton7 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton7.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton7.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 8: {
                Button presetButton8 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton8.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton8.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 9: {
                Button presetButton9 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton9.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton9.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 10: {
                Button presetButton10 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton10.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton10.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 11: {
                Button presetButton11 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton11.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton11.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 12: {
                Button presetButton12 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton12.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton12.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 13: {
                Button presetButton13 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton13.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton13.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            case 14: {
                Button presetButton14 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton14.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton14.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
            // Catches kind 15 and any kind outside 0 to 14, including negatives, and still tints
            // the stored button.
            default: {
                Button presetButton15 = this.button;
                HomeFragment home = this.fragment;
                Context context = home.requireContext();
                Integer color = (Integer) obj;
                presetButton15.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(context, color)));
                presetButton15.setTextColor(color.intValue() == 2131034158 ? -1 : -7829368);
                return NoResult.INSTANCE;
            }
        }
    }
}
