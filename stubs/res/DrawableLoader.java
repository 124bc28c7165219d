package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Stand-in for the alias res.DrawableLoader: androidx.core.content.res.ResourcesCompat.getDrawable (load), handing on to it. */
public final class DrawableLoader {
    private DrawableLoader() {}

    public static Drawable load(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
