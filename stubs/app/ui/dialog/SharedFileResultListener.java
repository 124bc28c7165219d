package app.ui.dialog;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

/** Stand-in for the alias name app.ui.dialog.SharedFileResultListener: app.ui.dialog.DialogResultListener (a final class), handing each call on to one. */
public final class SharedFileResultListener implements FragmentResultListener {
    private final DialogResultListener target;

    public SharedFileResultListener(Fragment owner, Object argument, int kind) { target = new DialogResultListener(owner, argument, kind); }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) { target.onFragmentResult(requestKey, result); }
}
