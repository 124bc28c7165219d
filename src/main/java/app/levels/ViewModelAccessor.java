/*
 * Returns, on each invoke, the host activity's view model store, that activity's default view
 * model factory, or null, depending on index. The level dialogs hand it to ViewModelLazy as a
 * no-argument function.
 */
package app.levels;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.runtime.FunctionBase;
import app.ui.menu.BaseFragment;

/**
 * Returns one of the host activity's values, chosen by index modulo 3. Remainder 0 gives the
 * ViewModelStore, 1 none (lifecycle 2.3.1 has no CreationExtras) and 2 the default factory.
 */
public final class ViewModelAccessor extends Lambda implements Function0 {

    /**
     * Indexes 0 to 28 cycle through store, null and factory in that order; every other value takes
     * the default branch.
     */
    public final int index;
    /**
     * The fragment whose activity is queried; requireActivity throws IllegalStateException when
     * the fragment is not attached, so invoke must run while it is attached.
     */
    public final Fragment owner;

    public ViewModelAccessor(int index, Fragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Nothing is cached, so each call queries the activity again. Because both values come from
     * the activity, a view model made through them is shared by every fragment that uses the same
     * store. Examples: 28 gives null, while 29 and -1 both take the default branch and give the
     * factory.
     */
    @Override
    public final Object invoke() {
        // For example, LevelDialog passes 3 and 5, which give the store and the factory. Indexes
        // above 28 and negative indexes fall through to getThird.
        switch(index) {
            case 0:
                return owner.requireActivity().getViewModelStore();
            case 1:
                return null;
            case 2:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return owner.requireActivity().getViewModelStore();
            case 4:
                return null;
            case 5:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 6:
                return owner.requireActivity().getViewModelStore();
            case 7:
                return null;
            case 8:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 9:
                return owner.requireActivity().getViewModelStore();
            case 10:
                return null;
            case 11:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                return owner.requireActivity().getViewModelStore();
            case 13:
                return null;
            case 14:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 15:
                return owner.requireActivity().getViewModelStore();
            case 16:
                return null;
            case 17:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 18:
                return owner.requireActivity().getViewModelStore();
            case 19:
                return null;
            case 20:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 21:
                return owner.requireActivity().getViewModelStore();
            case 22:
                return null;
            case 23:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 24:
                return owner.requireActivity().getViewModelStore();
            case 25:
                return null;
            case 26:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
            case 27:
                return owner.requireActivity().getViewModelStore();
            case 28:
                return null;
            default:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
