package app.levels;

import app.runtime.FunctionBase;
import app.ui.menu.BaseFragment;
import app.ui.menu.ValueProvider;

/**
 * Returns one of the host's three values, chosen by index modulo 3. Remainder 0 gives getFirst, 1
 * gives getSecond and 2 gives getThird.
 */
public final class ViewModelAccessor extends FunctionBase implements ValueProvider {

    public final int index;
    public final BaseFragment owner;

    public ViewModelAccessor(int index, BaseFragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object provide() {
        // For example, LevelDialog passes 3, 4 and 5, which give first, second and third. Indexes
        // above 28 and negative indexes fall through to getThird.
        switch(index) {
            case 0:
                // The host is read on every call; nothing is cached here.
                return owner.getHost().getFirst();
            case 1:
                return owner.getHost().getSecond();
            case 2:
                return owner.getHost().getThird();
            case 3:
                return owner.getHost().getFirst();
            case 4:
                return owner.getHost().getSecond();
            case 5:
                return owner.getHost().getThird();
            case 6:
                return owner.getHost().getFirst();
            case 7:
                return owner.getHost().getSecond();
            case 8:
                return owner.getHost().getThird();
            case 9:
                return owner.getHost().getFirst();
            case 10:
                return owner.getHost().getSecond();
            case 11:
                return owner.getHost().getThird();
            case 12:
                return owner.getHost().getFirst();
            case 13:
                return owner.getHost().getSecond();
            case 14:
                return owner.getHost().getThird();
            case 15:
                return owner.getHost().getFirst();
            case 16:
                return owner.getHost().getSecond();
            case 17:
                return owner.getHost().getThird();
            case 18:
                return owner.getHost().getFirst();
            case 19:
                return owner.getHost().getSecond();
            case 20:
                return owner.getHost().getThird();
            case 21:
                return owner.getHost().getFirst();
            case 22:
                return owner.getHost().getSecond();
            case 23:
                return owner.getHost().getThird();
            case 24:
                return owner.getHost().getFirst();
            case 25:
                return owner.getHost().getSecond();
            case 26:
                return owner.getHost().getThird();
            case 27:
                return owner.getHost().getFirst();
            case 28:
                return owner.getHost().getSecond();
            default:
                return owner.getHost().getThird();
        }
    }
}
