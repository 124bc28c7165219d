package common;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

/** Stand-in for the minified name common.DefaultsKt: androidx.fragment.app.FragmentKt (setFragmentResult) and the app's EQ indicator app.equalizer.DefaultsKt.defaultValue (getTotalCount), handing on to them. */
public final class DefaultsKt {
    private DefaultsKt() {}

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) { FragmentKt.setFragmentResult(fragment, requestKey, result); }
    public static int getTotalCount() { return app.equalizer.DefaultsKt.defaultValue(); }
}
