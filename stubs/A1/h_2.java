package A1;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the minified name A1.h_2: kotlin.jvm.internal.Intrinsics (null checks, equality), handing on to it; name first, value second. */
public final class h_2 {
    private h_2() {}

    /** Intrinsics.areEqual(a, b). */
    public static boolean a(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    /** Intrinsics.checkNotNullExpressionValue(value, expression). */
    public static void b(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** Intrinsics.checkNotNull(value). */
    public static void c(Object value) { Intrinsics.checkNotNull(value); }

    /** Intrinsics.checkNotNullExpressionValue(value, expression). */
    public static void e(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** Intrinsics.checkNotNullParameter(value, paramName). */
    public static void f(String paramName, Object value) { Intrinsics.checkNotNullParameter(value, paramName); }

    /** Intrinsics.throwUninitializedPropertyAccessException(propertyName). */
    public static void j(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
