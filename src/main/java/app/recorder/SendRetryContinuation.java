/*
 * Reads the block numbered index.element into buffer as a coroutine body, using readBlockB when
 * AppSettings.largeMtu is set and readBlockA otherwise. Results go back through shared Ref.IntRef
 * holders: status gets the read's return code, with nonzero meaning failure, and errorCount counts
 * failed first attempts. A failed read is repeated once and its code replaces the first, so the
 * caller sees only the final attempt.
 */
package app.recorder;

import app.ble.AppSettings;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import device.protocol.DeviceProtocol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class SendRetryContinuation extends s1.g_2 implements z1.p_2 {

    /**
     * These holders are shared by reference, so writes to status and errorCount are visible to
     * whoever built this instance.
     */
    public final Ref.IntRef status;
    public final RecFragment fragment;
    public final Ref.IntRef index;
    public final byte[] buffer;
    public final Ref.IntRef errorCount;

    public SendRetryContinuation(Ref.IntRef status, RecFragment fragment, Ref.IntRef index, byte[] buffer, Ref.IntRef errorCount, Continuation completion) {
        super(2, completion);
        this.status = status;
        this.fragment = fragment;
        this.index = index;
        this.buffer = buffer;
        this.errorCount = errorCount;
    }

    @Override
    public final q1.d_2 a(q1.d_2 completion) {
        // The copy reuses every holder and the buffer, so its reads land in the same places as
        // this instance's.
        SendRetryContinuation c = new SendRetryContinuation(status, fragment, index, buffer, errorCount, completion);
        return c;
    }

    @Override
    public final Object d(Object coroutineScope, Object completion) {
        return ((SendRetryContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        byte[] buf;
        Ref.IntRef idx;
        i0.A_2.K(result);
        Ref.IntRef status;
        // Read the block and retry once on failure
        if (AppSettings.largeMtu) {
            idx = index;
            buf = buffer;
            status = this.status;
            status.element = DeviceProtocol.readBlockB(idx.element, buf);
            // Example: the first read returns 2 and the retry returns 0, so status ends at 0 and
            // errorCount rises by 1. If both fail, status keeps the second code and errorCount
            // still rises by only 1.
            if (status.element != 0) {
                ++errorCount.element;
                status = this.status;
                status.element = DeviceProtocol.readBlockB(index.element, buffer);
            }
        } else {
            idx = index;
            buf = buffer;
            status = this.status;
            // Same single-retry rule as the branch above, using the other read routine.
            status.element = DeviceProtocol.readBlockA(idx.element, buf);
            if (status.element != 0) {
                ++errorCount.element;
                status = this.status;
                status.element = DeviceProtocol.readBlockA(index.element, buffer);
            }
        }
        return Unit.INSTANCE;
    }
}
