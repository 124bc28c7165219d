package app.collections;

import kotlin.collections.EmptyList;

/** Stand-in for the minified name app.collections.NoElementsList: kotlin.collections.EmptyList (INSTANCE is its INSTANCE). */
public final class NoElementsList {
    private NoElementsList() {}

    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
}
