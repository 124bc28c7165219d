/*
 * Fragment result listener that sets a shared cancel flag when any result arrives, whatever the
 * key, bundle or kind.
 */
package app.ui.dialog;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CancelResultListener implements app.ui.menu.Y_2 {
    public final Ref.BooleanRef target;
    public final int kind;

    public CancelResultListener(Ref.BooleanRef target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Every kind marks the operation as cancelled.
    @Override
    public void a(String key, Bundle result) {
        final Ref.BooleanRef target = this.target;
        A1.h_2.f("$cancel", target);
        A1.h_2.f("<unused var>", key);
        // The flag is a Ref.BooleanRef shared with whoever created this listener, so they see true
        // in element.
        target.element = true;
    }
}
