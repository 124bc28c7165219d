/*
 * Runs as a coroutine body that reads block index.element into buffer, choosing readBlockB when
 * AppSettings.largeMtu is true and readBlockA otherwise. The return code is stored in the shared
 * status holder, where nonzero means failure. A failure bumps the shared errorCount and triggers
 * one more read, whose code overwrites the first, so a successful retry leaves status at 0.
 */
package app.recorder;

import android.util.Log;

import app.ble.AppSettings;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import device.protocol.DeviceProtocol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class SendRetryLogContinuation extends s1.g_2 implements z1.p_2 {

    /**
     * Shared holders: writes made here to status and errorCount are seen by the code that built
     * this instance.
     */
    public final Ref.IntRef status;
    public final RecFragment fragment;
    public final Ref.IntRef index;
    public final byte[] buffer;
    public final Ref.IntRef errorCount;

    public SendRetryLogContinuation(Ref.IntRef status, RecFragment fragment, Ref.IntRef index, byte[] buffer, Ref.IntRef errorCount, Continuation completion) {
        super(2, completion);
        this.status = status;
        this.fragment = fragment;
        this.index = index;
        this.buffer = buffer;
        this.errorCount = errorCount;
    }

    @Override
    public final q1.d_2 a(q1.d_2 completion) {
        // All holders and the buffer carry over, so the new instance reads into the same buffer
        // and reports through the same holders.
        SendRetryLogContinuation c = new SendRetryLogContinuation(status, fragment, index, buffer, errorCount, completion);
        return c;
    }

    @Override
    public final Object d(Object coroutineScope, Object completion) {
        return ((SendRetryLogContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        i0.A_2.K(result);
        Ref.IntRef idx;
        byte[] buf;
        Ref.IntRef status;
        // Read the block and retry once on failure
        if (AppSettings.largeMtu) {
            idx = index;
            buf = buffer;
            status = this.status;
            status.element = DeviceProtocol.readBlockB(idx.element, buf);
            // Only this branch logs the first failure; the readBlockA branch below retries without
            // logging.
            if (status.element != 0) {
                Log.d("DEBUG", "Error");
                ++errorCount.element;
                // Only one retry: if it also fails, status keeps its code and errorCount has risen
                // by just 1.
                status.element = DeviceProtocol.readBlockB(index.element, buffer);
            }
        } else {
            idx = index;
            buf = buffer;
            status = this.status;
            status.element = DeviceProtocol.readBlockA(idx.element, buf);
            if (status.element != 0) {
                ++errorCount.element;
                // Example: codes 1 then 0 end with status 0 and errorCount up by 1, and nothing is
                // logged on this path.
                status.element = DeviceProtocol.readBlockA(index.element, buffer);
            }
        }
        return Unit.INSTANCE;
    }
}
