package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the alias name dialog.DialogFragmentBase: com.google.android.material.bottomsheet.BottomSheetDialogFragment
 * (through the alias D0.q_2), its alias members handing on to the real ones. The fields theme and arguments
 * stand for getTheme() and getArguments() and are set again wherever D0.q_2 sets its own.
 */
public class DialogFragmentBase extends D0.q_2 {
    /** getTheme(). */
    public int theme;
    /** getArguments(). */
    public Bundle arguments;

    @Override
    protected void syncFields() {
        super.syncFields();
        theme = getTheme();
        arguments = getArguments();
    }

    /** setStyle(STYLE_NORMAL, theme). */
    public final void setTheme(int theme) { setStyle(STYLE_NORMAL, theme); }

    /** onCreateView without the saved state. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return super.onCreateView(inflater, container, null); }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return onCreateView(inflater, container); }
}
