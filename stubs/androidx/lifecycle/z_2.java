package androidx.lifecycle;

/**
 * Stand-in for the minified name androidx.lifecycle.z_2: androidx.lifecycle.MutableLiveData, handing on
 * to it. e, f, set and update are setValue; d is observe (owner first, then the observer).
 */
public class z_2<T> extends MutableLiveData<T> {
    public z_2() {
        super();
    }

    public z_2(T value) {
        super(value);
    }

    public void e(T value) {
        setValue(value);
    }

    public void f(T value) {
        setValue(value);
    }

    public void set(T value) {
        setValue(value);
    }

    public void update(T value) {
        setValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
