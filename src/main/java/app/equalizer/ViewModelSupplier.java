package app.equalizer;

/**
 * classId mod 3 selects the call: 0 calls c(), 1 calls a(), and 2 calls n(). Any id from 29 upward
 * falls to n(). The owner is only stored here, and L() is called each time c() runs.
 */
public final class ViewModelSupplier extends A1.i implements z1.a_2 {
    public final int classId;
    public final b0.y_2 owner;

    public ViewModelSupplier(int i, b0.y_2 fragment) {
        super(0);
        this.classId = i;
        this.owner = fragment;
    }

    @Override
    public final Object c() {
        switch (this.classId) {
            case 0:
                return this.owner.L().c();
            case 1:
                return this.owner.L().a();
            case 2:
                return this.owner.L().n();
            case 3:
                return this.owner.L().c();
            case 4:
                return this.owner.L().a();
            case 5:
                return this.owner.L().n();
            case 6:
                return this.owner.L().c();
            case 7:
                return this.owner.L().a();
            case 8:
                return this.owner.L().n();
            case 9:
                return this.owner.L().c();
            case 10:
                return this.owner.L().a();
            case 11:
                return this.owner.L().n();
            case 12:
                return this.owner.L().c();
            case 13:
                return this.owner.L().a();
            case 14:
                return this.owner.L().n();
            case 15:
                return this.owner.L().c();
            case 16:
                return this.owner.L().a();
            case 17:
                return this.owner.L().n();
            case 18:
                return this.owner.L().c();
            case 19:
                return this.owner.L().a();
            case 20:
                return this.owner.L().n();
            case 21:
                return this.owner.L().c();
            case 22:
                return this.owner.L().a();
            case 23:
                return this.owner.L().n();
            case 24:
                return this.owner.L().c();
            case 25:
                return this.owner.L().a();
            case 26:
                return this.owner.L().n();
            case 27:
                return this.owner.L().c();
            case 28:
                return this.owner.L().a();
            default:
                return this.owner.L().n();
        }
    }
}
