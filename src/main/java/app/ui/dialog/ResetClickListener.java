/*
 * Click handler for a ResetConfirmDialog's buttons; the kind field chooses between asking for a
 * reset confirmation and dismissing the dialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import app.ble.AppSettings;
import app.equalizer.ConfirmDialogFragment;
import jp.co.ralrovia.adsilent2.R;
import runtime.NullChecks;

/**
 * kind 0 opens a confirmation dialog. Any other value closes the dialog.
 */
public final class ResetClickListener implements View.OnClickListener {
    /** 0 asks for confirmation before a reset, otherwise resets directly. */
    public final int kind;
    public final ResetConfirmDialog fragment;

    /**
     * Kind 0 gives the confirmation branch; any other value gives dismissal.
     */
    public ResetClickListener(ResetConfirmDialog resetConfirmDialog, int i) {
        this.kind = i;
        this.fragment = resetConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetConfirmDialog resetConfirmDialog = this.fragment;
        switch (this.kind) {
            case 0:
                NullChecks.checkParam("this$0", resetConfirmDialog);
                // Without a connected device the tap does nothing and no confirmation is shown.
                if (AppSettings.getDevice() != null) {
                    String strText = resetConfirmDialog.getString(R.string.ask_confirm_reset);
                    NullChecks.checkExpression("getString(...)", strText);
                    String strText2 = resetConfirmDialog.getString(R.string.do_you_want_reset_confirm);
                    NullChecks.checkExpression("getString(...)", strText2);
                    ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                    Bundle bundle = new Bundle();
                    // Title, message and request key are passed as named arguments. The
                    // confirmation is shown on this dialog's child fragment manager, so its result
                    // travels through that manager.
                    bundle.putString("TitleKey", strText);
                    bundle.putString("MessageKey", strText2);
                    bundle.putString("RequestKey", "ConfirmResetKey");
                    confirmDialogFragment.setArguments(bundle);
                    confirmDialogFragment.show(resetConfirmDialog.getChildFragmentManager(), "");
                }
                break;
            default:
                NullChecks.checkParam("this$0", resetConfirmDialog);
                resetConfirmDialog.dismiss();
                break;
        }
    }
}
