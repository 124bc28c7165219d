/*
 * Click handler for MidiTransferFragment buttons, with the action chosen by kind. Kinds 0 and 1
 * open a ConfirmDialogFragment whose request key is "ConfirmBackupKey" or "ConfirmRestoreKey". Any
 * other kind calls owner.S(). Both confirm branches do nothing while AppSettings.getDevice()
 * returns null.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import app.equalizer.ConfirmDialogFragment;
import app.ble.AppSettings;

public final class ConfirmClickListener implements View.OnClickListener {
    public final MidiTransferFragment owner;
    public final int kind;

    public ConfirmClickListener(MidiTransferFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        final MidiTransferFragment owner = this.owner;
        switch (this.kind) {
            case 0: {
                A1.h_2.f("this$0", owner);

                if (AppSettings.getDevice() != null) {
                    // An empty title leaves the dialog with only the message. The request key is
                    // the only thing that tells this answer apart from the restore one.
                    String title  = "";
                    String message = owner.m(2131820555);
                    A1.h_2.e("getString(...)", message);
                    String requestKey = "ConfirmBackupKey";

                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("TitleKey", title);
                    args.putString("MessageKey", message);
                    args.putString("RequestKey", requestKey);
                    dialog.setArguments(args);

                    dialog.show(owner.getChildFragmentManager(), "");
                }
                return;
            }
            case 1: {
                A1.h_2.f("this$0", owner);

                if (AppSettings.getDevice() != null) {
                    String title  = "";
                    String message = owner.m(2131820714);
                    A1.h_2.e("getString(...)", message);
                    // Same dialog as kind 0 but with a different message and key, so the two
                    // answers reach different listeners.
                    String requestKey = "ConfirmRestoreKey";

                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("TitleKey", title);
                    args.putString("MessageKey", message);
                    args.putString("RequestKey", requestKey);
                    dialog.setArguments(args);

                    dialog.show(owner.getChildFragmentManager(), "");
                }
                return;
            }
            default:
                A1.h_2.f("this$0", owner);
                // Any kind other than 0 or 1 ends up here, with no device check.
                owner.S();
        }
    }
}
