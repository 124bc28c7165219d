/*
 * Lazily walks the source sequence of a FilterSequence in one of two ways, chosen at construction.
 * Mode 0 skips elements the predicate accepts and yields the rest. Mode 1 yields elements until
 * the first one the predicate rejects. Both paths share the look-ahead pair value and state:
 * hasNext computes the next element once and caches it, and next hands it out and resets state so
 * the following call computes again. Removal is not supported.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import app.mapped.MappedMarker;

public final class FilterIterator implements java.util.Iterator, MappedMarker {
    public Object value;
    public final int mode;
    public final Sequence source;
    public final Iterator iterator;
    /**
     * -1 means not yet computed, 1 means value holds a pending element, and 0 means exhausted; 0
     * is never reset, so once the end is reached every later call stays there.
     */
    public int state;

    /**
     * The byte argument only selects this overload; its value is not read, and mode is always set
     * to 1, the take-while path.
     */
    public FilterIterator(FilterSequence q, byte mode) {
        this.mode = 1;
        this.source = q;
        this.iterator = ((Sequence)q.source).iterator();
        this.state = -1;
    }

    // Advances to the next element that the predicate rejects.
    public void computeNext() {
        while (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            Boolean pred = (Boolean)((FilterSequence)this.source).predicate.invoke(item);
            ((FilterSequence)this.source).getClass();
            // The predicate must return a non-null Boolean, since unboxing a null result throws.
            // Example: with a null test over a, null, b, the null is skipped and a then b are
            // yielded.
            if (!pred) {
                this.value = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    // Takes the next element only while the predicate accepts it.
    public void computeNextNegated() {
        Iterator it = this.iterator;
        // Only one element is examined per call, and a rejected element ends the iteration for
        // good. Example: with the test x < 3 over 1, 2, 5, 1, it yields 1 and 2 and then stops,
        // never reaching the last 1.
        if (it.hasNext()) {
            Object item = it.next();
            if ((Boolean)((FilterSequence)this.source).predicate.invoke(item)) {
                this.state = 1;
                this.value = item;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                if (this.state == -1) {
                    this.computeNext();
                }
                return this.state == 1;
            }
        }
        if (this.state == -1) {
            this.computeNextNegated();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                if (this.state == -1) {
                    this.computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object value = this.value;
                // Clearing value drops the reference, and state -1 makes the next hasNext or next
                // compute again.
                this.value = null;
                this.state = -1;
                return value;
            }
        }
        if (this.state == -1) {
            this.computeNextNegated();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object value = this.value;
        this.value = null;
        this.state = -1;
        return value;
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public FilterIterator(FilterSequence q) {
        this.mode = 0;
        this.source = q;
        this.iterator = ((Sequence)q.source).iterator();
        this.state = -1;
    }
}
