/*
 * Unchecked exception that carries the Fragment it concerns next to its message, so code that
 * catches it can reach that fragment.
 */
package app.error;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import runtime.NullChecks;
import app.ui.menu.BaseFragment;

public final class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment baseFragment, String str) {
        super(str);
        NullChecks.checkParam("fragment", baseFragment);
        this.fragment = baseFragment;
    }
}
