/*
 * Supplies the store and the factory that ViewModelLazy needs, both taken from the owning
 * fragment's activity. A view model resolved with these ids is therefore shared with other
 * fragments that use that activity's store for the same class.
 */
package app.equalizer;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * classId mod 3 selects the value of the owner's activity: 0 the ViewModelStore, 1 none (lifecycle
 * 2.3.1 has no CreationExtras), 2 the default factory. Any id from 29 upward gives the factory.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction. VelocityDialog passes 0 and 2 for one view model and 3 and 5 for the
     * other.
     */
    public final int classId;
    /**
     * Only this fragment's activity is used, reached through requireActivity.
     */
    public final Fragment owner;

    public ViewModelSupplier(int i, Fragment fragment) {
        super(0);
        this.classId = i;
        this.owner = fragment;
    }

    /**
     * Runs when ViewModelLazy first needs the value, not at construction. requireActivity throws
     * IllegalStateException if the fragment is not attached at that point, so the view model must
     * not be read before attachment. Example: id 27 gives the store, 28 gives null, and 30 reaches
     * the default branch and gives the factory.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return null;
            case 2:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.owner.requireActivity().getViewModelStore();
            case 4:
                return null;
            case 5:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return this.owner.requireActivity().getViewModelStore();
            case 7:
                return null;
            case 8:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 9:
                return this.owner.requireActivity().getViewModelStore();
            case 10:
                return null;
            case 11:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                return this.owner.requireActivity().getViewModelStore();
            case 13:
                return null;
            case 14:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 15:
                return this.owner.requireActivity().getViewModelStore();
            case 16:
                return null;
            case 17:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 18:
                return this.owner.requireActivity().getViewModelStore();
            case 19:
                return null;
            case 20:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 21:
                return this.owner.requireActivity().getViewModelStore();
            case 22:
                return null;
            case 23:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 24:
                return this.owner.requireActivity().getViewModelStore();
            case 25:
                return null;
            case 26:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 27:
                return this.owner.requireActivity().getViewModelStore();
            case 28:
                return null;
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
