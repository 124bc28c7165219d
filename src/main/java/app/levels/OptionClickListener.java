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
 * Click listener of the option buttons of the level picker.
 *
 * @property action 0 stores the temporary level, anything else restores the stored one
 * @property state temporary level
 * @property owner the level picker dialog
 * @property midi bridge protocol
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final Ref.IntRef state;
    public final DeviceProtocol midi;
    public final LevelPickerDialog owner;

    /**
     * Constructor of OptionClickListener.
     *
     * @param action 0 stores the temporary level, anything else restores the stored one
     * @param mTemp temporary level
     * @param midi bridge protocol
     * @param owner the level picker dialog
     */
    public OptionClickListener(int action, Ref.IntRef mTemp, DeviceProtocol midi, LevelPickerDialog owner) {
        this.action = action;
        this.state = mTemp;
        this.midi = midi;
        this.owner = owner;
    }

    /**
             * {@inheritDoc}
             */
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                Ref.IntRef mTemp = this.state;
                Checks.checkNotNull("$mTemp", mTemp);
                DeviceProtocol midi = this.midi;
                Checks.checkNotNull("$midi", midi);
                LevelPickerDialog owner = this.owner;
                Checks.checkNotNull("this$0", owner);
                // Only a level that changed is written, stored and published. An unchanged level
                // just closes the dialog.
                final int current = AppSettings2.primaryLevel;
                if (current != mTemp.element) {
                    // The setting is written first because storePrimaryLevel is called without a
                    // level.
                    AppSettings2.primaryLevel = mTemp.element;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.storePrimaryLevel();
                    }

                    // The view model is updated even without device info, so observers always see
                    // the new level.
                    KeyboardViewModel viewModel = (KeyboardViewModel) owner.viewModel.getValue();
                    Integer level = AppSettings2.primaryLevel;
                    viewModel.mutableValue3.setValue(level);
                }

                owner.dismiss();
                return;
            }
            default: {
                Ref.IntRef mTemp = this.state;
                Checks.checkNotNull("$mTemp", mTemp);
                DeviceProtocol midi = this.midi;
                Checks.checkNotNull("$midi", midi);
                LevelPickerDialog owner = this.owner;
                Checks.checkNotNull("this$0", owner);
                // The stored level is resent only when the temporary one differs, which is the
                // only case where a different level may have been sent earlier. The stored setting
                // itself stays unchanged.
                if (AppSettings2.primaryLevel != mTemp.element) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPrimaryLevel(AppSettings2.primaryLevel);
                    }

                }

                // Both actions dismiss the dialog, so it never stays open after an option button.
                owner.dismiss();
                return;
            }
        }
    }
}
