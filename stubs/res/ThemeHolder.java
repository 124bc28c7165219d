package res;

import android.util.TypedValue;

/**
 * Stand-in for the alias res.ThemeHolder: the ThreadLocal TypedValue of
 * androidx.core.content.res.ResourcesCompat (private there). Callers only read it and drop it;
 * cache and tempValue are two names for it.
 */
public final class ThemeHolder {
    private ThemeHolder() {}

    public static final ThreadLocal<TypedValue> cache = new ThreadLocal<>();
    public static final ThreadLocal<TypedValue> tempValue = cache;
}
