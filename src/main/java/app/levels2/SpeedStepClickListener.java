/*
 * Handles the three buttons of the speed sheet that change the pending value, chosen by kind: 0
 * steps down, 1 steps up and any other kind resets to 3. Each branch edits the IntRef shared with
 * the fragment and the toggle listeners, sets the enabled state of the two step buttons, redraws
 * the labels through updateLevel and, when AppSettings reports a device, sends the new speed with
 * DeviceProtocol.sendSpeedSetting so the device previews it before anything is saved.
 */
package app.levels2;


import app.ble.AppSettings;

import android.view.View;
import android.widget.ImageButton;

import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import A1.h_2;
import A1.l_2;

public final class SpeedStepClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; fixed at construction.
     */
    public final int kind;

    public final Ref.IntRef temp;

    /**
     * For kinds 0 and 1 this is the button the listener is attached to and button1 is the opposite
     * step button; the reset branch simply enables both.
     */
    public final ImageButton button;

    public final ImageButton button1;

    public final SpeedDialogFragment owner;

    public final DeviceProtocol midi;

    public SpeedStepClickListener(Ref.IntRef temp, ImageButton button, ImageButton button1, SpeedDialogFragment owner, DeviceProtocol midi, int kind) {
        this.kind = kind;
        this.temp = temp;
        this.button = button;
        this.button1 = button1;
        this.owner = owner;
        this.midi = midi;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button1 = this.button1;
        View button = this.button;
        DeviceProtocol midi = this.midi;
        SpeedDialogFragment owner = this.owner;
        Ref.IntRef temp = this.temp;
        switch (this.kind) {
            case 0:
                h_2.f("$mTemp", temp);
                h_2.f("this$0", owner);
                h_2.f("$midi", midi);
                // Reaching 1 disables this lowering button; reaching 4 means the value just left
                // the ceiling 5, so the raise button is enabled again. E.g. 5 to 4 re-enables
                // raise, 2 to 1 disables lower.
                int valueSafe = temp.element - 1;
                temp.element = valueSafe;
                if (valueSafe == 1) {
                    button.setEnabled(false);
                } else if (valueSafe == 4) {
                    button1.setEnabled(true);
                }
                owner.updateLevel(temp.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSpeedSetting(temp.element);
                }
                break;
            case 1:
                h_2.f("$mTemp", temp);
                h_2.f("this$0", owner);
                h_2.f("$midi", midi);
                // Mirror of case 0: 4 to 5 disables this raise button, and 1 to 2 re-enables the
                // lower button.
                int valueSafe2 = temp.element + 1;
                temp.element = valueSafe2;
                if (valueSafe2 == 5) {
                    button.setEnabled(false);
                } else if (valueSafe2 == 2) {
                    button1.setEnabled(true);
                }
                owner.updateLevel(temp.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSpeedSetting(temp.element);
                }
                break;
            default:
                h_2.f("$mTemp", temp);
                h_2.f("this$0", owner);
                h_2.f("$midi", midi);
                // Already at 3 does nothing, so no repeated device message or redraw happens.
                if (temp.element != 3) {
                    temp.element = 3;
                    button.setEnabled(true);
                    button1.setEnabled(true);
                    owner.updateLevel(temp.element);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSpeedSetting(temp.element);
                    }
                }
                break;
        }
    }
}
