/*
 * Makes two radio buttons act as one choice: kind 0 checks the first and clears the second, and
 * any other kind does the opposite.
 */
package app.recorder;

import android.view.View;
import android.widget.RadioButton;

public final class RadioPairClickListener implements View.OnClickListener {

    public final RadioButton adsilentButton;
    public final RadioButton gsButton;
    public final int kind;

    public RadioPairClickListener(RadioButton radioButton, RadioButton radioButton2, int kind) {
        this.adsilentButton = radioButton;
        this.gsButton = radioButton2;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RadioButton radioButton = adsilentButton;
        RadioButton radioButton2 = gsButton;
        switch (kind) {
            // Both buttons are set on each click, so after any click exactly one of the pair is
            // checked.
            case 0:
                radioButton.setChecked(true);
                radioButton2.setChecked(false);
                return;
            default:
                radioButton.setChecked(false);
                radioButton2.setChecked(true);
                return;
        }
    }
}
