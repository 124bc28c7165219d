/*
 * A text view that, after applying a text appearance, also sets the line height that appearance
 * specifies, but only when android.support.v4.media.session.a_2.V returns true for the context.
 * resolveDimension returns the first non-negative pixel size among the given indexes, following
 * theme attribute references.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    @Override
    public final void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        if (android.support.v4.media.session.a_2.V(context, 2130904225, true)) {
            TypedArray attrs = context.getTheme().obtainStyledAttributes(resid, com.google.android.material.R.styleable.MaterialTextAppearance);
            // Indexes 1 and 2 of MaterialTextAppearance are tried in that order. If both give -1,
            // the line height is left untouched.
            int lineHeight = resolveDimension(getContext(), attrs, 1, 2);
            attrs.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public static int resolveDimension(Context context, TypedArray array, int... resId) {
        TypedArray array2;
        int result = -1;
        // Stops at the first non-negative result; for example, if index 1 is unset and yields -1,
        // index 2 is tried next.
        for (int i = 0; i < resId.length && result < 0; i++) {
            int id = resId[i];
            TypedValue value = new TypedValue();
            // type 2 is a theme attribute reference, resolved through the current theme
            if (array.getValue(id, value) && value.type == 2) {
                array2 = context.getTheme().obtainStyledAttributes(new int[] {value.data});
                result = array2.getDimensionPixelSize(0, -1);
                array2.recycle();
            } else {
                result = array.getDimensionPixelSize(id, -1);
            }
        }
        return result;
    }

    public LineHeightTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
