package result;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Stand-in for the alias result.ResultCallback: androidx.fragment.app.FragmentResultListener.
 * Implementors write onResult; onFragmentResult hands on to it.
 */
public interface ResultCallback extends FragmentResultListener {
    void onResult(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        onResult(requestKey, result);
    }
}
