/*
 * Returns a fresh random Integer on each invoke: nextInt(2147418112) yields 0 to 2147418111, and
 * adding 65536 gives 65536 to 2147483647, so results never fall below 65536 and never overflow.
 */
package activity.result;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.marker.a_2;
import A1.i;

public final class RequestCodeGenerator extends Lambda implements Function0 {
    public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator(0);

    @Override
    public final Object invoke() {
        kotlin.random.Random.Default.getClass();
        return Integer.valueOf(kotlin.random.Random.Default.nextInt(2147418112) + 65536);
    }

    public RequestCodeGenerator(int i) {
        super(i);
    }
}
