package app.common;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

/** Stand-in for the minified name app.common.EqualizerDialogFragmentKt: androidx.fragment.app.FragmentKt (publishResult = setFragmentResult) and the app's EQ indicator app.equalizer.DefaultsKt.defaultValue (defaultValue), handing on to them. */
public final class EqualizerDialogFragmentKt {
    private EqualizerDialogFragmentKt() {}

    public static void publishResult(Fragment fragment, String requestKey, Bundle result) { FragmentKt.setFragmentResult(fragment, requestKey, result); }
    public static int defaultValue() { return app.equalizer.DefaultsKt.defaultValue(); }
}
