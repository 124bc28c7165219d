package app.ui.dialog;

import android.os.Bundle;

/**
 * Result listener whose only effect is setting the held flag to true.
 */
public final class CancelResultListener implements app.ui.menu.Y_2 {
    public final A1.k_2 target;
    public final int kind;

    public CancelResultListener(A1.k_2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Every kind marks the operation as cancelled.
    @Override
    public void a(String key, Bundle result) {
        final A1.k_2 target = this.target;
        A1.h_2.f("$cancel", target);
        A1.h_2.f("<unused var>", key);
        // The flag is shared by reference, so its creator sees the change; key and result are
        // never read.
        target.a = true;
    }
}
