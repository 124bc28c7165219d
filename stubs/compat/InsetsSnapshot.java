package compat;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for the alias compat.InsetsSnapshot: androidx.core.view.WindowInsetsCompat (a copy of it),
 * bottomInset/leftInset/rightInset = getSystemWindowInsetBottom/Left/Right.
 */
public class InsetsSnapshot extends WindowInsetsCompat {
    public InsetsSnapshot(WindowInsetsCompat insets) {
        super(insets);
    }

    public int bottomInset() {
        return getSystemWindowInsetBottom();
    }

    public int leftInset() {
        return getSystemWindowInsetLeft();
    }

    public int rightInset() {
        return getSystemWindowInsetRight();
    }
}
