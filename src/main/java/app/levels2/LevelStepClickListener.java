package app.levels2;

import A1.h_2;
import A1.l_2;

import app.ble.AppSettings;

import android.view.View;
import android.widget.ImageButton;

import device.protocol.DeviceProtocol;

/**
 * One class serves three buttons of the level dialog, chosen by kind: 0 steps down, 1 steps up,
 * and any other value resets to the default 7. temp is the unsaved value shared with the dialog's
 * other listeners. The disabled buttons keep it within 1..10.
 */
public final class LevelStepClickListener implements View.OnClickListener {

    public final int kind;

    public final l_2 temp;

    public final ImageButton button;

    public final ImageButton button1;

    public final LevelDialogFragment owner;

    public final DeviceProtocol midi;

    public LevelStepClickListener(l_2 temp, ImageButton button, ImageButton button1, LevelDialogFragment owner, DeviceProtocol midi, int kind) {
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
        LevelDialogFragment owner = this.owner;
        l_2 temp = this.temp;
        switch (this.kind) {
            case 0:
                h_2.f("$mTemp", temp);
                h_2.f("this$0", owner);
                h_2.f("$midi", midi);
                // `button` is the button that was clicked and is disabled at the floor of 1. Going
                // from 10 to 9 re-enables the step-up button.
                int valueSafe = temp.a - 1;
                temp.a = valueSafe;
                if (valueSafe == 1) {
                    button.setEnabled(false);
                } else if (valueSafe == 9) {
                    button1.setEnabled(true);
                }
                owner.updateLevel(temp.a);
                AppSettings appSettings = AppSettings.INSTANCE;
                // The display always updates, but each step reaches the device only while one is
                // connected.
                if (AppSettings.connectedDevice() != null) {
                    DeviceProtocol.sendSetTimeout(temp.a);
                }
                break;
            case 1:
                h_2.f("$mTemp", temp);
                h_2.f("this$0", owner);
                h_2.f("$midi", midi);
                // The clicked button is disabled at the ceiling of 10. Going from 1 to 2
                // re-enables the step-down button.
                int valueSafe2 = temp.a + 1;
                temp.a = valueSafe2;
                if (valueSafe2 == 10) {
                    button.setEnabled(false);
                } else if (valueSafe2 == 2) {
                    button1.setEnabled(true);
                }
                owner.updateLevel(temp.a);
                AppSettings appSettings2 = AppSettings.INSTANCE;
                if (AppSettings.connectedDevice() != null) {
                    DeviceProtocol.sendSetTimeout(temp.a);
                }
                break;
            default:
                h_2.f("$mTemp", temp);
                h_2.f("this$0", owner);
                h_2.f("$midi", midi);
                // If the value is already 7, a repeat tap does nothing and sends nothing.
                // Otherwise both step buttons are enabled, because 7 lies inside 1..10.
                if (temp.a != 7) {
                    temp.a = 7;
                    button.setEnabled(true);
                    button1.setEnabled(true);
                    owner.updateLevel(temp.a);
                    AppSettings appSettings3 = AppSettings.INSTANCE;
                    if (AppSettings.connectedDevice() != null) {
                        DeviceProtocol.sendSetTimeout(temp.a);
                    }
                }
                break;
        }
    }
}
