/*
 * Coroutine block that, like ReadChunkContinuation, does one block read at cursor into buffer. It
 * uses readBlockB for a large MTU and readBlockA otherwise, and leaves the status in position.
 * Unlike LoadContinuation it keeps no failure count, so callers see only the final status.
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

public final class ReadContinuation extends s1.g_2 implements z1.p_2 {
    public final Ref.IntRef cursor;
    public final DeviceProtocol config;
    public final byte[] buffer;
    /**
     * A Ref.IntRef, so the creator holding the same holder can read the status after the block
     * returns.
     */
    public final Ref.IntRef position;

    public ReadContinuation(Ref.IntRef position, DeviceProtocol config, Ref.IntRef cursor, byte[] buffer, Continuation completion) {
        super(2, completion);
        this.position = position;
        this.config = config;
        this.cursor = cursor;
        this.buffer = buffer;
    }

    @Override
    public q1.d_2 a(q1.d_2 completion) {
        // The copy gets the same holders and buffer, so it and this instance fill the same
        // objects.
        return new ReadContinuation(position, config, cursor, buffer, completion);
    }

    @Override
    public Object d(Object receiver, Object arg) {
        CoroutineScope scope = (CoroutineScope) receiver;
        q1.d_2 continuation = (q1.d_2) arg;
        ReadContinuation stored = (ReadContinuation) this.a(continuation);
        Unit unit = Unit.INSTANCE;
        stored.j(unit);
        return unit;
    }

    // A non-zero result is retried once.
    @Override
    public Object j(Object result) {
        i0.A_2.K(result);
        // largeMtu is read once per run, so the first try and the retry always use the same block
        // method.
        if (AppSettings.largeMtu) {
            int pos = this.cursor.element;
            this.config.getClass();
            this.position.element = DeviceProtocol.readBlockB(pos, this.buffer);
            // The retry reads cursor.element again rather than reusing pos. With statuses 4 then
            // 0, position ends at 0.
            if (this.position.element != 0) {
                this.position.element = DeviceProtocol.readBlockB(this.cursor.element, this.buffer);
            }
        } else {
            int pos = this.cursor.element;
            this.config.getClass();
            this.position.element = DeviceProtocol.readBlockA(pos, this.buffer);
            if (this.position.element != 0) {
                this.position.element = DeviceProtocol.readBlockA(this.cursor.element, this.buffer);
            }
        }
        return Unit.INSTANCE;
    }
}
