package base;

/**
 * Stand-in for the alias name base.DialogFragmentBase: com.google.android.material.bottomsheet.BottomSheetDialogFragment
 * (through the alias D0.q_2), the same as dialogs.DialogFragmentBase, with requireContext, getResources and
 * setCancelable under their alias names.
 */
public class DialogFragmentBase extends dialogs.DialogFragmentBase {
    public final android.content.Context requireCtx() { return requireContext(); }
    public final android.content.res.Resources resources() { return getResources(); }
    public final void setCancelableFlag(boolean cancelable) { setCancelable(cancelable); }
}
