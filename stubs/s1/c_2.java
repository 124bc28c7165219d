package s1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in for the minified name s1.c_2: kotlin.coroutines.jvm.internal.ContinuationImpl; its minified
 *  j(result) = invokeSuspend(result), bridged both ways. */
public abstract class c_2 extends ContinuationImpl implements q1.d_2<Object> {

    protected c_2(Continuation completion) {
        super(q1.d_2.unwrap(completion));
    }

    public Object j(Object result) {
        return invokeSuspend(result);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return j(result);
    }
}
