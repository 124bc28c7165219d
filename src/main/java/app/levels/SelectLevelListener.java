package app.levels;

import app.ble.AppSettings;

import android.view.View;

import device.protocol.DeviceProtocol;
import app.runtime.Checks;
import app.runtime.IntHolder;

/**
 * Handles a click on one of the four level views by making that level the temporary choice.
 */
public final class SelectLevelListener implements View.OnClickListener {
    public final IntHolder state;
    public final int level;
    public final LevelPickerDialog owner;
    public final DeviceProtocol midi;

    public SelectLevelListener(int level, IntHolder state, DeviceProtocol midi, LevelPickerDialog owner) {
        this.state = state;
        this.level = level;
        this.owner = owner;
        this.midi = midi;
    }

    /**
            * {@inheritDoc}
            */
    @Override
    public final void onClick(View v) {
        IntHolder mTemp = this.state;
        Checks.checkNotNull("$mTemp", mTemp);
        LevelPickerDialog owner = this.owner;
        Checks.checkNotNull("this$0", owner);
        DeviceProtocol midi = this.midi;
        Checks.checkNotNull("$midi", midi);
        // Clicking the level that is already selected does nothing: no redraw and no send.
        if (mTemp.value != this.level) {
            int i = this.level;
            // This holder is shared with the other level views and both option buttons, and they
            // compare against it later.
            mTemp.value = i;
            owner.showLevel(i);
            // AppSettings2.primaryLevel is not changed here. Without device info, only the
            // highlight moves.
            if (AppSettings.getDeviceInfo() != null) {
                DeviceProtocol.sendPrimaryLevel(mTemp.value);
            }

        }
    }
}
