package compat;

import android.view.View;

/**
 * Stand-in for the alias compat.ViewApi26: an API-26 outline of android.view.View.setFocusable(int),
 * handing on to it with View.FOCUSABLE.
 */
public final class ViewApi26 {
    private ViewApi26() {}

    public static void configureEditText(View view) {
        view.setFocusable(View.FOCUSABLE);
    }

    public static void configureSpinner(View view) {
        view.setFocusable(View.FOCUSABLE);
    }
}
