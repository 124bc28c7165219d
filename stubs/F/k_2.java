package F;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Stand-in for the minified name F.k_2: androidx.core.content.res.ResourcesCompat, handing on to it (a = getDrawable). */
public final class k_2 {
    private k_2() {}

    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
