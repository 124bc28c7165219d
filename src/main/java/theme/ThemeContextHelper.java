/*
 * Builds the Context used for a view whose attributes name a theme overlay in styleAttributes. The
 * context is returned unchanged when no overlay is set or it is already a ContextThemeWrapper with
 * that theme. Otherwise a new d_2 is made with that theme id, and a theme taken from the same
 * attributes is applied on top of it.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import m.d_2;
import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeContextHelper {
    public static final int[] themeAttributes = {android.R.attr.theme, 2130904266};
    public static final int[] styleAttributes = {2130903849};
    public static Context createThemedContext(Context context, AttributeSet attributes, int styleAttr, int styleRes) {
        TypedArray array = context.obtainStyledAttributes(attributes, styleAttributes, styleAttr, styleRes);
        int themeId = array.getResourceId(0, 0);
        array.recycle();
        boolean applied = false;
        // the context is already wrapped with this theme
        if ((context instanceof ContextThemeWrapper themed) && themed.getThemeResId() == themeId) {
            applied = true;
        }
        if (themeId == 0 || applied) {
            return context;
        } else {
            d_2 wrapper;
            wrapper = new d_2(context, themeId);
            TypedArray array2 = context.obtainStyledAttributes(attributes, themeAttributes);
            int id = array2.getResourceId(0, 0);
            int id2 = array2.getResourceId(1, 0);
            array2.recycle();
            // android:theme takes precedence, and the second attribute is used only when the first
            // is unset; if both are 0, nothing extra is applied.
            if (id == 0) {
                id = id2;
            }
            if (id != 0) {
                applied = true;
            }
            if (applied) {
                wrapper.getTheme().applyStyle(id, true);
            }
            return wrapper;
        }
    }
}
