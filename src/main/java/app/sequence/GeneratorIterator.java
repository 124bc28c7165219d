package app.sequence;

import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The iterator of a mode 3 FilterSequence: the first element comes from the source supplier, each
 * next one from the predicate applied to the one before, and the walk ends at the first null.
 * state is -2 before the first element, -1 when the next is not yet computed, 0 when exhausted and
 * 1 when nextItem holds it.
 */
public final class GeneratorIterator implements java.util.Iterator, KMappedMarker {
    public final FilterSequence owner;
    public Object nextItem;
    public int state = -2;

    public GeneratorIterator(FilterSequence owner) {
        this.owner = owner;
    }

    private void calcNext() {
        this.nextItem = this.state == -2 ? ((Function0) this.owner.source).invoke() : this.owner.predicate.invoke(this.nextItem);
        this.state = this.nextItem == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            calcNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            calcNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        this.state = -1;
        return this.nextItem;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
