package app.dialog;

/**
 * Stand-in for the alias name app.dialog.DialogFragmentBase: com.google.android.material.bottomsheet.BottomSheetDialogFragment
 * (through the alias D0.q_2, whose minified members its subclass uses).
 */
public class DialogFragmentBase extends D0.q_2 {
}
