package app.levels;

import app.ble.AppSettings;

import android.view.View;
import android.widget.ImageButton;

import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.runtime.IntHolder;
import app.runtime.Checks;

/**
 * Click listener of the step buttons and the default button of the level dialog.
 *
 * @property action 0 steps down, 1 steps up, anything else resets to the default level
 * @property state temporary level
 * @property midi bridge protocol
 * @property decreaseButton the step button this listener belongs to
 * @property increaseButton the other step button
 * @property owner the level dialog
 */
public final class LevelStepListener implements View.OnClickListener {
    /**
     * decreaseButton holds the button this listener is attached to, and increaseButton holds the
     * other one, whatever their direction.
     */
    public final int action;
    public final Ref.IntRef state;
    public final DeviceProtocol midi;
    public final ImageButton increaseButton;
    public final ImageButton decreaseButton;
    public final LevelDialog owner;

    /**
     * Constructor of LevelStepListener.
     *
     * @param mTemp temporary level
     * @param stepBtn the step button
     * @param othersBtn the other step button
     * @param owner the level dialog
     * @param midi bridge protocol
     * @param action 0 steps down, 1 steps up, anything else resets to the default level
     */
    public LevelStepListener(Ref.IntRef mTemp, ImageButton stepBtn, ImageButton othersBtn, LevelDialog owner, DeviceProtocol midi, int action) {
        this.action = action;
        this.state = mTemp;
        this.decreaseButton = stepBtn;
        this.increaseButton = othersBtn;
        this.owner = owner;
        this.midi = midi;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                Checks.checkNotNull("$mTemp", state);
                Checks.checkNotNull("this$0", this.owner);
                DeviceProtocol midi = this.midi;
                Checks.checkNotNull("$midi", midi);
                // Nothing here checks the bound. The range 1..10 is kept only because the own
                // button is disabled when 1 is reached.
                state.element = (state.element - 1);

                // Going from 2 to 1 disables this button. Going from 10 to 9 re-enables the other
                // button, which was disabled at 10.
                if (state.element == 1) {
                    this.decreaseButton.setEnabled(false);
                } else if (state.element == 9) {
                    this.increaseButton.setEnabled(true);
                }

                // Each step updates the view and, when connected, is sent to the device.
                // AppSettings2.secondaryLevel stays unchanged until stored.
                this.owner.updateLevel(this.state.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSecondaryLevel(this.state.element);
                }

                return;
            }
            case 1: {
                Checks.checkNotNull("$mTemp", this.state);
                Checks.checkNotNull("this$0", this.owner);
                DeviceProtocol midi = this.midi;
                Checks.checkNotNull("$midi", midi);

                state.element = (state.element + 1);

                // Reaching 10 disables this button. Going from 1 to 2 re-enables the other button,
                // which was disabled at 1.
                if (state.element == 10) {
                    this.decreaseButton.setEnabled(false);
                } else if (state.element == 2) {
                    this.increaseButton.setEnabled(true);
                }

                this.owner.updateLevel(this.state.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSecondaryLevel(this.state.element);
                }

                return;
            }
            default: {
                Checks.checkNotNull("$mTemp", this.state);
                Checks.checkNotNull("this$0", this.owner);
                DeviceProtocol midi = this.midi;
                Checks.checkNotNull("$midi", midi);

                // A reset when the level is already 4 does nothing. Otherwise both buttons are
                // enabled, since 4 lies inside 1..10.
                if (state.element != 4) {
                    state.element = 4;
                    this.decreaseButton.setEnabled(true);
                    this.increaseButton.setEnabled(true);
                    this.owner.updateLevel(this.state.element);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSecondaryLevel(this.state.element);
                    }
                }
                return;
            }
        }
    }
}
