package app.ui.dialog;

import app.ble.AppSettings;

import device.protocol.DeviceProtocol;

/**
 * Coroutine body that reads one block at cursor into buffer and stores the returned status in
 * position.
 */
public final class ReadChunkContinuation extends s1.g_2 implements z1.p_2 {
    public final A1.l_2 cursor;
    public final DeviceProtocol config;
    public final byte[] buffer;
    public final A1.l_2 position;

    public ReadChunkContinuation(A1.l_2 position, DeviceProtocol config, A1.l_2 cursor, byte[] buffer, q1.d_2 completion) {
        super(completion);
        this.position = position;
        this.config = config;
        this.cursor = cursor;
        this.buffer = buffer;
    }

    @Override
    public q1.d_2 a(q1.d_2 completion) {
        return new ReadChunkContinuation(this.position, this.config, this.cursor, this.buffer, completion);
    }

    @Override
    public Object d(Object receiver, Object arg) {
        I1.t_2 scope = (I1.t_2) receiver;
        q1.d_2 continuation = (q1.d_2) arg;
        ReadChunkContinuation lambda = (ReadChunkContinuation) this.a(continuation);
        o1.i unit = o1.i.c;
        lambda.j(unit);
        return unit;
    }

    // A non-zero result is retried once.
    @Override
    public Object j(Object result) {
        i0.A_2.K(result);
        if (AppSettings.useAlternate) {
            int pos = this.cursor.a;
            this.config.getClass();
            this.position.a = DeviceProtocol.readBlockB(pos, this.buffer);
            // Only one retry is made, and unlike the write path no counter is kept. A second
            // failure stays in position for the caller to check.
            if (this.position.a != 0) {
                this.position.a = DeviceProtocol.readBlockB(this.cursor.a, this.buffer);
            }
        } else {
            int pos = this.cursor.a;
            this.config.getClass();
            this.position.a = DeviceProtocol.readBlockA(pos, this.buffer);
            if (this.position.a != 0) {
                this.position.a = DeviceProtocol.readBlockA(this.cursor.a, this.buffer);
            }
        }

        return o1.i.c;
    }
}
