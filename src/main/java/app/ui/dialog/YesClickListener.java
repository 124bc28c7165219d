/*
 * Posts a "Yes" result for a reset confirmation to the parent fragment manager of a
 * ResetConfirmDialog under "InitializeRequestKey", then calls S() on that dialog.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

public final class YesClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch case in onClick; the default case covers every value except 0.
     */
    public final int mode;
    public final ResetConfirmDialog dialog;

    public YesClickListener(ResetConfirmDialog resetConfirmDialog, int i) {
        this.mode = i;
        this.dialog = resetConfirmDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        D0.q_2 dialog = this.dialog;
        switch (mode) {
            case 0:
                // Report the confirmed reset to the listener of "InitializeRequestKey"
                Bundle yes = new Bundle(); yes.putString("Result", "Yes");
                // getParentFragmentManager throws IllegalStateException if the dialog is not
                // attached to a fragment manager when the click arrives.
                dialog.getParentFragmentManager().setFragmentResult("InitializeRequestKey", yes);
                dialog.S();
                return;
            default:
                Bundle yes2 = new Bundle(); yes2.putString("Result", "Yes");
                dialog.getParentFragmentManager().setFragmentResult("InitializeRequestKey", yes2);
                dialog.S();
                return;
        }
    }
}
