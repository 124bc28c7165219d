package A1;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Stand-in for the minified name A1.g_2: the bottom-sheet set-up of the app's dialogs, handing on to BottomSheetDialog.getBehavior(). */
public final class g_2 {
    private g_2() {}

    /**
     * dialog.getBehavior().setState(state), then skip-collapsed on (the J_2 flag that every caller sets to true on the
     * result right away; a Java field write cannot reach the behavior, so it is set here).
     */
    public static Sheet d(BottomSheetDialog dialog, int state) {
        dialog.getBehavior().setState(state);
        dialog.getBehavior().setSkipCollapsed(true);
        return new Sheet();
    }

    /** What d returns: J_2 is the skip-collapsed flag, already applied by d. */
    public static final class Sheet {
        public boolean J_2;
    }
}
