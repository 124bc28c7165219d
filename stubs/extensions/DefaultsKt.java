package extensions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

/** Stand-in for the minified name extensions.DefaultsKt: androidx.fragment.app.FragmentKt (setFragmentResult), handing on to it. */
public final class DefaultsKt {
    private DefaultsKt() {}

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) { FragmentKt.setFragmentResult(fragment, requestKey, result); }
}
