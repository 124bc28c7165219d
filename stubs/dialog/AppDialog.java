package dialog;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Stand-in for the alias name dialog.AppDialog: com.google.android.material.bottomsheet.BottomSheetDialog, handing on to it. */
public class AppDialog extends BottomSheetDialog {
    public AppDialog(Context context, int theme) { super(context, theme); }
}
