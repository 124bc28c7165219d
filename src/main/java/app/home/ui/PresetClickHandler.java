/*
 * Handles clicks on the single and dual mode controls of the home screen. Each click records the
 * chosen preset index and rewrites fields of the shared AppSettings2.soundData. It then sends the
 * whole record to the device with DeviceProtocol.sendLongPacket when one is connected, and finally
 * swaps the visible fragment. Kind 0 selects single mode; any other kind selects dual mode.
 */
package app.home.ui;

import android.view.View;

import app.ble.AppSettings2;
import app.ble.AppSettings;
import app.ble.SoundData;

import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;

import device.protocol.DeviceProtocol;

public final class PresetClickHandler implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public PresetClickHandler(int i, HomeFragment homeFragment) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment home = this.fragment;
        switch (this.kind) {
            case 0: {
                // single mode
                home.getBleViewModel().setSelectedPreset(0);
                SoundData soundData = AppSettings2.soundData;
                // Only dual changes here; the other fields keep their current values and are
                // resent unchanged.
                soundData.dual = 0;
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendLongPacket(soundData.dual, soundData.tone, soundData.toneLo, soundData.fixedVelocityUp, soundData.fixedVelocityLo, soundData.octaveUp, soundData.octaveLo, soundData.volumeUp, soundData.volumeLo, soundData.splitMode, soundData.splitPoint, soundData.pedal);
                }
                home.replaceFragment(home.singleFragment);
                return;
            }
            default: {
                // dual mode: the lower part starts from the upper part's settings
                home.getBleViewModel().setSelectedPreset(1);
                SoundData soundData = AppSettings2.soundData;
                soundData.dual = 1;
                soundData.toneLo = soundData.tone;
                soundData.fixedVelocityLo = soundData.fixedVelocityUp;
                // These defaults overwrite whatever the upper part held, so the octave, volume,
                // split and pedal settings do not carry over from single mode.
                soundData.octaveUp = 3;
                soundData.octaveLo = 3;
                soundData.volumeUp = 9;
                soundData.volumeLo = 9;
                soundData.splitMode = 1;
                soundData.splitPoint = 24;
                soundData.pedal = 0;
                // The fields are written before this call so that the packet carries the new
                // values. Without a device, the changes stay in soundData and the fragment still
                // switches.
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendLongPacket(soundData.dual, soundData.tone, soundData.toneLo, soundData.fixedVelocityUp, soundData.fixedVelocityLo, soundData.octaveUp, soundData.octaveLo, soundData.volumeUp, soundData.volumeLo, soundData.splitMode, soundData.splitPoint, soundData.pedal);
                }
                home.replaceFragment(home.dualFragment);
                return;
            }
        }
    }
}
