/*
 * Listens to two seek bars: kind 0 stores progress in AppSettings2.primaryIndex and sends it with
 * sendSetChannel, while any other kind stores it in secondaryIndex and sends it with sendSetSpeed.
 * Sending happens only while AppSettings2.recording is 1 and a device is connected, and the label
 * comes from KeyNames at the new index. Releasing the thumb sends the stored value again under the
 * same conditions.
 */
package app.recorder;

import android.widget.SeekBar;
import android.widget.TextView;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.KeyNames;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import device.protocol.DeviceProtocol;

public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {

    // 0: first level seek bar, otherwise: second level seek bar
    public final int kind;
    public final RecFragment fragment;
    public final TextView valueView;  // 各seekBarに対応するテキストビュー

    public ProgressListener(RecFragment fragment, TextView valueView, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.valueView = valueView;
    }

    private final void noOpFirst(SeekBar seekBar) {}

    private final void noOpSecond(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView valueView = this.valueView;
        // fromUser is not checked, so a setProgress call from code also stores the value and,
        // while recording, sends it.
        switch (kind) {
            case 0:
                // The global is written before the send and the label lookup, so both use the new
                // value.
                AppSettings2.primaryIndex = progress;
                if (AppSettings2.recording == 1) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSetChannel(AppSettings2.primaryIndex);
                    }
                }
                // 対応するテキストビューに seekBar の値をセット
                valueView.setText(KeyNames.primaryLabels.get(AppSettings2.primaryIndex));
                return;
            default:
                // Every kind other than 0 lands here, so a listener built with any nonzero kind
                // drives the second value.
                AppSettings2.secondaryIndex = progress;
                if (AppSettings2.recording == 1) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSetSpeed(AppSettings2.secondaryIndex);
                    }
                }
                // 対応するテキストビューに seekBar の値をセット
                valueView.setText(KeyNames.secondaryLabels.get(AppSettings2.secondaryIndex));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // タッチ終了時の処理
        switch (kind) {
            case 0:
                if (AppSettings2.recording == 1) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSetChannel(AppSettings2.primaryIndex);
                    }
                }
                return;
            default:
                if (AppSettings2.recording == 1) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendSetSpeed(AppSettings2.secondaryIndex);
                    }
                }
                return;
        }
    }
}
