package app.marker;

import kotlin.jvm.functions.Function0;

/** Stand-in for the minified name app.marker.a_2: kotlin.jvm.functions.Function0; implementers override c(), which invoke() calls. */
public interface a_2 extends Function0 {
    Object c();

    @Override
    default Object invoke() { return c(); }
}
