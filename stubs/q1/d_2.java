package q1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Stand-in for the minified name q1.d_2: kotlin.coroutines.Continuation. A library continuation handed to a
 *  minified member is carried in {@link Of} and taken out again ({@link #unwrap}) before it reaches the library. */
public interface d_2<T> extends Continuation<T> {

    static d_2 of(Continuation continuation) {
        return continuation == null || continuation instanceof d_2 ? (d_2) continuation : new Of(continuation);
    }

    static Continuation unwrap(Continuation continuation) {
        return continuation instanceof Of ? ((Of) continuation).real : continuation;
    }

    /** Carries a library continuation and hands each call on to it. */
    final class Of implements d_2 {
        public final Continuation real;

        Of(Continuation real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }
    }
}
