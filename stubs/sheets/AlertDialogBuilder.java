package sheets;

import android.content.Context;
import android.content.DialogInterface;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Stand-in for the alias name sheets.AlertDialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder, handing on to it. */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public AlertDialogBuilder(Context context, int theme) { super(context, theme); }
}
