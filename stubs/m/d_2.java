package m;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** Stand-in for the minified name m.d_2: androidx.appcompat.view.ContextThemeWrapper (a = getThemeResId()). */
public class d_2 extends ContextThemeWrapper {
    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
