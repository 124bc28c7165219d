/*
 * Adapts an Iterator or an Iterable to a sequence. Mode 0 hands back the stored iterator itself,
 * so it can be walked only once; any other mode asks the Iterable for a new iterator on each call.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence {
    public final int mode;
    public final Object source;

    public IterableSequence(int i, Object obj) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
