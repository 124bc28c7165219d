/*
 * Ends the speed sheet by keeping or discarding the pending speed in the shared IntRef. Kind 0
 * copies it into AppSettings2.speedSetting, asks the device to store it when one is present and
 * publishes it to the KeyboardViewModel. Any other kind resends the saved speed so the device
 * drops the previewed one. Either path touches settings or the device only when the pending value
 * differs from the saved one, and both close the sheet with owner.S().
 */
package app.levels2;


import app.ble.AppSettings;
import app.ble.AppSettings2;

import android.view.View;

import device.protocol.DeviceProtocol;

import app.settings.device.KeyboardViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import A1.h_2;
import A1.l_2;

public final class SpeedToggleClickListener implements View.OnClickListener {

    public final int kind;

    public final Ref.IntRef temp;

    public final DeviceProtocol midi;

    public final SpeedDialogFragment owner;

    public SpeedToggleClickListener(Ref.IntRef temp, DeviceProtocol midi, SpeedDialogFragment owner, int kind) {
        this.kind = kind;
        this.temp = temp;
        this.midi = midi;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SpeedDialogFragment owner = this.owner;
        DeviceProtocol midi = this.midi;
        Ref.IntRef temp = this.temp;
        switch (this.kind) {
            case 0:
                h_2.f("$mTemp", temp);
                h_2.f("$midi", midi);
                h_2.f("this$0", owner);
                // Equal values skip everything, so confirming an unchanged speed neither stores it
                // nor notifies the view model.
                if (AppSettings2.speedSetting != temp.element) {
                    // Assigned before the view model update, which reads the value back from
                    // AppSettings2.
                    AppSettings2.speedSetting = temp.element;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.storeSpeedSetting();
                    }
                    KeyboardViewModel value = (KeyboardViewModel) owner.viewModel.getValue();
                    Integer boxed = AppSettings2.speedSetting;
                    value.mutableValue14.setValue(boxed);
                }
                // Closes the sheet whether or not anything changed.
                owner.S();
                break;
            default:
                h_2.f("$mTemp", temp);
                h_2.f("$midi", midi);
                h_2.f("this$0", owner);
                // Restore the saved value on the device when the change is discarded
                if (AppSettings2.speedSetting != temp.element) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSpeedSetting(AppSettings2.speedSetting);
                    }
                }
                owner.S();
                break;
        }
    }
}
