package E;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the minified name E.b_2: androidx.core.content.ContextCompat, handing on to it (a = getColor). */
public final class b_2 {
    private b_2() {}

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
