package app.ui.dialog;

import android.content.DialogInterface;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

/**
 * Publishes a "Yes" result under "InitializeRequestKey", then dismisses the dialog.
 */
public final class YesClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ResetConfirmDialog dialog;

    public YesClickListener(ResetConfirmDialog resetConfirmDialog, int i) {
        this.mode = i;
        this.dialog = resetConfirmDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogFragment dialog = this.dialog;
        // Both values of mode take the same steps.
        switch (mode) {
            case 0:
                // Report the confirmed reset to the listener of "InitializeRequestKey"
                FragmentKt.setFragmentResult(dialog, "InitializeRequestKey",
                        BundleKt.bundleOf(new Pair("Result", "Yes")));
                dialog.dismiss();
                return;
            default:
                FragmentKt.setFragmentResult(dialog, "InitializeRequestKey",
                        BundleKt.bundleOf(new Pair("Result", "Yes")));
                dialog.dismiss();
                return;
        }
    }
}
