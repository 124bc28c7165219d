package M;

import android.view.View;

/**
 * Stand-in for the minified name M.g_2: an API-26 outline of android.view.View.setFocusable(int),
 * handing on to it: j = setFocusable(View.NOT_FOCUSABLE), k = setFocusable(View.FOCUSABLE).
 */
public final class g_2 {
    private g_2() {}

    public static void j(View view) {
        view.setFocusable(View.NOT_FOCUSABLE);
    }

    public static void k(View view) {
        view.setFocusable(View.FOCUSABLE);
    }
}
