/*
 * A shared one-argument function that returns TRUE exactly when its argument is null; mode-0
 * filtering uses it to drop nulls.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.internal.FunctionBase;
import app.marker.ValueHandler;

public final class IsNullPredicate extends Lambda implements Function1 {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj == null);
    }

    public IsNullPredicate(int i) {
        super(i);
    }
}
