/*
 * Posts the user's answer in a ConfirmDialogFragment as a fragment result under that dialog's
 * requestKey: choice 0 sends Result Yes and any other value sends Result No.
 */
package app.equalizer;

import android.content.DialogInterface;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int choice;
    public final ConfirmDialogFragment dialog;

    public ChoiceClickListener(ConfirmDialogFragment dialogFragment, int choice) {
        this.choice = choice;
        this.dialog = dialogFragment; // Inizializza il campo 'dialog' con il parametro fornito
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialogFragment confirmDialogFragment = this.dialog;
        switch (choice) {
            case 0:
                // requestKey is read when the click happens, so it holds whatever onCreateDialog
                // loaded from the arguments, or an empty string if none were given.
                FragmentKt.setFragmentResult(confirmDialogFragment, confirmDialogFragment.requestKey, BundleKt.bundleOf(new Pair("Result", "Yes")));
                return;
            default:
                FragmentKt.setFragmentResult(confirmDialogFragment, confirmDialogFragment.requestKey, BundleKt.bundleOf(new Pair("Result", "No")));
                return;
        }
    }

}
