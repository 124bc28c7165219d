/*
 * Pushes a changed value into a view, acting as a Kotlin one-argument callback whose behaviour is
 * fixed by the type given at construction. Types 0 to 11 treat target as a TextView and format the
 * value in one of several ways: as a string, as a tone name picked by device language, as a
 * one-based number, as a level label or as a plain decimal. Any other type treats target as a
 * HomeFragment and recolours its single and dual buttons to mark the selected mode. Each call
 * returns Unit.INSTANCE.
 */
package app.counter.settings;

import android.content.res.ColorStateList;
import android.widget.TextView;

import app.ble.KeyNames;
import app.ble.ToneClass;
import app.util.ColorUtils;
import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.ColorUtils;

public final class ViewUpdater implements Function1 {
    /**
     * Picks the formatting; target must be a TextView for 0 to 11 and a HomeFragment for anything
     * else, otherwise the cast in invoke throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ViewUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            // Types 0 and 1 behave identically: the value is cast to String and shown as is.
            case 0:
                ((TextView) target).setText((String) value);
                return Unit.INSTANCE;
            case 1:
                ((TextView) target).setText((String) value);
                return Unit.INSTANCE;
            case 2: {
                Integer integer = (Integer) value;
                Locale locale = Locale.getDefault();
                // Only the language code is compared, so Japanese with any region uses
                // japaneseNames, and every other language uses the name of the ToneClass entry in
                // tones.
                boolean isJapanese = Objects.equals(locale.getLanguage(), "ja");
                TextView textView = (TextView) target;
                if (isJapanese) {
                    // Both tables are looked up with the same value, so they have to cover the
                    // same set of values.
                    CharSequence text = (CharSequence) KeyNames.japaneseNames.get(integer);
                    textView.setText(text);
                } else {
                    CharSequence text = ((ToneClass) KeyNames.tones.get(integer)).name;
                    textView.setText(text);
                }
                return Unit.INSTANCE;
            }
            // Types 3 and 11 repeat type 2's lookup unchanged.
            case 3: {
                Integer integer = (Integer) value;
                Locale locale = Locale.getDefault();
                boolean isJapanese = Objects.equals(locale.getLanguage(), "ja");
                TextView textView = (TextView) target;
                if (isJapanese) {
                    CharSequence text = (CharSequence) KeyNames.japaneseNames.get(integer);
                    textView.setText(text);
                } else {
                    CharSequence text = ((ToneClass) KeyNames.tones.get(integer)).name;
                    textView.setText(text);
                }
                return Unit.INSTANCE;
            }
            // Types 4 and 5 show the value plus one: 0 displays "1" and 15 displays "16".
            case 4:
                ((TextView) target).setText(String.valueOf(((Integer) value).intValue() + 1));
                return Unit.INSTANCE;
            case 5:
                ((TextView) target).setText(String.valueOf(((Integer) value).intValue() + 1));
                return Unit.INSTANCE;
            case 6: {
                // -26 reads index 0, 0 reads index 26 and 26 reads index 52.
                Integer integer = (Integer) value;
                TextView textView = (TextView) target;
                // The master tuning -26..26, shown as the tuning dialog shows it (levelLabels at
                // value + 26).
                CharSequence text = (CharSequence) KeyNames.levelLabels.get(integer.intValue() + 26);
                textView.setText(text);
                return Unit.INSTANCE;
            }
            // Types 7 to 10 show the number in decimal with no offset; a null value throws
            // NullPointerException at toString.
            case 7:
                ((TextView) target).setText(((Integer) value).toString());
                return Unit.INSTANCE;
            case 8:
                ((TextView) target).setText(((Integer) value).toString());
                return Unit.INSTANCE;
            case 9:
                ((TextView) target).setText(((Integer) value).toString());
                return Unit.INSTANCE;
            case 10:
                ((TextView) target).setText(((Integer) value).toString());
                return Unit.INSTANCE;
            case 11: {
                Integer integer = (Integer) value;
                Locale locale = Locale.getDefault();
                boolean isJapanese = Objects.equals(locale.getLanguage(), "ja");
                TextView textView = (TextView) target;
                if (isJapanese) {
                    CharSequence text = (CharSequence) KeyNames.japaneseNames.get(integer);
                    textView.setText(text);
                } else {
                    CharSequence text = ((ToneClass) KeyNames.tones.get(integer)).name;
                    textView.setText(text);
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer integer = (Integer) value;
                HomeFragment homeFragment = (HomeFragment) target;
                // Highlight the selected mode button: white text on the selected one, gray on the other.
                if (integer != null && integer.intValue() == 0) {
                    homeFragment.dualButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(homeFragment.requireContext(), 2131034160)));
                    homeFragment.dualButton.setTextColor(-7829368);
                    homeFragment.singleButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(homeFragment.requireContext(), 2131034158)));
                    homeFragment.singleButton.setTextColor(-1);
                } else {
                    homeFragment.singleButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(homeFragment.requireContext(), 2131034160)));
                    homeFragment.singleButton.setTextColor(-7829368);
                    homeFragment.dualButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(homeFragment.requireContext(), 2131034158)));
                    homeFragment.dualButton.setTextColor(-1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
