package app.marker;

import kotlin.jvm.functions.Function1;

/** Stand-in for the minified name app.marker.ValueHandler: kotlin.jvm.functions.Function1. Implementers override invoke or one of the alias names handle, apply, update; invoke reaches whichever one is overridden. */
public interface ValueHandler extends Function1 {
    @Override
    default Object invoke(Object value) { return handle(value); }

    default Object handle(Object value) { return apply(value); }

    default Object apply(Object value) { return update(value); }

    default Object update(Object value) { throw new AbstractMethodError(getClass().getName()); }
}
