package app.levels;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import android.view.View;

import device.protocol.DeviceProtocol;
import app.settings.device.KeyboardViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.runtime.Checks;
import app.runtime.IntHolder;

/**
 * Click listener of the buttons that close the level dialog.
 *
 * @property action 0 stores the temporary level, anything else restores the stored one
 * @property state temporary level
 * @property midi bridge protocol
 * @property owner the level dialog
 */
public final class PresetClickListener implements View.OnClickListener {
    public final int action;
    public final Ref.IntRef state;
    public final DeviceProtocol midi;
    public final LevelDialog owner;

    /**
     * Constructor of PresetClickListener.
     *
     * @param mTemp temporary level
     * @param midi bridge protocol
     * @param owner the level dialog
     * @param action 0 stores the temporary level, anything else restores the stored one
     */
    public PresetClickListener(Ref.IntRef mTemp, DeviceProtocol midi, LevelDialog owner, int action) {
        this.action = action;
        this.state = mTemp;
        this.midi = midi;
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // store the temporary level
            case 0: {
                Checks.checkNotNull("$mTemp", this.state);
                DeviceProtocol midi = this.midi;
                Checks.checkNotNull("$midi", midi);
                Checks.checkNotNull("this$0", this.owner);
                // Only a level that changed is written, stored and published; otherwise the dialog
                // just closes.
                final int current =  AppSettings2.secondaryLevel;
                if (current != this.state.element) {
                    // The setting is written first because storeSecondaryLevel is called without a
                    // level.
                    AppSettings2.secondaryLevel = this.state.element;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.storeSecondaryLevel();
                    }

                    // The view model is updated even without device info, so observers see the new
                    // level.
                    KeyboardViewModel viewModel = (KeyboardViewModel) this.owner.viewModel.getValue();
                    Integer level = AppSettings2.secondaryLevel;
                    viewModel.mutableValue1.setValue(level);
                }

                this.owner.dismiss();
                return;
            }
            // restore the stored level on the device
            default: {
                Checks.checkNotNull("$mTemp", this.state);
                DeviceProtocol midi = this.midi;
                Checks.checkNotNull("$midi", midi);
                Checks.checkNotNull("this$0", this.owner);
                // The stored level is resent only if the temporary one differs, because only then
                // may steps have sent another level. The stored setting stays unchanged.
                if (AppSettings2.secondaryLevel != state.element) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSecondaryLevel(AppSettings2.secondaryLevel);
                    }
                }

                // Both actions dismiss the dialog.
                this.owner.dismiss();
                return;
            }
        }
    }
}
