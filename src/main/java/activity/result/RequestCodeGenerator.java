package activity.result;

import A1.i;
import app.marker.a_2;

public final class RequestCodeGenerator extends i implements a_2 {
    public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator(0);

    @Override
    public final Object c() {
        C1.e.a.getClass();
        // Returns 65536 + nextInt(2147418112), so codes run from 65536 to Integer.MAX_VALUE and
        // never fall in 0 to 65535.
        return Integer.valueOf(C1.e.b.a().nextInt(2147418112) + 65536);
    }

    public RequestCodeGenerator(int i) {
        super(i);
    }
}
