package drawables;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Stand-in for the alias drawables.DrawableLoader: androidx.core.content.res.ResourcesCompat.getDrawable, handing on to it. */
public final class DrawableLoader {
    private DrawableLoader() {}

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
