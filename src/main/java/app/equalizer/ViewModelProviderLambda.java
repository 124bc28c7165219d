package app.equalizer;

public final class ViewModelProviderLambda extends A1.i implements z1.a_2 {
    public final int index;
    public final b0.y_2 fragment;

    public ViewModelProviderLambda(final int index, final b0.y_2 fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    // Each index picks one of three values from the fragment's host, cycling every three cases
    @Override
    public final Object c() {
        // index mod 3 picks the call: 0 gives c(), 1 gives a() and 2 gives n(), so index 28 gives
        // a()
        switch (index) {
            case 0: return fragment.L().c();
            case 1: return fragment.L().a();
            case 2: return fragment.L().n();
            case 3: return fragment.L().c();
            case 4: return fragment.L().a();
            case 5: return fragment.L().n();
            case 6: return fragment.L().c();
            case 7: return fragment.L().a();
            case 8: return fragment.L().n();
            case 9: return fragment.L().c();
            case 10: return fragment.L().a();
            case 11: return fragment.L().n();
            case 12: return fragment.L().c();
            case 13: return fragment.L().a();
            case 14: return fragment.L().n();
            case 15: return fragment.L().c();
            case 16: return fragment.L().a();
            case 17: return fragment.L().n();
            case 18: return fragment.L().c();
            case 19: return fragment.L().a();
            case 20: return fragment.L().n();
            case 21: return fragment.L().c();
            case 22: return fragment.L().a();
            case 23: return fragment.L().n();
            case 24: return fragment.L().c();
            case 25: return fragment.L().a();
            case 26: return fragment.L().n();
            case 27: return fragment.L().c();
            case 28: return fragment.L().a();
            // Any index above 28 or below 0 returns n(); index 30, for example, gets n() rather
            // than c()
            default: return fragment.L().n();
        }
    }
}
