/*
 * Steps or resets the shared transpose counter of TransposeDialogFragment, disabling buttons at -5
 * and 5. Each change refreshes the label and previews the new value on a connected device without
 * saving it to AppSettings2.B. Action 0 subtracts one, action 1 adds one, and any other action
 * resets to 0. Only the step actions change button states at the range edges.
 */
package app.keyboard;

import android.view.View;
import android.widget.ImageButton;

import A1.h_2;
import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;

import device.protocol.DeviceProtocol;
import A1.l_2;

public final class TransposeClickListener implements View.OnClickListener {
    /**
     * The dialog passes the buttons swapped for action 1, so the first button field always holds
     * the button for the direction this listener steps, and the second holds the opposite one.
     */
    public final ImageButton decreaseButton;
    public final ImageButton increaseButton;
    public final Ref.IntRef counter;
    public final int action;
    public final TransposeDialogFragment owner;
    public final DeviceProtocol midi;

    public TransposeClickListener(Ref.IntRef counter, ImageButton decreaseButton, ImageButton increaseButton, TransposeDialogFragment owner, DeviceProtocol midi, int i) {
        this.action = i;
        this.counter = counter;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.owner = owner;
        this.midi =  midi;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                Ref.IntRef counter = this.counter;
                h_2.f("$mTempBlackKeys", counter);
                ImageButton decreaseButton = this.decreaseButton;
                ImageButton increaseButton = this.increaseButton;
                TransposeDialogFragment owner = this.owner;
                DeviceProtocol midi = this.midi;
                h_2.f("this$0", owner);
                h_2.f("$midi", midi);
                counter.element -= 1;
                // Reaching -5 disables this direction. Reaching 4 means the value just left 5, so
                // the increase button is enabled again. Example: 5 to 4 re-enables increase, and
                // -4 to -5 disables decrease.
                if(counter.element == -5){
                    decreaseButton.setEnabled(false);
                }else if(counter.element == 4){
                    increaseButton.setEnabled(true);
                }
                owner.setLevelText(counter.element);
                if(AppSettings.getDevice() != null){
                    DeviceProtocol.sendTranspose(counter.element);
                }
                break;
            case 1:
                Ref.IntRef counter1 = this.counter;
                h_2.f("$mTempBlackKeys", counter1);
                ImageButton increaseButton1 = this.increaseButton;
                ImageButton decreaseButton1 = this.decreaseButton;
                TransposeDialogFragment owner1 = this.owner;
                DeviceProtocol midi1 = this.midi;
                h_2.f("this$0", owner1);
                h_2.f("$midi", midi1);
                counter1.element += 1;
                // Because of the swap, this disables the increase button on reaching 5, and
                // stepping from -5 to -4 re-enables the decrease button.
                if(counter1.element == 5){
                    decreaseButton1.setEnabled(false);
                }else if(counter1.element == -4){
                    increaseButton1.setEnabled(true);
                }
                owner1.setLevelText(counter1.element);
                if(AppSettings.getDevice() != null){
                    DeviceProtocol.sendTranspose(counter1.element);
                }
                break;
            default:
                Ref.IntRef counter2 = this.counter;
                h_2.f("$mTempBlackKeys", counter2);
                TransposeDialogFragment owner2 = this.owner;
                DeviceProtocol midi2 = this.midi;
                h_2.f("this$0", owner2);
                h_2.f("$midi", midi2);
                // At 0 nothing happens. Otherwise both buttons are enabled, since 0 lies inside
                // the range and neither edge applies.
                if(counter2.element != 0) {
                    counter2.element = 0;
                    this.decreaseButton.setEnabled(true);
                    this.increaseButton.setEnabled(true);
                    owner2.setLevelText(counter2.element);
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendTranspose(counter2.element);
                    }
                }
        }
    }
}
