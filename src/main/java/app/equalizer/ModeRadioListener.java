/*
 * Handles a radio group whose checked id is used directly as a tone value in
 * AppSettings2.soundData. dialog.mode selects the path. Mode 0 updates the tone and the
 * NotificationController, then sends a single byte and performs four reads. If all succeed, it
 * sends a frame and polls for the reply. Mode 1 updates the tone, the CounterViewModel's
 * rightCount, and sends a three-byte command led by 0. Null or any other mode does the same with
 * toneLo, leftCount and a lead byte of 1. Every path stops early when no device is present or a
 * read fails.
 */
package app.equalizer;

import android.widget.RadioGroup;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import app.counter.settings.CounterViewModel;
import device.protocol.DeviceProtocol;
import ui.fragment.listener.NotificationController;
import android.util.Pair;

public final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final LevelSettingsDialog owner;
    public final DeviceProtocol midi;

    public ModeRadioListener(LevelSettingsDialog dialog, DeviceProtocol midi) {
        this.owner = dialog;
        this.midi = midi;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        LevelSettingsDialog dialog = this.owner;
        // A null mode fails both the 0 and 1 tests, so it takes the toneLo path.
        Integer mode = dialog.mode;
        int retry = 0;
        if (mode == null || mode != 0) {
            if (dialog.mode == null || dialog.mode != 1) {
                SoundData sound = AppSettings2.soundData;
                // Casting to byte keeps only the low 8 bits of the checked id.
                sound.toneLo = (byte) checkedId;
                CounterViewModel value = (CounterViewModel) dialog.keyViewModel.getValue();
                Integer toneLo = (int) sound.toneLo;
                value.leftCount.e(toneLo);
                AppSettings settings = AppSettings.instance;
                if (AppSettings.getDevice() == null) {
                    return;
                }
                DeviceProtocol.sendTripleB((byte) 1, sound.toneLo, (byte) 0);
                // The readback index is 9 for the toneLo path and 8 for the tone path below.
                // refreshLevel runs only if that read succeeds.
                if (DeviceProtocol.readSettingByIndex((byte) 9) == false)
                    return;
            } else {
                SoundData sound = AppSettings2.soundData;
                sound.tone = (byte) checkedId;
                CounterViewModel value = (CounterViewModel) dialog.keyViewModel.getValue();
                Integer tone = (int) sound.tone;
                value.rightCount.e(tone);
                AppSettings settings = AppSettings.instance;
                if (AppSettings.getDevice() == null) {
                    return;
                }
                DeviceProtocol.sendTripleB((byte) 0, sound.tone, (byte) 0);
                if (DeviceProtocol.readSettingByIndex((byte) 8) == false)
                    return;
            }
            dialog.refreshLevel();
            return;
        }
        SoundData sound = AppSettings2.soundData;
        sound.tone = (byte) checkedId;
        NotificationController controller = (NotificationController) dialog.midiViewModel.getValue();
        Integer tone = (int) sound.tone;
        controller.tone.setValue(tone);
        AppSettings settings = AppSettings.instance;
        if (AppSettings.getDevice() == null) {
            return;
        }
        DeviceProtocol.sendSingleByte(sound.tone);
        // These four reads must all succeed, in this order, before the frame is sent. Any failure
        // returns without refreshing.
        if (DeviceProtocol.readParamsA() == false)
            return;
        if (DeviceProtocol.readSettingsB() == false)
            return;
        if (DeviceProtocol.readSettingsC() == false)
            return;
        if (DeviceProtocol.readValueFlag() == false)
            return;
        // The header is filled first, then bytes 6 to 9 are set, and send is called with 10 and
        // this buffer.
        byte[] packet = new byte[32];
        DeviceProtocol.fillFrameHeader(packet);
        packet[6] = (byte) 61;
        packet[7] = (byte) 1;
        packet[8] = (byte) 1;
        packet[9] = (byte) 247;
        settings.send(10, packet);
        // Poll for the device's reply, up to 50 times
        while (retry < 50) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException interrupted) {
            }
            retry++;
            Pair pair = AppSettings.receive();
            int statusCode = ((Number) pair.first).intValue();
            byte[] response = (byte[]) pair.second;
            // A reply matches when its status is nonzero and bytes 6 to 8 are 61, 1, 2, the
            // request's first two bytes followed by 2. Its byte 9 becomes fixedVelocityUp.
            if (statusCode != 0 && response[6] == 61 && response[7] == 1 && response[8] == 2) {
                SoundData updated = AppSettings2.soundData;
                updated.fixedVelocityUp = response[9];
                ((NotificationController) dialog.midiViewModel.getValue()).setReverbType(updated.reverbType);
                ((NotificationController) dialog.midiViewModel.getValue()).effectType.setValue((int) updated.effectType);
                ((NotificationController) dialog.midiViewModel.getValue()).setDefaults(DefaultsKt.defaultValue());
                ((NotificationController) dialog.midiViewModel.getValue()).transpose.setValue(updated.transpose - 64);
                dialog.refreshLevel();
                break;
            }
        }
    }
}
