/*
 * Coroutine body that shows a ConfirmDialogFragment keyed "BackupRecKey" and registers
 * BackupConfirmListener kind 1 with fileName to receive its answer. It does no device or file work
 * itself.
 */
package app.ui.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.os.Bundle;

import app.equalizer.ConfirmDialogFragment;

public final class RecordBackupContinuation extends s1.g_2 implements z1.p_2 {
    public final String fileName;
    public final MidiTransferFragment owner;

    public RecordBackupContinuation(MidiTransferFragment owner, String fileName, q1.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public q1.d_2 a(q1.d_2 completion) {
        // Only owner and fileName are captured, so a copy made for a new completion behaves the
        // same as the original.
        RecordBackupContinuation copy = new RecordBackupContinuation(this.owner, this.fileName, completion);
        return copy;
    }

    @Override
    public Object d(Object receiver, Object arg) {
        CoroutineScope scope = (CoroutineScope) receiver;
        q1.d_2 continuation = (q1.d_2) arg;
        RecordBackupContinuation lambda = (RecordBackupContinuation) this.a(continuation);
        Unit unit = Unit.INSTANCE;
        lambda.j(unit);
        return unit;
    }

    @Override
    public Object j(Object result) {
        i0.A_2.K(result);
        final MidiTransferFragment fragment = this.owner;
        // Uses the same title resource as the overwrite confirmations in OverwriteClickListener,
        // paired with a different message.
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
        dialog.setArguments(args);

        dialog.show(fragment.getChildFragmentManager(), "");
        // The dialog and listener use the same child fragment manager and key, so changing one
        // without the other loses the answer.
        fragment.getChildFragmentManager().setFragmentResultListener(requestKey, fragment.getViewLifecycleOwner(), new BackupConfirmListener(fragment, this.fileName, 1));
        return Unit.INSTANCE;
    }
}
