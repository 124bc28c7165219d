/*
 * Play/stop button listener. Kind 0 toggles demo playback and any other kind toggles the
 * metronome, each by sending the new on/off value to the device together with the current settings
 * from AppSettings2. It acts only while a device is connected and does not itself write the stored
 * play state.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageButton;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import jp.co.ralrovia.adsilent2.R;
import device.protocol.DeviceProtocol;
import runtime.NullChecks;

public final class PlayClickListener implements View.OnClickListener {
    /** 0 toggles demo playback, otherwise toggles the metronome. */
    public final int kind;
    public final ImageButton button;
    public final DeviceProtocol midi;

    public PlayClickListener(ImageButton imageButton, DeviceProtocol deviceProtocol, int i) {
        this.kind = i;
        this.button = imageButton;
        this.midi = deviceProtocol;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // state starts at 0 and becomes 1 only when the current state is stopped. For example,
        // playState 0 sends 1, and any other playState sends 0.
        int state = 0;
        DeviceProtocol deviceProtocol = this.midi;
        ImageButton imageButton = this.button;
        switch (this.kind) {
            case 0:
                NullChecks.checkParam("$midi", deviceProtocol);
                if (AppSettings.getDevice() != null) {
                    if (AppSettings2.playState == 0) {
                        imageButton.setImageResource(R.drawable.play_1);
                        state = 1;
                    } else {
                        imageButton.setImageResource(R.drawable.stop_1);
                    }
                    DeviceProtocol.sendTriple(state, AppSettings2.trackIndex, AppSettings2.volume);
                }
                break;
            default:
                NullChecks.checkParam("$playButton", imageButton);
                NullChecks.checkParam("$midi", deviceProtocol);
                if (AppSettings.getDevice() != null) {
                    if (!AppSettings2.metronomeOn) {
                        imageButton.setBackgroundResource(R.drawable.play_1);
                        state = 1;
                    } else {
                        imageButton.setBackgroundResource(R.drawable.stop_1);
                    }
                    // Tempo, mode and both levels are resent unchanged, with only the on/off byte
                    // toggled.
                    DeviceProtocol.sendPacketFive((byte) state, AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                }
                break;
        }
    }
}
