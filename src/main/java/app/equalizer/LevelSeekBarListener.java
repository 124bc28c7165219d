/*
 * Listens to a seek bar in one of two modes. Mode 0 drives LevelSettingsDialog's level bar and
 * keeps it off 0. Any other mode stores the progress as AppSettings2.volume and forwards it to the
 * device, but only while a device is present and playState is 1.
 */
package app.equalizer;

import android.widget.ProgressBar;
import android.widget.SeekBar;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import device.protocol.DeviceProtocol;

public final class LevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public LevelSeekBarListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // The setProgress(1) call below re-enters this method with fromUser false, and
                // this check stops that nested call from doing anything.
                if (fromUser) {
                    LevelSettingsDialog dialog = (LevelSettingsDialog) target;
                    ProgressBar levelBar;
                    // For example, dragging to 0 moves the bar to 1, then stores and sends 1.
                    if (progress == 0) {
                        // Level 0 is not allowed; move back to 1
                        ProgressBar zeroBar = dialog.levelSeekBar;
                        zeroBar.setProgress(1);
                        ProgressBar zeroReset = dialog.levelSeekBar;
                        dialog.setLevel(zeroReset.getProgress());
                        levelBar = dialog.levelSeekBar;
                    } else {
                        dialog.setLevel(progress);
                        levelBar = dialog.levelSeekBar;
                    }
                    // The level is sent on every user change, and sent again when the drag ends in
                    // onStopTrackingTouch.
                    dialog.sendLevel((byte) levelBar.getProgress());
                }
                return;
            default:
                // The volume is stored even when no device is present, so the latest value is kept
                // for later sends.
                AppSettings2.volume = progress;
                if (AppSettings.getDevice() != null && AppSettings2.playState == 1) {
                    DeviceProtocol.sendSetVolume(AppSettings2.volume);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                LevelSettingsDialog dialog = (LevelSettingsDialog) target;
                ProgressBar levelBar = dialog.levelSeekBar;
                dialog.sendLevel((byte) levelBar.getProgress());
                return;
            default:
                // On release the stored volume is sent once more, under the same device and
                // playState conditions.
                if (AppSettings.getDevice() != null && AppSettings2.playState == 1) {
                    DeviceProtocol.sendSetVolume(AppSettings2.volume);
                }
                return;
        }
    }
}
