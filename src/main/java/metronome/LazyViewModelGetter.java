package metronome;

import runtime.LambdaBase;

import marker.ViewModelCreator;
import app.ui.menu.BaseFragment;

/**
 * The result depends on kind mod 3: 0 is the ViewModelStore, 1 the CreationExtras, 2 the factory.
 * For example, kind 7 gives extras. Any kind above 25 returns the factory, whatever its remainder.
 */
public final class LazyViewModelGetter extends LambdaBase implements ViewModelCreator {
    public final int kind;
    public final BaseFragment fragment;

    public LazyViewModelGetter(int i, BaseFragment baseFragment) {
        super(0);
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // marker.ViewModelCreator
    public final Object create() {
        switch (this.kind) {
            case 0:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 1:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 2:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 3:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 4:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 5:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 6:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 7:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 8:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 9:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 10:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 11:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 12:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 13:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 14:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 15:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 16:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 17:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 18:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 19:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 20:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 21:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 22:
                return this.fragment.getViewModelOwner().getCreationExtras();
            case 23:
                return this.fragment.getViewModelOwner().getProviderFactory();
            case 24:
                return this.fragment.getViewModelOwner().getViewModelStore();
            case 25:
                return this.fragment.getViewModelOwner().getCreationExtras();
            default:
                return this.fragment.getViewModelOwner().getProviderFactory();
        }
    }
}
