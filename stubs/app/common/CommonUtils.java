package app.common;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the minified name app.common.CommonUtils: kotlin.collections.CollectionsKt (listOfSingle = listOf(element)), handing on to it. */
public final class CommonUtils {
    private CommonUtils() {}

    public static <T> List<T> listOfSingle(T element) { return CollectionsKt.listOf(element); }
}
