/*
 * Asks the user to confirm a reset. x inflates the initialize layout, gives the yes text and the
 * close button a ResetClickListener in modes 0 and 1, and registers a ConfirmResultListener for
 * "ConfirmResetKey" results on the child fragment manager. YesClickListener, which holds this
 * dialog, posts a "Yes" result under "InitializeRequestKey" to the parent fragment manager.
 */
package app.ui.dialog;

import android.app.Dialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import jp.co.ralrovia.adsilent2.R;
import app.ui.result.ConfirmResultListener;

public final class ResetConfirmDialog extends D0.q_2 {
    @Override
    public final Dialog U(Bundle bundle) {
        D0.p_2 appDialog = new D0.p_2(N(), g0);
        appDialog.getBehavior().setState(3); appDialog.getBehavior().setSkipCollapsed(true);
        W(false);
        appDialog.getBehavior().setDraggable(false);
        return appDialog;
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        BaseBundle arguments = this.k;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        X(R.style.AppTheme_Dialog_Simple);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        A1.h_2.f("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.layout_dialog_initialize, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvYes);
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.ibClose);
        textView.setOnClickListener(new ResetClickListener(this, 0));
        // Tied to the view lifecycle owner, the listener is removed when the view is destroyed,
        // and a new one is registered each time x runs. Only results set on the child fragment
        // manager under this key reach it.
        getChildFragmentManager().setFragmentResultListener("ConfirmResetKey", getViewLifecycleOwner(), new ConfirmResultListener(3, this));
        imageButton.setOnClickListener(new ResetClickListener(this, 1));
        return inflate;
    }
}
