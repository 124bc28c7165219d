/*
 * Steps one seek bar by plus or minus one and then sends one level slot. The mode fixes both the
 * direction and the slot. The new value is read from the shared array, not from the seek bar. That
 * works only if the seek bar's change listener has written the slot by the time setProgress
 * returns, which LevelSeekBarListener does synchronously in onProgressChanged.
 */
package app.midi.ui;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.ble.AppSettings;

import device.protocol.DeviceProtocol;

import android.view.View;
import android.widget.SeekBar;
import runtime.LevelState;
import runtime.NullChecks;

public final class LevelStepClickListener implements View.OnClickListener {
    /**
     * Mode table: 0 is +1 for slot 2, 1 is -1 for slot 1, 2 is +1 for slot 1, 3 is -1 for slot 0,
     * 4 is +1 for slot 0, and the default is -1 for slot 2.
     */
    public final int mode;
    public final SeekBar seekBar;
    public final DeviceProtocol midi;
    public final Ref.ObjectRef tempLevel;

    public LevelStepClickListener(SeekBar seekBar, DeviceProtocol deviceProtocol, Ref.ObjectRef levelState, int i) {
        this.mode = i;
        this.seekBar = seekBar;
        this.midi = deviceProtocol;
        this.tempLevel = levelState;
    }

    @Override
    public final void onClick(View view) {
        SeekBar seekBar = this.seekBar;
        Ref.ObjectRef levelState = this.tempLevel;
        DeviceProtocol deviceProtocol = this.midi;
        switch (this.mode) {
            case 0:
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("$mTempLevel", levelState);
                int progress = seekBar.getProgress();
                // SeekBar.setProgress clamps to the bar's range. At the top, progress+1 changes
                // nothing and no change callback fires.
                seekBar.setProgress(progress + 1);
                if (AppSettings.getDevice() != null) {
                    // Sends even when setProgress was clamped and unchanged, so a click at a limit
                    // resends the current value.
                    DeviceProtocol.sendLevel(2, ((int[]) levelState.element)[2]);
                    return;
                }
                return;
            case 1:
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("$mTempLevel", levelState);
                int progress2 = seekBar.getProgress();
                // Decrement for slot 1. At 0 the clamp leaves the bar and the array unchanged.
                seekBar.setProgress(progress2 - 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendLevel(1, ((int[]) levelState.element)[1]);
                    return;
                }
                return;
            case 2:
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("$mTempLevel", levelState);
                int progress3 = seekBar.getProgress();
                // Increment for slot 1.
                seekBar.setProgress(progress3 + 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendLevel(1, ((int[]) levelState.element)[1]);
                    return;
                }
                return;
            case 3:
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("$mTempLevel", levelState);
                int progress4 = seekBar.getProgress();
                // Decrement for slot 0.
                seekBar.setProgress(progress4 - 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendLevel(0, ((int[]) levelState.element)[0]);
                    return;
                }
                return;
            case 4:
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("$mTempLevel", levelState);
                int progress5 = seekBar.getProgress();
                // Increment for slot 0.
                seekBar.setProgress(progress5 + 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendLevel(0, ((int[]) levelState.element)[0]);
                    return;
                }
                return;
            default:
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("$mTempLevel", levelState);
                int progress6 = seekBar.getProgress();
                // The default mode is the decrement for slot 2, the pair of mode 0.
                seekBar.setProgress(progress6 - 1);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendLevel(2, ((int[]) levelState.element)[2]);
                    return;
                }
                return;
        }
    }
}
