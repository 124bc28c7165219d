/*
 * Wraps a fragment and an index as a Kotlin Function0, so the returned object is resolved from the
 * fragment's host activity each time invoke runs, not when the lambda is built.
 */
package app.equalizer;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction; this value alone decides which kind of object invoke returns.
     */
    public final int index;
    /**
     * Held as a strong reference, so the lambda keeps the fragment reachable for as long as the
     * caller keeps the lambda.
     */
    public final Fragment fragment;

    public ViewModelProviderLambda(final int index, final Fragment fragment) {
        // The 0 passed to Lambda is the arity, which matches Function0's zero parameters.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    // Each index picks one of three values from the fragment's host, cycling every three cases
    @Override
    public final Object invoke() {
        // index mod 3 picks the value: 0 the ViewModelStore, 1 none (lifecycle 2.3.1 has no
        // CreationExtras) and 2 the default factory
        switch (index) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so the store and factory branches must run only while it is attached.
            case 0: return fragment.requireActivity().getViewModelStore();
            // The null branches never touch the fragment, so indices 1, 4, 7 and so on up to 28
            // return even when it is detached.
            case 1: return null;
            case 2: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3: return fragment.requireActivity().getViewModelStore();
            case 4: return null;
            case 5: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 6: return fragment.requireActivity().getViewModelStore();
            case 7: return null;
            case 8: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 9: return fragment.requireActivity().getViewModelStore();
            case 10: return null;
            case 11: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 12: return fragment.requireActivity().getViewModelStore();
            case 13: return null;
            case 14: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 15: return fragment.requireActivity().getViewModelStore();
            case 16: return null;
            case 17: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 18: return fragment.requireActivity().getViewModelStore();
            case 19: return null;
            case 20: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 21: return fragment.requireActivity().getViewModelStore();
            case 22: return null;
            case 23: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 24: return fragment.requireActivity().getViewModelStore();
            case 25: return null;
            case 26: return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 27: return fragment.requireActivity().getViewModelStore();
            case 28: return null;
            // Any index above 28 or below 0 returns the factory; index 30, for example, gets the
            // factory rather than the store
            default: return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
