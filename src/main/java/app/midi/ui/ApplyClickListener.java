/*
 * Handles the apply and cancel controls of LevelDialog, which share a working level held in an
 * IntRef with the step buttons. Kind 0 commits the working level to AppSettings2.selectedLevel,
 * stores it on the device when one is connected, and publishes it through the view model's
 * mutableValue9. Any other kind leaves the setting alone and, if a different level was previewed,
 * resends the stored one. Both paths end by calling owner.S().
 */
package app.midi.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

import android.view.View;
import A1.l_2;

public final class ApplyClickListener implements View.OnClickListener {
    public final int kind;
    public final Ref.IntRef $mTempSoftEffect;
    public final DeviceProtocol midi;
    public final LevelDialog owner;

    public ApplyClickListener(Ref.IntRef tempLevel, DeviceProtocol midi, LevelDialog owner, int kind) {
        this.kind = kind;
        this.$mTempSoftEffect = tempLevel;
        this.midi = midi;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0: {
            A1.h_2.f("$mTempSoftEffect", this.$mTempSoftEffect);
            A1.h_2.f("$midi", this.midi);
            A1.h_2.f("this$0", this.owner);
            // The working level is read only after the step buttons have finished changing it, so
            // apply commits whatever the user stepped to.
            int level = this.$mTempSoftEffect.element;
            // Store the new level and publish it to the view model
            if (AppSettings2.selectedLevel != level) {
                AppSettings2.selectedLevel = level;
                // With no device connected, the level is still saved locally and pushed to the
                // view model; only the device write is skipped.
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.storeSelectedLevel();
                }
                KeyboardViewModel viewModel = (KeyboardViewModel) this.owner.viewModel.getValue();
                viewModel.mutableValue9.setValue(Integer.valueOf(AppSettings2.selectedLevel));
            }
            this.owner.S();
            return;
        }
        default: {
            A1.h_2.f("$mTempSoftEffect", this.$mTempSoftEffect);
            A1.h_2.f("$midi", this.midi);
            A1.h_2.f("this$0", this.owner);
            // Restore the stored level on the device if a different one was previewed
            if (AppSettings2.selectedLevel != this.$mTempSoftEffect.element) {
                // Without a device nothing was sent during preview, so there is nothing to undo.
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSelectedLevel(AppSettings2.selectedLevel);
                }
            }
            this.owner.S();
            return;
        }
        }
    }

}
