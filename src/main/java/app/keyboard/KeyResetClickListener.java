/*
 * Restores per-key values from AppSettings2.keyOffsets in one of two ways chosen by mode, then
 * calls S() on the owning keyboard fragment. Mode 0 copies keyOffsets into keyStates. If anything
 * changed and a device is connected, it sends one sendSetModeB(127) message. Every other mode
 * leaves both tables untouched and sends the device the keyStates value of each key where it
 * differs from keyOffsets.
 */
package app.keyboard;

import android.view.View;

import A1.h_2;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import device.protocol.DeviceProtocol;
import D0.q_2;

public final class KeyResetClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceProtocol midi;
    public final KeyboardFragment owner;

    public KeyResetClickListener(DeviceProtocol midi, KeyboardFragment owner, int mode) {
        this.mode = mode;
        this.midi = midi;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                DeviceProtocol midi = this.midi;
                q_2 owner = this.owner;
                h_2.f("$midi", midi);
                h_2.f("this$0", owner);
                // changed gathers differences across all 88 keys, so one message follows the loop
                // however many keys were copied. Example: keyStates[5] = 3 and keyOffsets[5] = 0
                // sets keyStates[5] to 0, and a single message is sent.
                boolean changed = false;
                for(int i = 0; i < 88; ++i) {
                    int presetValue = AppSettings2.keyStates[i];
                    int defaultValue = AppSettings2.keyOffsets[i];
                    if (presetValue != defaultValue) {
                        AppSettings2.keyStates[i] = defaultValue;
                        changed = true;
                    }
                }

                if (changed && AppSettings.getDevice() != null) {
                    DeviceProtocol.sendSetModeB(127);
                }

                owner.S();
                break;
            }
            default: {
                DeviceProtocol midi = this.midi;
                q_2 owner = this.owner;
                h_2.f("$midi", midi);
                h_2.f("this$0", owner);
                // The connection is checked per key inside the loop, so when no device is
                // connected the loop runs and sends nothing.
                for(int i = 0; i < 88; ++i){
                    // アプリMIDIが切断されていないなら
                    if(AppSettings.getDevice() != null) {
                        // アプリ保存
                        int presetValue = AppSettings2.keyStates[i];
                        // プリセット保存
                        int defaultValue = AppSettings2.keyOffsets[i];
                        if(presetValue != defaultValue){
                            // 鍵盤をアプリ保存の値に戻す（アプリ保存はしない）
                            DeviceProtocol.sendSetOffset(i, presetValue);
                        }
                    }
                }
                owner.S();
            }
        }
    }
}
