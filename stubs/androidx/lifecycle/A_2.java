package androidx.lifecycle;

/**
 * Stand-in for the minified name androidx.lifecycle.A_2: androidx.lifecycle.Observer. Implementors
 * write the minified a(T); onChanged hands on to it.
 */
public interface A_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
