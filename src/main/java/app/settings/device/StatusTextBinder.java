/*
 * Turns an Integer passed to invoke into text on one TextView, resolving string resources through
 * the SettingsFragment; the kind fixed at construction selects one of ten conversions. Kinds 0 and
 * 1 map a few codes to fixed strings and leave the text untouched for any other value. Kinds 2, 4,
 * 8 and the default choose between two strings on zero versus non-zero. Kinds 3, 5, 6 and 7
 * display the number itself, adding a prefix or substituting a string in some cases.
 */
package app.settings.device;

import android.widget.TextView;

import internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment;

import kotlin.Unit;
import app.marker.ValueHandler;
import app.ui.menu.BaseFragment;

/**
 * Maps an integer live value to the text of one TextView, with the mapping picked by kind. The two
 * constructors differ only in parameter order. invoke always returns Unit.INSTANCE.
 */
public final class StatusTextBinder implements Function1 {
    /**
     * Any int is accepted; values outside 0..8 use the default branch.
     */
    public final int kind;
    public final TextView textView;
    public final SettingsFragment fragment;

    public StatusTextBinder(TextView textView, SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast accepts null; only the branches that unbox the value or call toString on it
        // fail on null.
        Integer integer = (Integer) obj;
        switch (kind) {
            case 0: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                TextView textView = this.textView;
                int resId;
                // Codes 0..3 each set a string; null or any other code returns without touching
                // the text, so the previous text remains.
                if (integer == null || integer.intValue() != 0) {
                    if (integer == null || integer.intValue() != 1) {
                        if (integer == null || integer.intValue() != 2) {
                            if (integer != null && integer.intValue() == 3) {
                                resId = 2131820593;
                                textView.setText(baseFragment.getString(resId));
                            }
                        } else {
                            resId = 2131820744;
                            textView.setText(baseFragment.getString(resId));
                        }
                    } else {
                        resId = 2131820743;
                        textView.setText(baseFragment.getString(resId));
                    }
                } else {
                    resId = 2131820742;
                    textView.setText(baseFragment.getString(resId));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                TextView textView = this.textView;
                int resId;
                // Only codes 0, 1 and 2 set text; null and other codes keep whatever is shown.
                if (integer == null || integer.intValue() != 0) {
                    if (integer == null || integer.intValue() != 1) {
                        if (integer != null && integer.intValue() == 2) {
                            resId = 2131820620;
                            textView.setText(baseFragment.getString(resId));
                        }
                    } else {
                        resId = 2131820617;
                        textView.setText(baseFragment.getString(resId));
                    }
                } else {
                    resId = 2131820619;
                    textView.setText(baseFragment.getString(resId));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                // Null counts as non-zero here and in kinds 4, 8 and the default, so it gets the
                // second string.
                this.textView.setText(baseFragment.getString(integer == null || integer.intValue() != 0 ? 2131820765 : 2131820624));
                return Unit.INSTANCE;
            }
            case 3: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                // Expects a non-null value, because it is unboxed before the comparison. Example:
                // 5 gives the prefix text followed by "5", 0 gives "0" and -3 gives "-3".
                int intValue = integer;
                // Positive values get a prefix string in front of the number.
                this.textView.setText(intValue > 0 ? baseFragment.getString(2131820728) + integer : integer.toString());
                return Unit.INSTANCE;
            }
            case 4: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                this.textView.setText(baseFragment.getString(integer == null || integer.intValue() != 0 ? 2131820704 : 2131820679));
                return Unit.INSTANCE;
            }
            case 5: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                int intValue = integer;
                // Same rule as kind 3, with the same prefix resource and the same non-null
                // requirement.
                this.textView.setText(intValue > 0 ? baseFragment.getString(2131820728) + integer : integer.toString());
                return Unit.INSTANCE;
            }
            case 6: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                int intValue = integer;
                this.textView.setText(intValue > 0 ? baseFragment.getString(2131820728) + integer : integer.toString());
                return Unit.INSTANCE;
            }
            case 7: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                // Only 19 is replaced by a string; every other value shows as its number, so 18
                // gives "18". A null value reaches toString and throws.
                this.textView.setText(integer == null || integer.intValue() != 19 ? integer.toString() : baseFragment.getString(2131820663));
                return Unit.INSTANCE;
            }
            case 8: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                // The non-zero string id here is the same one kind 0 uses for code 3.
                this.textView.setText(baseFragment.getString(integer == null || integer.intValue() != 0 ? 2131820593 : 2131820601));
                return Unit.INSTANCE;
            }
            default: {
                Fragment baseFragment = this.fragment;
                Intrinsics.requireParam("this$0", baseFragment);
                this.textView.setText(baseFragment.getString(integer == null || integer.intValue() != 0 ? 2131820700 : 2131820698));
                return Unit.INSTANCE;
            }
        }
    }

    public StatusTextBinder(SettingsFragment fragment, TextView textView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.textView = textView;
    }
}
