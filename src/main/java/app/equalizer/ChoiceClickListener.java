package app.equalizer;

import android.content.DialogInterface;

/**
 * Reports the confirm dialog's answer under its requestKey as a single "Result" entry
 */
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
                Q1.g_2.g0(confirmDialogFragment, confirmDialogFragment.requestKey, android.support.v4.media.session.a_2.d(new o1.d_2("Result", "Yes")));
                return;
            // Any choice other than 0 counts as No, so an unexpected code never posts Yes
            default:
                Q1.g_2.g0(confirmDialogFragment, confirmDialogFragment.requestKey, android.support.v4.media.session.a_2.d(new o1.d_2("Result", "No")));
                return;
        }
    }

}
