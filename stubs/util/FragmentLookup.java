package util;

import android.content.res.ColorStateList;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Stand-in for the minified name util.FragmentLookup: a fragment color helper (applyPresetColor: tints the view's background with ContextCompat.getColor(fragment.requireContext(), colorRes)), as the converted code does inline. */
public final class FragmentLookup {
    private FragmentLookup() {}

    public static void applyPresetColor(Fragment fragment, int colorRes, View view) { view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), colorRes))); }
}
