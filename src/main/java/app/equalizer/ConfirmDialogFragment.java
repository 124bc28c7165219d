/*
 * Builds a two-button confirmation dialog from the fragment's arguments and returns the answer
 * through ChoiceClickListener. The title, message and result key come from the TitleKey,
 * MessageKey and RequestKey entries, and each defaults to empty.
 */
package app.equalizer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ConfirmDialogFragment extends DialogFragment {

    public String title = "";
    public String message = "";
    /**
     * A caller listening for the answer must use the same key it passed as RequestKey; with no
     * arguments, the result is posted under an empty key.
     */
    public String requestKey = "";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        final BaseBundle args = getArguments();
        if (args != null) {
            this.title = args.getString("TitleKey", "");
            this.message = args.getString("MessageKey", "");
            this.requestKey = args.getString("RequestKey", "");
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        final D0.f_2 builder = new D0.f_2(activity, 2131886397);
        final MaterialAlertDialogBuilder params = builder;
        params.setTitle(this.title);
        params.setMessage(this.message);
        builder.setPositiveButton(2131820773, new ChoiceClickListener(this, 0));
        builder.setNegativeButton(2131820660, new ChoiceClickListener(this, 1));
        return builder.create();
    }

}
