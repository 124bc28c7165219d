/*
 * Shows a long help snackbar over SimplePresetDialog's window whenever the radio button with id 0
 * becomes checked; checking any other id does nothing.
 */
package app.equalizer;

import android.app.Dialog;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Intrinsics;

public final class PresetCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SimplePresetDialog owner;

    public PresetCheckListener(SimplePresetDialog simplePresetDialog) {
        this.owner = simplePresetDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SimplePresetDialog simplePresetDialog = this.owner;
        A1.h_2.f("this$0", simplePresetDialog);
        if (i == 0) {
            Dialog dialog = simplePresetDialog.m0;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // The snackbar text is allowed up to five lines instead of its default limit,
                    // so the longer help text is not cut off.
                    Snackbar helpPopup = Snackbar.make(window.getDecorView(), R.string.select_eq_help, Snackbar.LENGTH_LONG);
                    ((TextView) helpPopup.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
                    helpPopup.show();
                }
            }
        }
    }
}
