package app.settings.device;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import android.content.DialogInterface;

import kotlin.Pair;

/**
 * Button handler for KeyboardDialogFragment. Kinds 0 and 1 only dismiss; any other kind first
 * posts a fragment result and then dismisses.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final KeyboardDialogFragment fragment;

    public DialogClickListener(KeyboardDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BottomSheetDialogFragment dialogFragmentBase = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogFragmentBase, "this$0");
                dialogFragmentBase.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialogFragmentBase, "this$0");
                dialogFragmentBase.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogFragmentBase, "this$0");
                // The result is set before dismiss. Result "Yes" is the only value
                // SettingsResultListener acts on.
                FragmentKt.setFragmentResult(dialogFragmentBase, "InitializeRequestKey", BundleKt.bundleOf(new Pair("Result", "Yes")));
                dialogFragmentBase.dismiss();
                return;
        }
    }
}
