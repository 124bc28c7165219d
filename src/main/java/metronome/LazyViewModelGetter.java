/*
 * Supplies the host activity's ViewModel pieces on demand, as a no-argument Kotlin function (the
 * Lambda arity is 0). invoke picks what to return from kind: kind % 3 == 0 gives the activity's
 * ViewModelStore, 1 gives its default CreationExtras and 2 gives its default
 * ViewModelProvider.Factory, for kinds 0 to 25. Three instances with consecutive kinds, starting
 * at a multiple of 3, together give the store, extras and factory for one activity-scoped
 * ViewModel lookup.
 */
package metronome;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import runtime.LambdaBase;
import marker.ViewModelCreator;
import app.ui.menu.BaseFragment;

public final class LazyViewModelGetter extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    /**
     * The fragment is stored rather than its activity, so the activity is looked up again on each
     * invoke.
     */
    public LazyViewModelGetter(int i, Fragment baseFragment) {
        super(0);
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // marker.ViewModelCreator
    public final Object invoke() {
        // Kinds 26 and above, and negative kinds, fall to the default and return the factory; for
        // example, kind 7 is 7 % 3 = 1, so it returns CreationExtras.
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run while it is.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.fragment.requireActivity().getViewModelStore();
            case 7:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 9:
                return this.fragment.requireActivity().getViewModelStore();
            case 10:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                return this.fragment.requireActivity().getViewModelStore();
            case 13:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 14:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 15:
                return this.fragment.requireActivity().getViewModelStore();
            case 16:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 17:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 18:
                return this.fragment.requireActivity().getViewModelStore();
            case 19:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 20:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 21:
                return this.fragment.requireActivity().getViewModelStore();
            case 22:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 23:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 24:
                return this.fragment.requireActivity().getViewModelStore();
            case 25:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
