/*
 * Coroutine block that passes the cursor position and buffer to DeviceProtocol.writeBlockB when
 * AppSettings.largeMtu is set, and to writeBlockA otherwise. The status goes into position, and a
 * failed first attempt bumps count. The caller reads both shared holders after the block ends. a
 * copies the captured holders for a new completion, and d runs that copy at once.
 */
package app.ui.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import app.ble.AppSettings;

import device.protocol.DeviceProtocol;

public final class LoadContinuation extends s1.g_2 implements z1.p_2 {
    /**
     * cursor supplies the block position and is only read here; position receives the returned
     * status.
     */
    public final Ref.IntRef cursor;
    public final DeviceProtocol config;
    public final byte[] buffer;
    public final Ref.IntRef count;
    public final Ref.IntRef position;

    public LoadContinuation(Ref.IntRef position, DeviceProtocol config, Ref.IntRef cursor, byte[] buffer, Ref.IntRef count, Continuation completion) {
        super(2, completion);
        this.position = position;
        this.config = config;
        this.cursor = cursor;
        this.buffer = buffer;
        this.count = count;
    }

    @Override
    public q1.d_2 a(q1.d_2 completion) {
        return new LoadContinuation(position, config, cursor, buffer, count, completion);
    }

    @Override
    public Object d(Object receiver, Object arg) {
        CoroutineScope scope = (CoroutineScope) receiver;
        q1.d_2 continuation = (q1.d_2) arg;
        // d does not run this instance; it builds one bound to the given continuation and runs its
        // body synchronously with Unit.
        LoadContinuation stored = (LoadContinuation) this.a(continuation);
        Unit unit = Unit.INSTANCE;
        stored.j(unit);
        return unit;
    }

    // A non-zero result is retried once and counted.
    @Override
    public Object j(Object result) {
        i0.A_2.K(result);
        if (AppSettings.largeMtu) {
            int pos = this.cursor.element;
            // config is only touched by getClass, which throws NullPointerException if it is null;
            // the block methods are called statically.
            this.config.getClass();
            Ref.IntRef holder = this.position;
            holder.element = DeviceProtocol.writeBlockB(pos, this.buffer);
            // Example: a first status of 3 raises count from 0 to 1. If the retry returns 0,
            // position ends at 0. A second failure is left in position with no further attempt.
            if (holder.element != 0) {
                Ref.IntRef count = this.count;
                count.element++;
                this.position.element = DeviceProtocol.writeBlockB(this.cursor.element, this.buffer);
            }
        } else {
            int pos = this.cursor.element;
            this.config.getClass();
            Ref.IntRef holder = this.position;
            holder.element = DeviceProtocol.writeBlockA(pos, this.buffer);
            if (holder.element != 0) {
                Ref.IntRef count = this.count;
                count.element++;
                this.position.element = DeviceProtocol.writeBlockA(this.cursor.element, this.buffer);
            }
        }
        return Unit.INSTANCE;
    }
}
