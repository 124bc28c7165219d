package p1;

import kotlin.collections.MapsKt;

/** Stand-in for the minified name p1.s_2: kotlin.collections.MapsKt (L = mapCapacity), handing on to it. */
public final class s_2 {
    private s_2() {}

    public static int L(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
