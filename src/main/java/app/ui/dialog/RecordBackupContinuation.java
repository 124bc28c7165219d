package app.ui.dialog;

import android.os.Bundle;

import app.equalizer.ConfirmDialogFragment;

/**
 * Coroutine body that shows a confirmation dialog. It routes the answer, under BackupRecKey, to
 * BackupConfirmListener kind 1 with the same file name.
 */
public final class RecordBackupContinuation extends s1.g_2 implements z1.p_2 {
    public final String fileName;
    public final MidiTransferFragment owner;

    public RecordBackupContinuation(MidiTransferFragment owner, String fileName, q1.d_2 completion) {
        super(completion);
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public q1.d_2 a(q1.d_2 completion) {
        // A fresh copy per completion keeps each run's continuation separate.
        RecordBackupContinuation copy = new RecordBackupContinuation(this.owner, this.fileName, completion);
        return copy;
    }

    @Override
    public Object d(Object receiver, Object arg) {
        I1.t_2 scope = (I1.t_2) receiver;
        q1.d_2 continuation = (q1.d_2) arg;
        RecordBackupContinuation lambda = (RecordBackupContinuation) this.a(continuation);
        o1.i unit = o1.i.c;
        lambda.j(unit);
        return unit;
    }

    @Override
    public Object j(Object result) {
        i0.A_2.K(result);
        final b0.y_2 fragment = this.owner;
        String title = fragment.m(2131820573);
        A1.h_2.e("getString(...)", title);
        String message = fragment.m(2131820721);
        A1.h_2.e("getString(...)", message);
        String requestKey = "BackupRecKey";

        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("TitleKey", title);
        args.putString("MessageKey", message);
        args.putString("RequestKey", requestKey);
        dialog.Q(args);

        dialog.Z(fragment.h(), "");
        // The registration key must equal the RequestKey placed in the dialog's arguments, or the
        // answer is never delivered.
        fragment.h().b0(requestKey, fragment.n(), new BackupConfirmListener(fragment, this.fileName, 1));
        return o1.i.c;
    }
}
