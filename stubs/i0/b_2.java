package i0;

import android.view.View;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the minified name i0.b_2: the two lambdas of androidx.navigation.Navigation's view lookup.
 * i gives a view's parent when it is a View (else null); j gives the NavController that a NavHostFragment
 * set on the view (tag nav_controller_view_tag, held directly or weakly), else null.
 */
public final class b_2 {
    public static final Function1<Object, Object> i = view -> ((View) view).getParent() instanceof View ? ((View) view).getParent() : null;

    public static final Function1<Object, Object> j = view -> {
        Object tag = ((View) view).getTag(androidx.navigation.R.id.nav_controller_view_tag);
        return tag instanceof WeakReference ? ((WeakReference) tag).get() : tag instanceof NavController ? tag : null;
    };

    private b_2() {
    }
}
