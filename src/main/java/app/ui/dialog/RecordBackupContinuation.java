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

/**
 * Coroutine body that shows a confirmation dialog. It routes the answer, under BackupRecKey, to
 * BackupConfirmListener kind 1 with the same file name.
 */
public final class RecordBackupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String fileName;
    public final MidiTransferFragment owner;

    public RecordBackupContinuation(MidiTransferFragment owner, String fileName, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A fresh copy per completion keeps each run's continuation separate.
        RecordBackupContinuation copy = new RecordBackupContinuation(this.owner, this.fileName, completion);
        return copy;
    }

    @Override
    public Object invoke(Object receiver, Object arg) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) arg;
        RecordBackupContinuation lambda = (RecordBackupContinuation) this.create(receiver, continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final MidiTransferFragment fragment = this.owner;
        String title = fragment.getString(2131820573);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = fragment.getString(2131820721);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String requestKey = "BackupRecKey";

        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("TitleKey", title);
        args.putString("MessageKey", message);
        args.putString("RequestKey", requestKey);
        dialog.setArguments(args);

        dialog.show(fragment.getChildFragmentManager(), "");
        // The registration key must equal the RequestKey placed in the dialog's arguments, or the
        // answer is never delivered.
        fragment.getChildFragmentManager().setFragmentResultListener(requestKey, fragment.getViewLifecycleOwner(), new BackupConfirmListener(fragment, this.fileName, 1));
        return Unit.INSTANCE;
    }
}
