/*
 * Moves a slider by one step, or to a fixed value, according to an action code, then sends the
 * matching value to the connected device. Codes 0 to 3 step the effect and reverb levels and send
 * the pair from soundData. Codes 4 to 6 work on transpose, 7 and 8 step the selected key's offset,
 * and any other code resets that offset.
 */
package app.equalizer;

import android.view.View;
import android.widget.SeekBar;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import device.protocol.DeviceProtocol;

public final class StepClickListener implements View.OnClickListener {
    public final int action;
    public final SeekBar slider;
    public final DeviceProtocol midi;

    public StepClickListener(SeekBar slider, DeviceProtocol midi, int action) {
        this.action = action;
        this.slider = slider;
        this.midi = midi;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // setProgress clamps to the slider's range, so decreasing from 0 stays at 0; the
                // value sent is read from soundData, so it reflects the step only if the slider's
                // change listener has updated it, as SliderChangeListener does for levels.
                slider.setProgress(slider.getProgress() - 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                    return;
                }
                return;
            case 1:
                slider.setProgress(slider.getProgress() + 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                    return;
                }
                return;
            case 2:
                slider.setProgress(slider.getProgress() - 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
                    return;
                }
                return;
            case 3:
                slider.setProgress(slider.getProgress() + 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
                    return;
                }
                return;
            // The transpose value sent is read from soundData after the step, so
            // soundData.transpose must be updated by the slider's listener for the new value to go
            // out.
            case 4:
                slider.setProgress(slider.getProgress() - 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSetLimitB(AppSettings2.soundData.transpose);
                    return;
                }
                return;
            case 5:
                slider.setProgress(slider.getProgress() + 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSetLimitB(AppSettings2.soundData.transpose);
                    return;
                }
                return;
            // The reset puts the slider at 24 but sends the fixed byte 64 directly, without
            // reading soundData.
            case 6:
                slider.setProgress(24);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSetLimitB((byte) 64);
                    return;
                }
                return;
            case 7:
                slider.setProgress(slider.getProgress() - 1);
                if (AppSettings.getDevice() != null) {
                    // keyOffsets is indexed by selectedKey, so when a device is connected,
                    // selectedKey must be a valid index or an ArrayIndexOutOfBoundsException is
                    // thrown.
                    DeviceProtocol.sendSetOffset(AppSettings2.selectedKey, AppSettings2.keyOffsets[AppSettings2.selectedKey]);
                    return;
                }
                return;
            case 8:
                slider.setProgress(slider.getProgress() + 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSetOffset(AppSettings2.selectedKey, AppSettings2.keyOffsets[AppSettings2.selectedKey]);
                    return;
                }
                return;
            default:
                // The reset moves the slider to 10 and sends offset 0 only when progress is not
                // already 10, so a second press sends nothing.
                if (slider.getProgress() != 10) {
                    slider.setProgress(10);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSetOffset(AppSettings2.selectedKey, 0);
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
