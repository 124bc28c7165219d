/*
 * Keeps the metronome screen in step with the connected device. Each run sends a 32-byte status
 * request through AppSettings.instance, then polls AppSettings.receive up to 30 times, 10 ms
 * apart, for a reply whose bytes 6 to 8 are 3, 1, 2. A matching reply updates the shared
 * AppSettings2 fields. The widgets and view model are touched only when the on/off state has
 * changed since the run began. With no device set, a metronome still marked on is switched off in
 * AppSettings2 and on the button.
 */
package metronome;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import device.protocol.DeviceProtocol;

import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;

import android.util.Pair;
import core.ValuePair;

// Polls the device state and reschedules itself every second.
public final class BleSyncTask implements Runnable {
    public final MetronomeFragment fragment;
    public final TextView tempoText;
    public final ImageButton toggleButton;
    public final SwitchCompat linkSwitch;
    public final SeekBar firstSeekBar;
    public final SeekBar secondSeekBar;
    public final DeviceProtocol midi;

    public BleSyncTask(DeviceProtocol deviceProtocol, ImageButton imageButton, MetronomeFragment metronomeFragment, TextView textView, SwitchCompat switchCompat, SeekBar seekBar, SeekBar seekBar2) {
        this.midi = deviceProtocol;
        this.toggleButton = imageButton;
        this.fragment = metronomeFragment;
        this.tempoText = textView;
        this.linkSwitch = switchCompat;
        this.firstSeekBar = seekBar;
        this.secondSeekBar = seekBar2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothDevice device = AppSettings.getDevice();
        if (device != null) {
            // This is captured before any reply is read, so the UI refresh below happens only when
            // the state changes, not on every poll.
            boolean previousEnabled = AppSettings2.metronomeOn;
            byte[] request = new byte[32];
            DeviceProtocol.fillFrameHeader(request);
            request[6] = 3;
            request[7] = 1;
            request[8] = 1;
            request[9] = -9;
            AppSettings.instance.send(10, request);
            int i = 0;
            while (true) {
                // After 30 empty or non-matching reads, about 300 ms of sleeping, the run gives up
                // and reschedules without changing any state.
                if (i >= 30) {
                    Handler handler = this.fragment.handler;
                    handler.postDelayed(this, 1000L);
                    return;
                }
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException unused) {
                }
                Pair pollResponse = AppSettings.receive();
                int intValue = ((Number) pollResponse.first).intValue();
                byte[] response = (byte[]) pollResponse.second;
                // A zero first value from receive short-circuits the test, so the response bytes
                // are examined only when it is non-zero.
                if (intValue != 0 && response[6] == 3 && response[7] == 1 && response[8] == 2) {
                    byte state = response[9];
                    AppSettings2.metronomeOn = state == 1;
                    // Tempo, mode and levels are read only while the device reports on; an off
                    // reply leaves the previous values in AppSettings2.
                    if (state == 1) {
                        // Tempo arrives as two nibble-shifted bytes.
                        AppSettings2.tempo = response[10] << 4 | response[11];
                        AppSettings2.mode = response[12];
                        AppSettings2.firstLevel = response[13];
                        AppSettings2.secondLevel = response[14];
                    }
                    if (AppSettings2.metronomeOn != previousEnabled) {
                        this.toggleButton.setImageResource(0);
                        if (!AppSettings2.metronomeOn) {
                            this.toggleButton.setBackgroundResource(2131165346);
                            // break leaves the loop so the tempo animation is cleared before the
                            // reschedule at the end of run.
                            break;
                        }
                        this.toggleButton.setBackgroundResource(2131165368);
                        this.fragment.getViewModel().modeLive.e(Integer.valueOf(AppSettings2.mode));
                        this.fragment.getViewModel().setTempo(AppSettings2.tempo);
                        MetronomeFragment.animateTempo(this.tempoText, AppSettings2.tempo);
                        // Unchecking before the setProgress calls matters where a
                        // ValueSeekListener links these bars. With its switch checked it copies
                        // one bar's progress into the other, which would overwrite a differing
                        // level.
                        if (AppSettings2.firstLevel != AppSettings2.secondLevel) {
                            this.linkSwitch.setChecked(false);
                        }
                        this.firstSeekBar.setProgress((int) AppSettings2.firstLevel);
                        this.secondSeekBar.setProgress((int) AppSettings2.secondLevel);
                    }
                    Handler handler = this.fragment.handler;
                    handler.postDelayed(this, 1000L);
                    return;
                }
                i++;
            }
            this.tempoText.clearAnimation();
        } else if (AppSettings2.metronomeOn) {
            AppSettings2.metronomeOn = false;
            this.toggleButton.setBackgroundResource(2131165346);
            this.tempoText.clearAnimation();
        }
        Handler handler = this.fragment.handler;
        handler.postDelayed(this, 1000L);
    }
}
