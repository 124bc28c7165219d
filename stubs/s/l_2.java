package s;

import androidx.collection.SparseArrayCompat;

/** Stand-in for the minified name s.l_2: androidx.collection.SparseArrayCompat (g = size, h = valueAt). */
public class l_2<E> extends SparseArrayCompat<E> {
    public l_2() {
        super();
    }

    public int g() {
        return size();
    }

    public E h(int index) {
        return valueAt(index);
    }
}
