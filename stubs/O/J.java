package O;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Stand-in for the minified name O.J: androidx.core.view.ViewCompat, handing on to it (s = setElevation, u = setOnApplyWindowInsetsListener). */
public final class J {
    private J() {}

    public static void s(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
