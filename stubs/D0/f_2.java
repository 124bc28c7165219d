package D0;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Stand-in for the minified name D0.f_2: com.google.android.material.dialog.MaterialAlertDialogBuilder, handing on to it. */
public class f_2 extends MaterialAlertDialogBuilder {
    public f_2(Context context, int theme) { super(context, theme); }

    /** setTitle(titleId). */
    public final MaterialAlertDialogBuilder f(int titleId) { return setTitle(titleId); }
    /** show(). */
    public final AlertDialog g() { return show(); }
}
