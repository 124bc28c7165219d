/*
 * Shows a help panel. U builds a D0.p_2 from N() and g0, sets its behavior to state 3, skips
 * collapsing and turns dragging off. w applies the simple dialog style. x inflates the help
 * layout, makes the help text scroll, and gives the close button a DismissClickListener bound to
 * this fragment.
 */
package app.ui.dialog;

import android.app.Dialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import jp.co.ralrovia.adsilent2.R;
import app.ui.common.DismissClickListener;

public final class HelpDialog extends D0.q_2 {
    @Override
    public final Dialog U(Bundle bundle) {
        D0.p_2 appDialog = new D0.p_2(N(), g0);
        appDialog.getBehavior().setState(3); appDialog.getBehavior().setSkipCollapsed(true);
        W(true);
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
    public final View x(LayoutInflater layoutInflater, ViewGroup container) {
        A1.h_2.f("inflater", layoutInflater);
        View view = layoutInflater.inflate(R.layout.layout_dialog_help, container, false);
        // The close button is found by a raw resource id number, and the view with that id must be
        // an ImageButton or the cast throws ClassCastException.
        View close = (ImageButton) view.findViewById(2131231133);
        TextView help = (TextView) view.findViewById(R.id.tvHelp);
        close.setOnClickListener(new DismissClickListener(6, this));
        // ScrollingMovementMethod lets the TextView scroll its own text on touch, so long help
        // text stays reachable inside the panel.
        help.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }
}
