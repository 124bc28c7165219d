package listener;

import android.view.View;
import androidx.fragment.app.DialogFragment;

/** Stand-in for the alias name listener.DismissClickListener: app.ui.common.DismissClickListener (a final class), handing each call on to one. */
public final class DismissClickListener implements View.OnClickListener {
    private final app.ui.common.DismissClickListener target;

    public DismissClickListener(int kind, DialogFragment fragment) { target = new app.ui.common.DismissClickListener(kind, fragment); }

    @Override
    public void onClick(View view) { target.onClick(view); }
}
