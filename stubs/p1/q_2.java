package p1;

import kotlin.collections.EmptySet;

/** Stand-in for the minified name p1.q_2: kotlin.collections.EmptySet (a = its INSTANCE). */
public final class q_2 {
    private q_2() {}

    public static final EmptySet a = EmptySet.INSTANCE;
}
