/*
 * Acts on a confirmation result only when the bundle's "Result" value is "Yes", in one of two ways
 * chosen by mode. Mode 0 zeroes each nonzero entry of AppSettings2.keyOffsets and sends each
 * cleared key to a connected device. It then resets the seek bar and redraws the keyboard view.
 * Every other mode has the tuning fragment export its table to a folder and file name.
 */
package app.keyboard;

import android.os.Bundle;
import android.widget.SeekBar;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.tuning.TuningFragment;

import androidx.fragment.app.FragmentResultListener;

import A1.h_2;

import device.protocol.DeviceProtocol;

import java.io.File;

import jp.co.ralrovia.adsilent2.ui.keyboard.IndividualKeyCustomView;
import app.ui.menu.Y_2;

public final class ConfirmResultListener implements Y_2 {
    /**
     * The three slots are typed by mode. Mode 0 needs a DeviceProtocol, a SeekBar and an
     * IndividualKeyCustomView. Any other mode needs a TuningFragment, a File and a String, cast
     * only when a() runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public final int mode;

    public ConfirmResultListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public final void a(String key, Bundle bundle) {
        switch(mode){
            case 0:
                DeviceProtocol midi = (DeviceProtocol) this.first;
                h_2.f("$midi", midi);
                h_2.f("key", key);
                // getString falls back to "" when "Result" is absent, so a missing entry changes
                // nothing.
                if(bundle.getString("Result", "").equals("Yes")) {
                    SeekBar seekbar = (SeekBar) this.second;
                    IndividualKeyCustomView keyboard = (IndividualKeyCustomView) this.third;
                    for(int i = 0; i < 88; ++i) {
                        // プリセット保存
                        int defaultValue = AppSettings2.keyOffsets[i];
                        // The entry is zeroed whether or not a device is connected; only the
                        // per-key message and the pause need the connection.
                        if(defaultValue != 0){
                            // プリセット保存
                            AppSettings2.keyOffsets[i] = 0;
                            // アプリMIDIが切断されていないなら
                            if(AppSettings.getDevice() != null) {
                                // 鍵盤上で、具体的に個別に動作させる
                                DeviceProtocol.sendSetOffset(i, 0);
                                // The 10 ms sleep blocks the calling thread after each sent key,
                                // so clearing all 88 keys while connected takes about 880 ms.
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                }
                            }
                        }
                    }
                    // The bar goes to 10 after the loop, connected or not, and is left alone if it
                    // already reads 10.
                    if(seekbar.getProgress() != 10) {
                        seekbar.setProgress(10);
                    }
                    keyboard.invalidate();
                }
                break;
            default:
                TuningFragment tuningFragment = (TuningFragment) this.first;
                h_2.f("this$0", tuningFragment);
                String filename = (String) this.third;
                h_2.f("$filename", filename);
                h_2.f("<unused var>", key);
                if(bundle.getString("Result", "").equals("Yes")) {
                    File path = (File) this.second;

                    // The File turns into its path string before joining, so a folder File for
                    // "/storage/out" and the name "table.txt" give "/storage/out/table.txt".
                    tuningFragment.exportTable(path + "/" + filename);
                }
        }
    }
}
