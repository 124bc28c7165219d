package O;

import java.util.WeakHashMap;

/**
 * Stand-in for the minified name O.W_2: a static WeakHashMap of androidx.core.view.ViewCompat
 * (not public there). Callers only read it and drop it.
 */
public final class W_2 {
    private W_2() {}

    public static final WeakHashMap a = new WeakHashMap();
}
