package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the minified name app.util.NullChecks: kotlin.jvm.internal.Intrinsics (null checks), handing each call on to it; the name comes first, the value second. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkParameter(String name, Object value) { Intrinsics.checkNotNullParameter(value, name); }
    public static void throwUninitialized(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
}
