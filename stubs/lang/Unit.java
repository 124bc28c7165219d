package lang;


/** Stand-in for the minified name lang.Unit: kotlin.Unit (INSTANCE is Unit.INSTANCE; Unit is final, so this only names it). */
public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
