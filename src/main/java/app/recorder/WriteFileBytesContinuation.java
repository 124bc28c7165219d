/*
 * Writes bytes 0 to length.element − 1 of buffer to a FileOutputStream inside a coroutine body and
 * completes with Unit. The count is taken from the shared Ref.IntRef when j runs, not when the
 * instance is built. a and d produce copies that keep the same stream, buffer and length holder.
 */
package app.recorder;

import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class WriteFileBytesContinuation extends s1.g_2 implements z1.p_2 {

    public final FileOutputStream stream;
    public final byte[] buffer;
    public final Ref.IntRef length;

    public WriteFileBytesContinuation(FileOutputStream stream, byte[] buffer, Ref.IntRef length, Continuation completion) {
        super(2, completion);
        this.stream = stream;
        this.buffer = buffer;
        this.length = length;
    }

    @Override
    public final q1.d_2 a(q1.d_2 completion) {
        // Copies share the stream, the buffer and the length holder rather than taking a snapshot
        // of the count.
        WriteFileBytesContinuation c = new WriteFileBytesContinuation(stream, buffer, length, completion);
        return c;
    }

    @Override
    public final Object d(Object coroutineScope, Object completion) {
        return ((WriteFileBytesContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        int n;
        try {
            i0.A_2.K(result);
            // n must be from 0 to buffer.length, or write throws IndexOutOfBoundsException; for
            // example, length 512 with a 256-byte buffer fails before any byte is written.
            n = this.length.element;
            this.stream.write(this.buffer, 0, n);
            return Unit.INSTANCE;
        } catch (Throwable throwable1) {
            // IOException and any other Throwable from write pass out unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable1);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw sneakyThrow(...);
        // this line always throws.
        throw (T) thrown;
    }
}
