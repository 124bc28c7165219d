/*
 * Handles the step-down, step-up and reset buttons of TouchDialog over touch levels 1 to 8, with 4
 * as the default. Each listener changes the Ref.IntRef working copy shared with the dialog and
 * TouchFinishListener. It enables or disables the step buttons at the range ends, redraws through
 * showValue and sends the level when a device is connected. Storing is left to
 * TouchFinishListener.
 */
package app.keyboard;

import android.view.View;
import android.widget.ImageButton;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings;
import kotlin.jvm.internal.Ref;
import runtime.IntHolder;

public final class TouchClickListener implements View.OnClickListener {
    public final Ref.IntRef holder;
    /**
     * For the step-up listener this holds the up button and plusButton holds the down button, so
     * each listener disables its own button at its own limit.
     */
    public final ImageButton minusButton;
    public final ImageButton plusButton;
    public final TouchDialog owner;
    public final DeviceProtocol midi;
    // 0 steps down, 1 steps up, anything else resets to the default level 4
    public final int mode;

    public TouchClickListener(Ref.IntRef holder, ImageButton minusButton,
                              ImageButton plusButton,
                              TouchDialog thiz, DeviceProtocol m, int mod)
    {
        this.mode = mod;
        this.holder = holder;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.owner = thiz;
        this.midi = m;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                this.holder.element -= 1;
                // Reaching 1 disables the down button; arriving at 7 means the level just left 8,
                // so the up button is enabled again.
                if (this.holder.element == 1)
                    minusButton.setEnabled(false);
                else if (this.holder.element == 7)
                    plusButton.setEnabled(true);

                this.owner.showValue(this.holder.element);

                if (AppSettings.getDevice() != null)
                    DeviceProtocol.sendTouchLevel(this.holder.element);
            }

            case 1 -> {
                this.holder.element += 1;
                // In this branch minusButton is the up button: reaching 8 disables it, and
                // arriving at 2 re-enables the down button held in plusButton.
                if (this.holder.element == 8)
                    minusButton.setEnabled(false);
                else if (this.holder.element == 2)
                    plusButton.setEnabled(true);

                this.owner.showValue(this.holder.element);

                if (AppSettings.getDevice() != null)
                    DeviceProtocol.sendTouchLevel(this.holder.element);
            }

            default -> {
                // Nothing is redrawn or sent when the level is already 4.
                if (this.holder.element != 4) {
                    this.holder.element = 4;

                    // 4 lies inside 1 to 8, so both directions are possible after a reset.
                    this.minusButton.setEnabled(true);
                    this.plusButton.setEnabled(true);

                    this.owner.showValue(this.holder.element);
                    if (AppSettings.getDevice() != null)
                        DeviceProtocol.sendTouchLevel(this.holder.element);
                }
            }
        }
    }
}
