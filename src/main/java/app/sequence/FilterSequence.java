/*
 * Describes one lazy stage over a source: mode picks which iterator iterator() builds, and
 * predicate is what that iterator applies, whether as a test, a transform or a step function. Each
 * iterator() call builds a fresh iterator.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import app.marker.ValueHandler;

public final class FilterSequence implements Sequence {
    public final int mode;
    public final Object source;
    public final Function1 predicate;

    /**
     * Builds a stage that drops the null elements of the given sequence, by pairing mode 0 with
     * the null test.
     */
    public FilterSequence(FilterSequence sequence) {
        this.mode = 0;
        Function1 object = IsNullPredicate.INSTANCE;
        this.source = sequence;
        this.predicate = object;
    }

    // Mode 0 drops matches, 1 takes while matching, 2 maps, any other generates.
    @Override
    public final java.util.Iterator iterator() {
        switch (this.mode) {
            case 0: {
                return new FilterIterator(this);
            }
            case 1: {
                return new FilterIterator(this, (byte)0);
            }
            case 2: {
                return new TransformIterator(this);
            }
        }
        return new GeneratorIterator(this);
    }

    public FilterSequence(Object object, Function1 valueHandler, int n) {
        this.mode = n;
        this.source = object;
        this.predicate = valueHandler;
    }
}
