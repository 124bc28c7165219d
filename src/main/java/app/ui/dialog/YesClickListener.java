package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Publishes a "Yes" result under "InitializeRequestKey", then calls S() on the dialog.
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
        D0.q_2 dialog = this.dialog;
        // Both values of mode take the same steps.
        switch (mode) {
            case 0:
                // Report the confirmed reset to the listener of "InitializeRequestKey"
                Q1.g_2.g0(dialog, "InitializeRequestKey",
                        android.support.v4.media.session.a_2.d(new o1.d_2("Result", "Yes")));
                dialog.S();
                return;
            default:
                Q1.g_2.g0(dialog, "InitializeRequestKey",
                        android.support.v4.media.session.a_2.d(new o1.d_2("Result", "Yes")));
                dialog.S();
                return;
        }
    }
}
