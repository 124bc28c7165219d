/*
 * Handles a tap on one level view of LevelPickerDialog, holding that view's index as its level and
 * the Ref.IntRef shared with the dialog's other listeners.
 */
package app.levels;

import app.ble.AppSettings;

import android.view.View;

import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.runtime.IntHolder;
import app.runtime.Checks;

public final class SelectLevelListener implements View.OnClickListener {
    public final Ref.IntRef state;
    public final int level;
    public final LevelPickerDialog owner;
    public final DeviceProtocol midi;

    public SelectLevelListener(int level, Ref.IntRef state, DeviceProtocol midi, LevelPickerDialog owner) {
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
        Ref.IntRef mTemp = this.state;
        Checks.checkNotNull("$mTemp", mTemp);
        LevelPickerDialog owner = this.owner;
        Checks.checkNotNull("this$0", owner);
        DeviceProtocol midi = this.midi;
        Checks.checkNotNull("$midi", midi);
        // Tapping the level already selected does nothing. Otherwise the shared level changes, the
        // highlight moves and a connected device gets the new level at once, before any saving
        // button is pressed.
        if (mTemp.element != this.level) {
            int i = this.level;
            mTemp.element = i;
            owner.showLevel(i);
            if (AppSettings.getDevice() != null) {
                DeviceProtocol.sendPrimaryLevel(mTemp.element);
            }

        }
    }
}
