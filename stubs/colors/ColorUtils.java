package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the alias colors.ColorUtils: androidx.core.content.ContextCompat.getColor, handing on to it. */
public final class ColorUtils {
    private ColorUtils() {}

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
