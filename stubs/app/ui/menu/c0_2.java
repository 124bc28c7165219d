package app.ui.menu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for the minified name app.ui.menu.c0_2: androidx.lifecycle.LifecycleOwner (a fragment's view lifecycle owner), handing on to the real owner. */
public final class c0_2 implements LifecycleOwner {
    public final LifecycleOwner owner;

    private c0_2(LifecycleOwner owner) { this.owner = owner; }

    /** Keeps one wrapper per real owner, so the owner's identity stays the same across calls. */
    static c0_2 of(c0_2 previous, LifecycleOwner real) {
        return previous != null && previous.owner == real ? previous : new c0_2(real);
    }

    @Override
    public Lifecycle getLifecycle() { return owner.getLifecycle(); }
}
