/*
 * Shows a one-button information dialog whose title and message come from the TitleKey and
 * MessageKey arguments, each empty when missing; unlike the confirmation dialog, it posts no
 * fragment result.
 */
package app.equalizer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MessageDialogFragment extends DialogFragment {

    public String title = "";
    public String message = "";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final BaseBundle args = getArguments();
        if (args != null) {
            this.title = args.getString("TitleKey", "");
            this.message = args.getString("MessageKey", "");
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        final D0.f_2 builder = new D0.f_2(activity, 2131886397);
        final MaterialAlertDialogBuilder params = builder;
        params.setTitle(this.title);
        params.setMessage(this.message);
        // A null listener gives the button no extra action, so tapping it only dismisses the
        // dialog.
        builder.setPositiveButton(2131820678, null);
        return builder.create();
    }
}
