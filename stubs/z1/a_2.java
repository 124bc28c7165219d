package z1;

import kotlin.jvm.functions.Function0;

/** Stand-in for the minified name z1.a_2: kotlin.jvm.functions.Function0; c() = invoke(), bridged both ways. */
public interface a_2 extends Function0<Object> {

    default Object c() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return c();
    }
}
