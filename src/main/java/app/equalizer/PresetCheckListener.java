package app.equalizer;

import android.app.Dialog;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Shows the equalizer help message when the first preset becomes checked in SimplePresetDialog.
 */
public final class PresetCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SimplePresetDialog owner;

    public PresetCheckListener(SimplePresetDialog simplePresetDialog) {
        this.owner = simplePresetDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SimplePresetDialog simplePresetDialog = this.owner;
        A1.h_2.f("this$0", simplePresetDialog);
        // Id 0 is "1 (Start Preset)". Any other id, including -1 when the group is cleared, does
        // nothing.
        if (i == 0) {
            Dialog dialog = simplePresetDialog.m0;
            // With no dialog or window yet, no help is shown.
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    V0.j_2 helpPopup = V0.j_2.f(window.getDecorView(), R.string.select_eq_help);
                    ((TextView) helpPopup.i.findViewById(R.id.message)).setMaxLines(5);
                    helpPopup.g();
                }
            }
        }
    }
}
