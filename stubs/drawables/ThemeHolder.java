package drawables;

import android.util.TypedValue;

/**
 * Stand-in for the alias drawables.ThemeHolder: the ThreadLocal TypedValue of
 * androidx.core.content.res.ResourcesCompat (private there). Callers only read it and drop it.
 */
public final class ThemeHolder {
    private ThemeHolder() {}

    public static final ThreadLocal<TypedValue> cache = new ThreadLocal<>();
}
