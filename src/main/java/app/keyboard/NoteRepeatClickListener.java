/*
 * Handles the step-down, step-up and reset buttons of the note repeat default dialog. Each
 * instance works on one Ref.IntRef working copy that it shares with the dialog and
 * NoteRepeatFinishListener. A click changes the copy and enables or disables the step buttons at
 * the ends of the 5 to 19 range. It then redraws the copy through the owner's showValue and sends
 * it to the device when AppSettings.getDevice() is non-null. Storing the value is left to
 * NoteRepeatFinishListener.
 */
package app.keyboard;

import android.view.View;
import android.widget.ImageButton;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings;
import kotlin.jvm.internal.Ref;
import runtime.IntHolder;

public final class NoteRepeatClickListener implements View.OnClickListener {
    public final Ref.IntRef holder;
    /**
     * Which button this holds depends on the caller: the step-up listener is built with the up
     * button here and the down button in plusButton, so that each listener disables its own button
     * at its own limit.
     */
    public final ImageButton minusButton;
    public final ImageButton plusButton;
    public final NoteRepeatDefaultDialog owner;
    public final DeviceProtocol midi;
    // 0 steps down, 1 steps up, anything else resets to the default value
    public final int mode;

    public NoteRepeatClickListener(Ref.IntRef holder,
                                   ImageButton minusButton,
                                   ImageButton plusButton,
                                   NoteRepeatDefaultDialog owner,
                                   DeviceProtocol m, int mode)
    {
        this.mode = mode;
        this.holder = holder;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.owner = owner;
        this.midi = m;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            default -> {
                // Nothing is redrawn or sent when the working copy already equals the default, so
                // repeated presses cause no device traffic.
                if (this.holder.element != this.owner.defaultValue) {
                    this.holder.element = this.owner.defaultValue;

                    // 19 is the top of the range, so after a reset only stepping down is possible;
                    // with the argument order of the second constructor, minusButton is the down
                    // button.
                    this.minusButton.setEnabled(true);
                    this.plusButton.setEnabled(false);

                    this.owner.showValue(this.holder.element);
                    if (AppSettings.getDevice() != null)
                        DeviceProtocol.sendNoteRepeat(this.holder.element);
                }
            }

            case 1 -> {
                this.holder.element += 1;
                // In this branch minusButton holds the up button: reaching 19 disables it, and
                // arriving at 6 (just left 5) re-enables the down button held in plusButton.
                if (this.holder.element == 19)
                    minusButton.setEnabled(false);
                else if (this.holder.element == 6)
                    plusButton.setEnabled(true);

                this.owner.showValue(this.holder.element);

                if (AppSettings.getDevice() != null)
                    DeviceProtocol.sendNoteRepeat(this.holder.element);
            }

            case 0 -> {
                this.holder.element -= 1;
                // Reaching 5 disables the down button, and arriving at 18 (just left 19)
                // re-enables the up button; a step such as 10 to 9 changes neither button.
                if (this.holder.element == 5)
                    minusButton.setEnabled(false);
                else if (this.holder.element == 18)
                    plusButton.setEnabled(true);

                this.owner.showValue(this.holder.element);

                if (AppSettings.getDevice() != null)
                    DeviceProtocol.sendNoteRepeat(this.holder.element);
            }
        }
    }

    /**
     * Builds the reset form with mode fixed at 2; the argument order differs from the other
     * constructor, with the owner second and the buttons in down, up order.
     */
    public NoteRepeatClickListener(Ref.IntRef holder,
                                   NoteRepeatDefaultDialog owner,
                                   ImageButton minusButton,
                                   ImageButton plusButton,
                                   DeviceProtocol m)
    {
        this.mode = 2;
        this.holder = holder;
        this.owner = owner;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.midi = m;
    }
}
