package Q1;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

/** Stand-in for the minified name Q1.g_2: androidx.fragment.app.FragmentKt; g0 = setFragmentResult. */
public final class g_2 {
    private g_2() {
    }

    public static void g0(Fragment fragment, String requestKey, Bundle result) {
        FragmentKt.setFragmentResult(fragment, requestKey, result);
    }
}
