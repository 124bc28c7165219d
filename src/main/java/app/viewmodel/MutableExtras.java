package app.viewmodel;

import app.runtime.Checks;

/**
 * {@link CreationExtras} that start out as a copy of other extras.
 */
public final class MutableExtras extends CreationExtras {
    public MutableExtras(int i) {
        // The int argument is ignored, and the extras start from EmptyExtras.
        this(EmptyExtras.INSTANCE);
    }

    /**
     * @param initialExtras The initial extras to be used.
     */
    public MutableExtras(CreationExtras initialExtras) {
        super();
        Checks.checkNotNull("initialExtras", initialExtras);
        this.extras.putAll(initialExtras.extras);
    }
}
