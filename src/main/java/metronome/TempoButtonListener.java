/*
 * Handles the three tempo buttons: kind 0 lowers AppSettings2.tempo by one, kind 1 raises it by
 * one and any other kind resets it to 120. Every branch then pushes the new value to the
 * fragment's view model. Only when the metronome is on does it animate the tempo text and, if a
 * device is set, send the full state with DeviceProtocol.sendPacketFive.
 */
package metronome;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import android.view.View;
import android.widget.TextView;

import device.protocol.DeviceProtocol;

import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;

public final class TempoButtonListener implements View.OnClickListener {
    public final int kind;
    public final MetronomeFragment fragment;
    public final TextView tempoText;
    public final DeviceProtocol midi;

    public TempoButtonListener(MetronomeFragment metronomeFragment, TextView textView, DeviceProtocol deviceProtocol, int i) {
        this.kind = i;
        this.fragment = metronomeFragment;
        this.tempoText = textView;
        this.midi = deviceProtocol;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MetronomeFragment metronomeFragment = this.fragment;
        TextView tempoText = this.tempoText;
        switch (this.kind) {
            case 0:
                // The shared value is changed first, so the view model and the packet below carry
                // the same number; for example, 120 becomes 119.
                AppSettings2.tempo--;
                metronomeFragment.getViewModel().setTempo(AppSettings2.tempo);
                // With the metronome off, the view model still changes, but no animation or packet
                // follows.
                if (AppSettings2.metronomeOn) {
                    MetronomeFragment.animateTempo(tempoText, AppSettings2.tempo);
                    if (AppSettings.getDevice() != null) {
                        // The on-flag argument is always 1 here, since this line runs only inside
                        // the metronomeOn check. Tempo, mode and both levels are sent together, so
                        // each packet carries the whole current state.
                        DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AppSettings2.tempo++;
                metronomeFragment.getViewModel().setTempo(AppSettings2.tempo);
                if (AppSettings2.metronomeOn) {
                    MetronomeFragment.animateTempo(tempoText, AppSettings2.tempo);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                        return;
                    }
                    return;
                }
                return;
            default:
                AppSettings2.tempo = 120;
                metronomeFragment.getViewModel().setTempo(AppSettings2.tempo);
                if (AppSettings2.metronomeOn) {
                    MetronomeFragment.animateTempo(tempoText, AppSettings2.tempo);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
