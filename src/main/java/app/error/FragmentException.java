package app.error;

import app.ui.menu.BaseFragment;
import runtime.NullChecks;

/**
 * Unchecked exception that carries the fragment it was raised for. A null fragment is rejected.
 */
public final class FragmentException extends RuntimeException {
    public final BaseFragment fragment;

    public FragmentException(BaseFragment baseFragment, String str) {
        super(str);
        NullChecks.checkParam("fragment", baseFragment);
        this.fragment = baseFragment;
    }
}
