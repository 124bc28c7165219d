package z1;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for the minified name z1.p_2: kotlin.jvm.functions.Function2; d(a, b) = invoke(a, b), bridged both ways.
 *  A library continuation passed to invoke reaches d as a q1.d_2 (see q1.d_2.of), as the first commit's d casts it. */
public interface p_2 extends Function2<Object, Object, Object> {

    default Object d(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return d(first, second instanceof Continuation ? q1.d_2.of((Continuation) second) : second);
    }
}
