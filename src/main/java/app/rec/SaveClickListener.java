package app.rec;

import android.view.View;
import android.widget.RadioButton;

/**
 * Row of the export-format chooser: kind 0 checks the GM (as recorded) button, any other kind the
 * GS button, and unchecks the other one.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final RadioButton gm;
    public final RadioButton gs;
    public final int kind;

    public SaveClickListener(RadioButton gm, RadioButton gs, int kind) {
        this.gm = gm;
        this.gs = gs;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.gm.setChecked(this.kind == 0);
        this.gs.setChecked(this.kind != 0);
    }
}
