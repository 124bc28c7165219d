package app.collections;

import kotlin.collections.EmptyIterator;

/** Stand-in for the minified name app.collections.NoElementsIterator: kotlin.collections.EmptyIterator (INSTANCE is its INSTANCE). */
public final class NoElementsIterator {
    private NoElementsIterator() {}

    public static final EmptyIterator INSTANCE = EmptyIterator.INSTANCE;
}
