/*
 * Handles the positive button of a dialog offering two radio choices. It can first store the
 * chosen format as the default, then shares or exports the file at the given position, depending
 * on which radio button is checked.
 */
package app.recorder;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import androidx.preference.PreferenceManager;
import app.ble.AppSettings2;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final View root;
    public final RadioButton adsilentButton;
    public final RecFragment fragment;
    public final String filename;
    public final int position;

    public ConfirmDialogListener(View root, RadioButton adsilentButton, RecFragment fragment, String filename, int position) {
        this.root = root;
        this.adsilentButton = adsilentButton;
        this.fragment = fragment;
        this.filename = filename;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View setDefaultView = this.root.findViewById(R.id.set_default);
        // The set_default view is cast to CheckBox, and the choice is saved, both in memory and in
        // preferences, only when that box is ticked.
        if (((CheckBox) setDefaultView).isChecked()) {
            // Stored code: 1 when adsilentButton is checked, 2 otherwise, so 2 is saved whenever
            // the first button is not checked.
            AppSettings2.gs = this.adsilentButton.isChecked() ? 1 : 2;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.fragment.requireContext());
            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            editor.putInt("Gs", AppSettings2.gs);
            // apply writes the preference asynchronously, while AppSettings2.gs already holds the
            // new value for readers in this process.
            editor.apply();
        }
        // The same button state picks the action: checked goes through shareMidi, unchecked
        // through exportGsMidi, with position widened to long.
        if (this.adsilentButton.isChecked()) {
            RecFragment.shareMidi(this.fragment, this.filename, (long) this.position);
        } else {
            RecFragment.exportGsMidi(this.fragment, this.filename, (long) this.position);
        }
    }
}
