package fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for the alias fragments.ViewLifecycleOwner: androidx.lifecycle.LifecycleOwner (a fragment's view lifecycle owner), handing on to the real owner. */
public final class ViewLifecycleOwner implements LifecycleOwner {
    public final LifecycleOwner owner;

    private ViewLifecycleOwner(LifecycleOwner owner) { this.owner = owner; }

    /** Keeps one wrapper per real owner, so the owner's identity stays the same across calls. */
    public static ViewLifecycleOwner of(ViewLifecycleOwner previous, LifecycleOwner real) {
        return previous != null && previous.owner == real ? previous : new ViewLifecycleOwner(real);
    }

    @Override
    public Lifecycle getLifecycle() { return owner.getLifecycle(); }
}
