/*
 * Keeps a level slider and the shared sound data in step: mode 0 writes effectLevel and sends it
 * with effectType, while any other mode writes reverbLevel and sends it with reverbType. Each
 * progress change also enables or disables the lower and upper step buttons at levels 0 and 11.
 * Releasing the slider sends the current pair once more.
 */
package app.equalizer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import device.protocol.DeviceProtocol;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final DeviceProtocol midi;
    public final ImageButton lowerButton;
    public final ImageButton upperButton;

    public SliderChangeListener(DeviceProtocol midi, ImageButton lowerButton, ImageButton upperButton, int mode) {
        this.mode = mode;
        this.midi = midi;
        this.lowerButton = lowerButton;
        this.upperButton = upperButton;
    }

    private void resetSlider(SeekBar slider) {
    }

    private void refreshSlider(SeekBar slider) {
    }

    @Override
    public final void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
        View view = this.lowerButton;
        View view2 = this.upperButton;
        switch (mode) {
            case 0:
                // Progress is narrowed to a byte; values in the 0 to 11 range that the button
                // logic checks pass through unchanged, so progress 7 stores 7.
                AppSettings2.soundData.effectLevel = (byte) progress;
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                }
                // At level 0 only the lower button is disabled and control falls through to enable
                // the upper one; at level 11 the upper button is disabled and the method returns
                // early, leaving the lower one enabled.
                if (AppSettings2.soundData.effectLevel == 0) {
                    view.setEnabled(false);
                } else {
                    view.setEnabled(true);
                    if (AppSettings2.soundData.effectLevel == 11) {
                        view2.setEnabled(false);
                        return;
                    }
                }
                view2.setEnabled(true);
                return;
            default:
                AppSettings2.soundData.reverbLevel = (byte) progress;
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
                }
                if (AppSettings2.soundData.reverbLevel == 0) {
                    view.setEnabled(false);
                } else {
                    view.setEnabled(true);
                    if (AppSettings2.soundData.reverbLevel == 11) {
                        view2.setEnabled(false);
                        return;
                    }
                }
                view2.setEnabled(true);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // On release the pair is read again from soundData and sent, so the last stored
                // level goes out once more after the drag ends.
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                    return;
                }
                return;
            default:
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
                    return;
                }
                return;
        }
    }

}
