package p1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the minified name p1.h_2: kotlin.collections.CollectionsKt (M = listOf, O = throwIndexOverflow), handing on to it. */
public final class h_2 {
    private h_2() {}

    @SafeVarargs
    public static <T> List<T> M(T... elements) { return CollectionsKt.listOf(elements); }
    public static void O() { CollectionsKt.throwIndexOverflow(); }
}
