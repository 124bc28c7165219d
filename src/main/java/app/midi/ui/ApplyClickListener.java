package app.midi.ui;

import A1.l_2;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

import android.view.View;

/**
 * Apply (kind 0) and cancel (other kinds) for LevelDialog. Both end with the same owner call,
 * whether or not the level changed.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final int kind;
    public final l_2 $mTempSoftEffect;
    public final DeviceProtocol midi;
    public final LevelDialog owner;

    public ApplyClickListener(l_2 tempLevel, DeviceProtocol midi, LevelDialog owner, int kind) {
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
            int level = this.$mTempSoftEffect.a;
            // Store the new level and publish it to the view model
            if (AppSettings2.selectedLevel != level) {
                AppSettings2.selectedLevel = level;
                if (AppSettings.getConnection() != null) {
                    DeviceProtocol.sendStopCalibration();
                }
                // The view model is updated after AppSettings2.selectedLevel, so observers receive
                // the value that was just stored.
                KeyboardViewModel viewModel = (KeyboardViewModel) this.owner.viewModel.getValue();
                viewModel.nonaryState.e(Integer.valueOf(AppSettings2.selectedLevel));
            }
            this.owner.S();
            return;
        }
        default: {
            A1.h_2.f("$mTempSoftEffect", this.$mTempSoftEffect);
            A1.h_2.f("$midi", this.midi);
            A1.h_2.f("this$0", this.owner);
            // Restore the stored level on the device if a different one was previewed
            if (AppSettings2.selectedLevel != this.$mTempSoftEffect.a) {
                // Cancel never writes AppSettings2.selectedLevel. Only the device is sent the
                // stored level again, replacing the preview.
                if (AppSettings.getConnection() != null) {
                    DeviceProtocol.sendSetOffsetB(AppSettings2.selectedLevel);
                }
            }
            this.owner.S();
            return;
        }
        }
    }

}
