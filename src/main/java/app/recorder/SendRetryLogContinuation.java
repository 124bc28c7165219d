package app.recorder;

import android.util.Log;

import app.ble.AppSettings;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import device.protocol.DeviceProtocol;

/**
 * Coroutine body that reads the block at index into buffer. It uses readBlockB when
 * AppSettings.connected and readBlockA otherwise.
 */
public final class SendRetryLogContinuation extends s1.g_2 implements z1.p_2 {

    public final A1.l_2 status;
    public final RecFragment fragment;
    public final A1.l_2 index;
    public final byte[] buffer;
    public final A1.l_2 errorCount;

    public SendRetryLogContinuation(A1.l_2 status, RecFragment fragment, A1.l_2 index, byte[] buffer, A1.l_2 errorCount, q1.d_2 completion) {
        super(completion);
        this.status = status;
        this.fragment = fragment;
        this.index = index;
        this.buffer = buffer;
        this.errorCount = errorCount;
    }

    @Override
    public final q1.d_2 a(q1.d_2 completion) {
        SendRetryLogContinuation c = new SendRetryLogContinuation(status, fragment, index, buffer, errorCount, completion);
        return c;
    }

    @Override
    public final Object d(Object coroutineScope, Object completion) {
        return ((SendRetryLogContinuation) a((q1.d_2) completion)).j(o1.i.c);
    }

    @Override
    public final Object j(Object result) {
        i0.A_2.K(result);
        A1.l_2 idx;
        byte[] buf;
        A1.l_2 status;
        // Read the block and retry once on failure
        if (AppSettings.connected) {
            idx = index;
            buf = buffer;
            status = this.status;
            status.a = DeviceProtocol.readBlockB(idx.a, buf);
            // A nonzero status adds one to errorCount and retries exactly once. status then holds
            // the retry's result, and a second failure is not counted.
            if (status.a != 0) {
                // Only the connected path logs the failure.
                Log.d("DEBUG", "Error");
                ++errorCount.a;
                status.a = DeviceProtocol.readBlockB(index.a, buffer);
            }
        } else {
            idx = index;
            buf = buffer;
            status = this.status;
            status.a = DeviceProtocol.readBlockA(idx.a, buf);
            if (status.a != 0) {
                ++errorCount.a;
                status.a = DeviceProtocol.readBlockA(index.a, buffer);
            }
        }
        return o1.i.c;
    }
}
