package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the minified name app.runtime.Checks: kotlin.jvm.internal.Intrinsics (null checks), handing each call on to it; the name comes first, the value second. */
public final class Checks {
    private Checks() {}

    public static void checkNotNull(String name, Object value) { Intrinsics.checkNotNullParameter(value, name); }
    public static void throwUninitialized(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
