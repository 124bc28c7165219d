package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Stand-in for the alias name app.dialog.AlertBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder, handing on to it. */
public class AlertBuilder extends MaterialAlertDialogBuilder {
    public AlertBuilder(Context context, int theme) { super(context, theme); }
}
