package s1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stand-in for the minified name s1.g_2: kotlin.coroutines.jvm.internal.SuspendLambda (of arity 2). Its minified
 *  members a(completion) = create(value, completion) and j(result) = invokeSuspend(result) are bridged both ways;
 *  run() = invokeSuspend(Unit). */
public abstract class g_2 extends SuspendLambda implements q1.d_2<Object> {

    protected g_2(Continuation completion) {
        this(2, completion);
    }

    protected g_2(int arity, Continuation completion) {
        super(arity, q1.d_2.unwrap(completion));
    }

    public q1.d_2 a(q1.d_2 completion) {
        return (q1.d_2) create(null, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return a(q1.d_2.of(completion));
    }

    public Object j(Object result) {
        return invokeSuspend(result);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return j(result);
    }

    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
