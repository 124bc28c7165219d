package A1;

/** Stand-in for the alias A1.Intrinsics: kotlin.jvm.internal.Intrinsics (null checks), handing on to it; name first, value second. */
public final class Intrinsics {
    private Intrinsics() {}

    /** Intrinsics.checkNotNull(value). */
    public static void c(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

    /** Intrinsics.checkNotNullExpressionValue(value, expression). */
    public static void e(String expression, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** Intrinsics.checkNotNullParameter(value, paramName). */
    public static void f(String paramName, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

    /** Intrinsics.throwUninitializedPropertyAccessException(propertyName). */
    public static void j(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    /** Intrinsics.checkNotNullExpressionValue(value, expression). */
    public static void checkNotNullExpressionValue(String expression, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** Intrinsics.checkNotNullParameter(value, paramName). */
    public static void checkNotNullParameter(String paramName, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

    /** Intrinsics.throwUninitializedPropertyAccessException(propertyName). */
    public static void throwUninitializedPropertyAccessException(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
