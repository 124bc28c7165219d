/*
 * Maps each element of a FilterSequence's source through its predicate field, which serves here as
 * a transform, one element per next call. hasNext defers to the source, and removal is not
 * supported.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import app.mapped.MappedMarker;

public final class TransformIterator implements java.util.Iterator, MappedMarker {
    public final FilterSequence owner;
    public final Iterator iterator;

    public TransformIterator(FilterSequence q) {
        this.owner = q;
        this.iterator = ((Sequence)q.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.owner.predicate.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
