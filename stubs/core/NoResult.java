package core;


/** Stand-in for the minified name core.NoResult: kotlin.Unit (INSTANCE is Unit.INSTANCE; Unit is final, so this only names it). */
public final class NoResult {
    private NoResult() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
