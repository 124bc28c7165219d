/*
 * Reacts to a button press on an alert dialog that belongs to KeyboardDialogFragment, choosing the
 * action by the kind given at construction. Kinds 0 and 1 only dismiss that fragment; any other
 * kind first publishes a fragment result and then dismisses.
 */
package app.settings.device;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import android.content.DialogInterface;

import kotlin.Pair;
import extensions.DefaultsKt;
import dialog.DialogFragmentBase;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 and 1 behave the same; KeyboardDialogFragment passes 0.
     */
    public final int kind;
    public final KeyboardDialogFragment fragment;

    public DialogClickListener(KeyboardDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogFragmentBase dialogFragmentBase = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.requireParam("this$0", dialogFragmentBase);
                dialogFragmentBase.dismiss();
                return;
            case 1:
                Intrinsics.requireParam("this$0", dialogFragmentBase);
                dialogFragmentBase.dismiss();
                return;
            default:
                Intrinsics.requireParam("this$0", dialogFragmentBase);
                // The result is sent under "InitializeRequestKey" before dismissal and carries
                // Result = "Yes", the exact string SettingsResultListener.onFragmentResult
                // compares against.
                DefaultsKt.setFragmentResult(dialogFragmentBase, "InitializeRequestKey", android.support.v4.media.session.a_2.d(new Pair("Result", "Yes")));
                dialogFragmentBase.dismiss();
                return;
        }
    }
}
