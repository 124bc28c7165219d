/*
 * Shows a dialog that cannot be cancelled and whose only content is a message string passed in the
 * arguments under "Message". onCreateView inflates the layout and fills in the text. onStart runs
 * once the dialog exists and resizes its window to 95% of the screen width and a fixed height of
 * 120 scaled pixels.
 */
package app.equalizer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment2 extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        A1.h_2.e("getDisplayMetrics(...)", metrics);
        // The cast truncates the result; for example, a 1080-pixel-wide screen gives 1080 * 0.95 =
        // 1026 pixels.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        // Height scales with scaledDensity, so it follows the user's font size; at scaledDensity
        // 2.0 it is 240 pixels.
        int height = (int) (120 * metrics.scaledDensity);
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
        View view = inflater.inflate(R.layout.message_dialog_layout, container, false);
        BaseBundle arguments = getArguments();
        // With no arguments or no "Message" key, the text view is given null and stays empty.
        String messageText = arguments != null ? arguments.getString("Message") : null;
        ((TextView) view.findViewById(R.id.message_dialog_message)).setText(messageText);
        setCancelable(false);
        return view;
    }
}
