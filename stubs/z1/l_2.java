package z1;

import kotlin.jvm.functions.Function1;

/** Stand-in for the minified name z1.l_2: kotlin.jvm.functions.Function1; h(x) = invoke(x), bridged both ways. */
public interface l_2 extends Function1<Object, Object> {

    default Object h(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
