package D;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/** Stand-in for the minified name D.c_2: androidx.core.app.ActivityCompat, handing on to it (a = requireViewById). */
public final class c_2 {
    private c_2() {}

    public static View a(Activity activity, int id) {
        return ActivityCompat.requireViewById(activity, id);
    }
}
