package app.ui.common;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Close button of a dialog: dismisses the given dialog. kind only tells the callers apart.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment fragment;

    public DismissClickListener(int kind, DialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
