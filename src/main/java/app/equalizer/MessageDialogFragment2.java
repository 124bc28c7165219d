package app.equalizer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * One-line message dialog with no buttons, sized in F().
 */
public final class MessageDialogFragment2 extends b0.r {
    @Override
    public void F() {
        super.F();
        DisplayMetrics metrics = l().getDisplayMetrics();
        A1.h_2.e("getDisplayMetrics(...)", metrics);
        int width = (int) (l().getDisplayMetrics().widthPixels * 0.95);
        // The height is 120 scaled pixels. At a scaledDensity of 2.625 that is 315 px, while the
        // width is 95% of the screen.
        int height = (int) (120 * metrics.scaledDensity);
        Dialog dialog = this.m0;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        A1.h_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.message_dialog_layout, container, false);
        BaseBundle arguments = this.k;
        // With no arguments the text is null, and the TextView shows nothing.
        String messageText = arguments != null ? arguments.getString("Message") : null;
        ((TextView) view.findViewById(R.id.message_dialog_message)).setText(messageText);
        W(false);
        return view;
    }
}
