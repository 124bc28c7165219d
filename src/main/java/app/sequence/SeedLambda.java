package app.sequence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The first value of a generated sequence: mode 0 hands back the seed that generateSequence was
 * given.
 */
public final class SeedLambda extends Lambda implements Function0 {
    public final int mode;
    public final Object seed;

    public SeedLambda(int mode, Object seed) {
        super(0);
        this.mode = mode;
        this.seed = seed;
    }

    @Override
    public final Object invoke() {
        return this.seed;
    }
}
