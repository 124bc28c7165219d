/*
 * Tracks the two level seek bars. On each progress change it stores the value in AppSettings2
 * (secondLevel for kind 0, firstLevel otherwise) and mirrors it into the other bar when the link
 * switch is checked. It also sends the whole state with DeviceProtocol.sendPacketFive while the
 * metronome is on and a device is set. Releasing the bar sends the same packet again.
 */
package metronome;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import device.protocol.DeviceProtocol;

public final class ValueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final SwitchCompat tempoSwitch;
    public final SeekBar tempoBar;
    public final DeviceProtocol midi;

    public ValueSeekListener(SwitchCompat switchCompat, SeekBar seekBar, DeviceProtocol deviceProtocol, int i) {
        this.kind = i;
        this.tempoSwitch = switchCompat;
        this.tempoBar = seekBar;
        this.midi = deviceProtocol;
    }

    private final void ignoreTouch(SeekBar seekBar) {}

    private final void ignoreRelease(SeekBar seekBar) {}

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SwitchCompat switchCompat = this.tempoSwitch;
        SeekBar otherBar = this.tempoBar;
        switch (this.kind) {
            case 0:
                // The level is stored before mirroring and sending, so the packet below already
                // carries it; progress is cast to byte, so 100 stays 100.
                AppSettings2.secondLevel = (byte) progress;
                if (switchCompat.isChecked()) {
                    // setProgress on the other bar calls that bar's own change listener with
                    // fromUser false. If that listener is a ValueSeekListener of the other kind,
                    // it stores its level too, so with the switch checked both levels end up
                    // equal.
                    otherBar.setProgress(progress);
                }
                // A packet goes out on every change, including changes made by setProgress with
                // fromUser false, not only on user drags.
                if (AppSettings2.metronomeOn && AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                    return;
                }
                return;
            default:
                AppSettings2.firstLevel = (byte) progress;
                if (switchCompat.isChecked()) {
                    otherBar.setProgress(progress);
                }
                if (AppSettings2.metronomeOn && AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                // The final value is sent once more when the finger lifts, under the same guard as
                // in onProgressChanged.
                if (AppSettings2.metronomeOn && AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                    return;
                }
                return;
            default:
                if (AppSettings2.metronomeOn && AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                    return;
                }
                return;
        }
    }
}
