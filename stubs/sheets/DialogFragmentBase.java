package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the alias name sheets.DialogFragmentBase: com.google.android.material.bottomsheet.BottomSheetDialogFragment
 * (through the alias D0.q_2), its alias members handing on to the real ones. The fields mTheme and mArguments
 * stand for getTheme() and getArguments() and are set again wherever D0.q_2 sets its own.
 */
public class DialogFragmentBase extends D0.q_2 {
    /** getTheme(). */
    public int mTheme;
    /** getArguments(). */
    public Bundle mArguments;

    @Override
    protected void syncFields() {
        super.syncFields();
        mTheme = getTheme();
        mArguments = getArguments();
    }

    /** setStyle(STYLE_NORMAL, theme). */
    public final void setTheme(int theme) { setStyle(STYLE_NORMAL, theme); }

    /** onCreateView without the saved state. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return super.onCreateView(inflater, container, null); }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return onCreateView(inflater, container); }
}
