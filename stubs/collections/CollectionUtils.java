package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the minified name collections.CollectionUtils: kotlin.collections.CollectionsKt (listOf, throwIndexOverflow), handing on to it. */
public final class CollectionUtils {
    private CollectionUtils() {}

    @SafeVarargs
    public static <T> List<T> asList(T... elements) { return CollectionsKt.listOf(elements); }
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
}
