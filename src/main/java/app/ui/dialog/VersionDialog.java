/*
 * Shows the app version and the build version. U builds a D0.p_2 with behavior state 3 and
 * collapse skipped, makes it cancelable and lets it be dragged. w applies the fullscreen dialog
 * style. x fills two TextViews, one from PackageManager's versionName and one from
 * AppSettings2.firmwareVersion, and each falls back to "-.--".
 */
package app.ui.dialog;

import android.app.Dialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import jp.co.ralrovia.adsilent2.R;
import app.ble.AppSettings2;

import java.util.Arrays;

public final class VersionDialog extends D0.q_2 {
    @Override
    public final Dialog U(Bundle bundle) {
        D0.p_2 appDialog = new D0.p_2(N(), g0);
        appDialog.getBehavior().setState(3); appDialog.getBehavior().setSkipCollapsed(true);
        setCancelable(true);
        // Unlike the other dialogs in this package, this one can be dragged.
        appDialog.getBehavior().setDraggable(true);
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
        X(R.style.AppTheme_Dialog_Fullscreen);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        String string;
        A1.h_2.f("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.layout_dialog_version, viewGroup, false);
        PackageManager packageManager = N().getPackageManager();
        String str = "-.--";
        try {
            // Flag 0 requests no extra package details; only versionName is read.
            string = packageManager.getPackageInfo(N().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            // If the package is not found, this shows the same "-.--" text used for an unknown
            // build version.
            string = "-.--";
        }
        TextView textView = (TextView) inflate.findViewById(R.id.tvVersion);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvBuildVer);
        textView.setText(m(R.string.version) + " " + string);
        double buildVersion = AppSettings2.firmwareVersion;
        // A build version of 0 means none is known, so the placeholder is shown
        if (buildVersion != 0.0d) {
            Object[] objArr = {Double.valueOf(buildVersion)};
            // String.format without a Locale uses the default locale and rounds to two decimals,
            // so 1.5 shows as "1.50", or "1,50" in a comma locale.
            String format = String.format("%.2f", Arrays.copyOf(objArr, 1));
            str = format;
        }
        textView2.setText(m(R.string.buildVer) + " " + str);
        return inflate;
    }
}
