package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the minified name app.util.CollectionUtils: kotlin.collections.CollectionsKt (listOf, throwIndexOverflow), handing on to it. */
public final class CollectionUtils {
    private CollectionUtils() {}

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
}
