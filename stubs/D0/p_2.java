package D0;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Stand-in for the minified name D0.p_2: com.google.android.material.bottomsheet.BottomSheetDialog, handing on to it. */
public class p_2 extends BottomSheetDialog {
    public p_2(Context context, int theme) { super(context, theme); }

    /** getBehavior(). */
    public final BottomSheetBehavior<FrameLayout> j() { return getBehavior(); }
}
