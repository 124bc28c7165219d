package app.ui.dialog;

import app.ble.AppSettings;

import device.protocol.DeviceProtocol;

/**
 * Coroutine body that writes one block at cursor from buffer and stores the returned status in
 * position.
 */
public final class LoadContinuation extends s1.g_2 implements z1.p_2 {
    public final A1.l_2 cursor;
    public final DeviceProtocol config;
    public final byte[] buffer;
    public final A1.l_2 count;
    public final A1.l_2 position;

    public LoadContinuation(A1.l_2 position, DeviceProtocol config, A1.l_2 cursor, byte[] buffer, A1.l_2 count, q1.d_2 completion) {
        super(completion);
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
        I1.t_2 scope = (I1.t_2) receiver;
        q1.d_2 continuation = (q1.d_2) arg;
        LoadContinuation stored = (LoadContinuation) this.a(continuation);
        o1.i unit = o1.i.c;
        stored.j(unit);
        return unit;
    }

    // A non-zero result is retried once and counted.
    @Override
    public Object j(Object result) {
        i0.A_2.K(result);
        // The static flag is read on every run, and it selects between the two write variants;
        // both variants share the same retry rule.
        if (AppSettings.useAlternate) {
            int pos = this.cursor.a;
            this.config.getClass();
            A1.l_2 holder = this.position;
            holder.a = DeviceProtocol.writeBlockB(pos, this.buffer);
            // A failed write is tried exactly once more. count tallies retries, and position keeps
            // the second status, which may still be non-zero.
            if (holder.a != 0) {
                A1.l_2 count = this.count;
                count.a++;
                this.position.a = DeviceProtocol.writeBlockB(this.cursor.a, this.buffer);
            }
        } else {
            int pos = this.cursor.a;
            this.config.getClass();
            A1.l_2 holder = this.position;
            holder.a = DeviceProtocol.writeBlockA(pos, this.buffer);
            if (holder.a != 0) {
                A1.l_2 count = this.count;
                count.a++;
                this.position.a = DeviceProtocol.writeBlockA(this.cursor.a, this.buffer);
            }
        }
        return o1.i.c;
    }
}
