package app.ui.menu;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;

/** Stand-in for the minified name app.ui.menu.Y_2: androidx.fragment.app.FragmentResultListener, whose onFragmentResult is written as a(key, result). */
public interface Y_2 extends FragmentResultListener {
    void a(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) { a(requestKey, result); }
}
