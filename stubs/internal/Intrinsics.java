package internal;


/** Stand-in for the minified name internal.Intrinsics: kotlin.jvm.internal.Intrinsics (null checks), handing each call on to it; the name comes first, the value second. */
public final class Intrinsics {
    private Intrinsics() {}

    public static void requireParam(String name, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void requireValue(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void throwUninitialized(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
