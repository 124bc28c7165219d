/*
 * Runs a coroutine body that flushes and closes a single OutputStream and completes with Unit.
 * Instances made by a or d keep the same stream and differ only in completion, and j performs the
 * flush and close, letting any failure escape unchecked.
 */
package app.recorder;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlushCloseStreamContinuation extends s1.g_2 implements z1.p_2 {

    public final OutputStream stream;

    public FlushCloseStreamContinuation(OutputStream stream, q1.d_2 completion) {
        super(2, completion);
        this.stream = stream;
    }

    @Override
    public final q1.d_2 a(q1.d_2 completion) {
        // Copies carry the same stream reference, so closing through any copy closes it for all.
        FlushCloseStreamContinuation c = new FlushCloseStreamContinuation(stream, completion);
        return c;
    }

    @Override
    public final Object d(Object coroutineScope, Object completion) {
        // Creates the instance for the given completion and runs invokeSuspend on it right away
        // with Unit.
        return ((FlushCloseStreamContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        OutputStream stream;
        try {
            i0.A_2.K(result);
            stream = this.stream;
            // Flush comes first so buffered bytes are written before close. If flush throws, close
            // still runs.
            try {
                stream.flush();
            } finally {
                stream.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable1) {
            // Checked and unchecked failures, including one from close in the finally block, pass
            // out here as thrown.
            throw sneakyThrow(throwable1);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the branch ends for the compiler; this line
        // always throws.
        throw (T) thrown;
    }
}
