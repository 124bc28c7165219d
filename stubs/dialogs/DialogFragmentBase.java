package dialogs;

/**
 * Stand-in for the alias name dialogs.DialogFragmentBase: com.google.android.material.bottomsheet.BottomSheetDialogFragment
 * (through the alias D0.q_2), the same as dialog.DialogFragmentBase (fields theme and arguments, onCreateView
 * without the saved state), with setStyle under the name setStyleRes.
 */
public class DialogFragmentBase extends dialog.DialogFragmentBase {
    /** setStyle(STYLE_NORMAL, theme). */
    public final void setStyleRes(int theme) { setStyle(STYLE_NORMAL, theme); }
}
