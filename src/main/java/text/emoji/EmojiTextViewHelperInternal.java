/*
 * Keeps a TextView's emoji support in step with an enabled flag. When enabled, the transformation
 * method is wrapped in EmojiTransformationMethod and the filter array gains this helper's
 * EmojiInputFilter. When disabled, the wrapper is peeled off and every EmojiInputFilter is
 * removed. setEnabled applies both changes to the view at once, while applyTransformation only
 * rewraps the transformation method, and only when passed true.
 */
package text.emoji;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper.HelperInternal;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;
import common.DefaultsKt;

public final class EmojiTextViewHelperInternal extends DefaultsKt {
    public final EmojiInputFilter emojiFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextViewHelperInternal(TextView view) {
        super(14);
        textView = view;
        // Starts enabled, so the first wrap or filter call adds emoji handling.
        enabled = true;
        emojiFilter = new EmojiInputFilter(view);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void applyTransformation(boolean apply) {
        if (apply) {
            TextView view = textView;
            TransformationMethod method = wrapTransformationMethod(view.getTransformationMethod());
            view.setTransformationMethod(method);
        }
    }

    @Override
    public final void setEnabled(boolean value) {
        enabled = value;
        TextView view = textView;
        TransformationMethod method = wrapTransformationMethod(view.getTransformationMethod());
        view.setTransformationMethod(method);
        InputFilter[] filters = filterInputs(view.getFilters());
        view.setFilters(filters);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        TransformationMethod result = method;
        // Password transformations are never wrapped. An existing EmojiTransformationMethod is
        // returned as it is, so repeated calls do not nest wrappers.
        if (enabled) {
            result = method;
            if (!(method instanceof EmojiTransformationMethod)) {
                result = method;
                if (!(method instanceof PasswordTransformationMethod)) {
                    result = new EmojiTransformationMethod(method);
                }
            }
        } else if ((method instanceof EmojiTransformationMethod)) {
            // Disabling removes only one layer and returns the method it wrapped.
            result = ((EmojiTransformationMethod)method).wrapped;
        }

        return result;
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] filters) {
        if (enabled) {
            int length = filters.length;

            // If this helper's own filter is already present, the array is returned unchanged.
            // Otherwise a copy one element longer holds it at the end; for example, two filters
            // become a new array of three with emojiFilter at index 2.
            for (int index = 0; index < length; ++index) {
                if (filters[index] == emojiFilter) {
                    return filters;
                }
            }

            InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, length);
            extended[length] = emojiFilter;
            return extended;
        } else {
            // Removal matches any EmojiInputFilter, not just this helper's, and collects positions
            // first so the result can be sized exactly. For example, [A, E, B] with E an emoji
            // filter gives [A, B].
            SparseArray emojiFilters = new SparseArray(1);
            int index = 0;

            int length;
            for(length = filters.length; index < length; ++index) {
                InputFilter filter = filters[index];
                if (filter instanceof EmojiInputFilter) {
                    emojiFilters.put(index, filter);
                }
            }

            if (emojiFilters.size() == 0) {
                return filters;
            } else {
                int count = filters.length;
                InputFilter[] remaining = new InputFilter[filters.length - emojiFilters.size()];
                index = 0;

                for(length = 0; length < count; ++length) {
                    if (emojiFilters.indexOfKey(length) < 0) {
                        remaining[index] = filters[length];
                        ++index;
                    }
                }

                return remaining;
            }
        }
    }
}
