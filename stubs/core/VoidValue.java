package core;


/** Stand-in for the minified name core.VoidValue: kotlin.Unit (INSTANCE is Unit.INSTANCE; Unit is final, so this only names it). */
public final class VoidValue {
    private VoidValue() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
