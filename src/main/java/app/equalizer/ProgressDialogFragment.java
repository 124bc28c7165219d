/*
 * Shows a dialog that cannot be cancelled, with a message, a determinate progress bar and a cancel
 * button, all set from the required arguments "Message", "Max" (default 100) and "Key". The bar
 * starts at 0, and each advanceProgress call adds one, so Max calls fill it; onCreateView must run
 * before the first call. onStart sizes the window to 95% of the screen width and 30% of the screen
 * height.
 */
package app.equalizer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ble.SettingsClickListener;
import androidx.fragment.app.DialogFragment;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogFragment extends DialogFragment {
    public ProgressBar progressBar;

    @Override
    public void onStart() {
        super.onStart();
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        // For example, a 1080 by 2400 screen gives a window of 1026 by 720 pixels.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        A1.h_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.progress_dialog_layout, container, false);
        // requireArguments means the fragment must be created with an arguments bundle, or this
        // line fails.
        String message = requireArguments().getString("Message");
        int max = requireArguments().getInt("Max", 100);
        String key = requireArguments().getString("Key");
        TextView messageText = (TextView) view.findViewById(R.id.progress_dialog_message);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_dialog_determinate_progress);
        Button button = (Button) view.findViewById(R.id.progress_dialog_cancel_button);
        messageText.setText(message);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setMax(max);
            ProgressBar progressBar2 = this.progressBar;
            if (progressBar2 != null) {
                progressBar2.setProgress(0);
                setCancelable(false);
                // The cancel button hands the "Key" value and this fragment to
                // SettingsClickListener with code 3.
                button.setOnClickListener(new SettingsClickListener(key, 3, this));
                return view;
            }
            A1.h_2.j("mProgressBar");
            throw null;
        }
        A1.h_2.j("mProgressBar");
        throw null;
    }

    /**
     * Adds one step; if onCreateView has not yet set the bar, the call ends in the exception below
     * instead.
     */
    public final void advanceProgress() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.incrementProgressBy(1);
        } else {
            A1.h_2.j("mProgressBar");
            throw null;
        }
    }
}
