/*
 * Coroutine body that writes one data block to the RecFragment's messageBuffer at the offset held
 * in a shared IntRef. The write's return code goes into result, and count goes up each time a
 * retry is needed. Because these are Ref holders supplied by the creator, the creator sees both
 * values. AppSettings.largeMtu decides which block writer is used.
 */
package app.recorder;

import app.ble.AppSettings;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import kotlin.jvm.internal.Ref;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ImportCoroutine extends s1.g_2 implements z1.p_2 {

    /**
     * Incremented once each time the first write attempt returns nonzero; the holder is shared
     * with whoever created the coroutine.
     */
    public final Ref.IntRef count;

    public final byte[] data;

    public final RecFragment fragment;
    public final Ref.IntRef offset;
    public final Ref.IntRef result;

    public ImportCoroutine(Ref.IntRef result, RecFragment fragment, Ref.IntRef offset, byte[] data, Ref.IntRef count, q1.d_2 continuation) {
        super(2, continuation);
        this.result = result;
        this.fragment = fragment;
        this.offset = offset;
        this.data = data;
        this.count = count;
    }

    @Override
    public final q1.d_2 a(q1.d_2 continuation) {
        // Builds a fresh instance that shares the same Ref holders and data array, so every copy
        // writes into the same result and count.
        return new ImportCoroutine(this.result, this.fragment, this.offset, this.data, this.count, continuation);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        // Runs the body on a fresh copy made by a, passing Unit as the resume value, and returns
        // Unit.
        ImportCoroutine coroutine = (ImportCoroutine) a((q1.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object state) {
        i0.A_2.K(state);

        // a failed write is retried once
        if (AppSettings.largeMtu) {
            this.result.element = this.fragment.messageBuffer.writeBlockB(
                    this.offset.element,
                    this.data);
            // A nonzero code means the write failed. The retry overwrites result, so a second
            // failure leaves its own code there, and no third attempt is made.
            if (this.result.element != 0) {
                this.count.element++;
                this.result.element = this.fragment.messageBuffer.writeBlockB(
                        this.offset.element,
                        this.data);
            }
            return Unit.INSTANCE;
        }
        // Without largeMtu, the same write-and-retry sequence runs through writeBlockA.
        this.result.element = this.fragment.messageBuffer.writeBlockA(
                this.offset.element,
                this.data);
        if (this.result.element != 0) {
            this.count.element++;
            this.result.element = this.fragment.messageBuffer.writeBlockA(
                    this.offset.element,
                    this.data);
        }
        return Unit.INSTANCE;
    }
}
