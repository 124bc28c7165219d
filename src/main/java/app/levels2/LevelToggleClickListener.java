package app.levels2;

import A1.h_2;
import A1.l_2;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import android.view.View;

import device.protocol.DeviceProtocol;

import app.settings.device.KeyboardViewModel;

/**
 * Confirm (kind 0) or cancel (any other kind) for the level dialog. Both paths end by calling
 * owner.S().
 */
public final class LevelToggleClickListener implements View.OnClickListener {

    public final int kind;

    public final l_2 temp;

    public final DeviceProtocol midi;

    public final LevelDialogFragment owner;

    public LevelToggleClickListener(l_2 temp, DeviceProtocol midi, LevelDialogFragment owner, int kind) {
        this.kind = kind;
        this.temp = temp;
        this.midi = midi;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        LevelDialogFragment owner = this.owner;
        DeviceProtocol midi = this.midi;
        l_2 temp = this.temp;
        switch (this.kind) {
            case 0:
                h_2.f("$mTemp", temp);
                h_2.f("$midi", midi);
                h_2.f("this$0", owner);
                // The level is committed only if the edited value differs from the saved one. The
                // new value is stored, the device is told if connected, and the value is pushed
                // into the view model's levelState.
                if (AppSettings2.levelSetting != temp.a) {
                    AppSettings2.levelSetting = temp.a;
                    AppSettings appSettings = AppSettings.INSTANCE;
                    if (AppSettings.connectedDevice() != null) {
                        DeviceProtocol.sendSetSleep();
                    }
                    KeyboardViewModel value = (KeyboardViewModel) owner.viewModel.getValue();
                    Integer boxed = AppSettings2.levelSetting;
                    value.levelState.e(boxed);
                }
                owner.S();
                break;
            default:
                h_2.f("$mTemp", temp);
                h_2.f("$midi", midi);
                h_2.f("this$0", owner);
                // Restore the saved level on the device when the change is discarded
                if (AppSettings2.levelSetting != temp.a) {
                    AppSettings appSettings2 = AppSettings.INSTANCE;
                    if (AppSettings.connectedDevice() != null) {
                        // Each step was already sent to the device during editing. That is why the
                        // saved value has to be sent again here.
                        DeviceProtocol.sendSetTimeout(AppSettings2.levelSetting);
                    }
                }
                owner.S();
                break;
        }
    }
}
