/*
 * Kotlin Function1 that applies an Integer value to metronome UI, and the kind chosen at
 * construction sets what the target and data must be. Kinds 0 to 2 map a value to one of a few
 * string resources on a TextView, and kind 3 formats the number itself. Any other kind treats the
 * target as a MetronomeFragment and the data as a list of beat buttons, and highlights the one at
 * the value's index. Each call returns Unit.INSTANCE.
 */
package ui.fragment.listener;

import checks.NullChecks;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import java.util.List;

import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;

import compat.ColorUtils;

import lang.Unit;

import kotlin.jvm.functions.Function1;
import app.marker.ValueHandler;
import app.ui.menu.BaseFragment;

public final class MetronomeUiUpdater implements Function1 {
    /**
     * Selects the branch in invoke and fixes the expected types: for 0 to 3 the target is a
     * TextView and the data is the owner fragment; otherwise the target is the MetronomeFragment
     * and the data is the button list.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public MetronomeUiUpdater(final Object target, final int kind, final Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object invoke(final Object o) {
        Integer value = (Integer) o;
        switch (this.kind) {
            default: {
                MetronomeFragment metronomeFragment = (MetronomeFragment) target;
                NullChecks.checkParameter("this$0", metronomeFragment);
                // Must hold at least seven buttons, because the loop reads indexes 0 to 6 whatever
                // the value is.
                List<Button> beatGroup = (List<Button>) data;
                NullChecks.checkParameter("$beatGroup", beatGroup);
                final ColorStateList nonAccentedTint = ColorStateList.valueOf(ColorUtils.getColor(metronomeFragment.requireContext(), 2131034161));
                NullChecks.checkExpressionValue("valueOf(...)", nonAccentedTint);
                int index = 0;
                while (index < 7) {
                    // Every button except the selected index gets the non-accent tint and text
                    // color. A null value resets all seven, and then the not-null check below
                    // rejects it.
                    if (value == null || index != value.intValue()) {
                        ((Button) beatGroup.get(index)).setBackgroundTintList(nonAccentedTint);
                        ((Button) beatGroup.get(index)).setTextColor(-7829368);
                    }
                    ++index;
                }

                // The value must also be a valid index into the list. For example, a value of 2
                // gives button 2 the accent tint and the -1 text color after the others were
                // reset.
                NullChecks.checkNotNull(value);
                ((Button) beatGroup.get(value)).setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(metronomeFragment.requireContext(), 2131034158)));
                ((Button) beatGroup.get(value)).setTextColor(-1);
                return Unit.INSTANCE;
            }
            case 3: {
                Fragment owner = (OwnerFragment) this.data;
                TextView textView = (TextView) this.target;
                NullChecks.checkParameter("this$0", owner);
                // Unboxing here means a null value fails at this line, before any text is set.
                int intValue = value;
                String string;

                // Negative values show just the number, for example -3 gives "-3". Positive values
                // append the number to a string resource, for example 4 gives that text followed
                // by "4". Zero shows resource 2131820681, the same one kinds 0 to 2 show for zero.
                if (intValue < 0) {
                    string = value.toString();
                } else if (value.intValue() > 0) {
                    string = owner.getString(2131820728) +
                            value;
                } else {
                    string = owner.getString(2131820681);
                }

                textView.setText(string);
                return Unit.INSTANCE;
            }
            case 1: {
                Fragment owner = (OwnerFragment) this.data;
                TextView textView = (TextView) this.target;
                NullChecks.checkParameter("this$0", owner);
                int textId;
                // 0, 1 and 2 each select their own resource; null and every other value fall
                // through to the last one.
                if (value == null || value.intValue() != 0) {
                    if (value == null || value.intValue() != 1) {
                        if (value == null || value.intValue() != 2) {
                            textId = 2131820587;
                        } else {
                            textId = 2131820719;
                        }
                    } else {
                        textId = 2131820569;
                    }
                } else {
                    textId = 2131820681;
                }

                textView.setText(owner.getString(textId));
                return Unit.INSTANCE;
            }
            case 2: {
                Fragment owner = (OwnerFragment) this.data;
                TextView textView = (TextView) this.target;
                NullChecks.checkParameter("this$0", owner);
                int textId;
                // Only exactly 0 selects the zero resource; null and every other value, negative
                // included, select the other.
                if (value == null || value.intValue() != 0) {
                    textId = 2131820683;
                } else {
                    textId = 2131820681;
                }

                textView.setText(owner.getString(textId));
                return Unit.INSTANCE;
            }
            case 0: {
                Fragment owner = (OwnerFragment) this.data;
                TextView textView = (TextView) this.target;
                NullChecks.checkParameter("this$0", owner);
                int textId;
                // 0 and 1 select their own resources; null, 2 and above, and negatives all share
                // the remaining one.
                if (value == null || value.intValue() != 0) {
                    if (value == null || value.intValue() != 1) {
                        textId = 2131820626;
                    } else {
                        textId = 2131820718;
                    }
                } else {
                    textId = 2131820681;
                }

                textView.setText(owner.getString(textId));
                return Unit.INSTANCE;
            }
        }
    }
}
