package dialog;

import android.content.Context;
import android.content.DialogInterface;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Stand-in for the alias name dialog.AlertDialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder, handing on to it. */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public AlertDialogBuilder(Context context, int theme) { super(context, theme); }
    /** setPositiveButton(textId, listener). */
    public final MaterialAlertDialogBuilder setButton(int textId, DialogInterface.OnClickListener listener) { return setPositiveButton(textId, listener); }
}
