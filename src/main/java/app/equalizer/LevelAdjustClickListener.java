/*
 * Handles the step and reset buttons for LevelSettingsDialog's level bar. Action 0 lowers the
 * level by one, action 1 raises it by one, and any other action sets it to 64. Each path then
 * stores the resulting value with setLevel and sends it with sendLevel.
 */
package app.equalizer;

import android.view.View;
import android.widget.ProgressBar;

public final class LevelAdjustClickListener implements View.OnClickListener {
    public final int action;
    public final LevelSettingsDialog owner;

    public LevelAdjustClickListener(LevelSettingsDialog dialog, int action) {
        this.action = action;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        LevelSettingsDialog dialog = this.owner;
        switch (this.action) {
            case 0:
                ProgressBar decreaseBar = dialog.levelSeekBar;
                // setProgress clamps to the bar's range, so the progress is read back rather than
                // computed. At the minimum, subtracting one leaves the value unchanged and that
                // unchanged value is sent again.
                decreaseBar.setProgress(decreaseBar.getProgress() - 1);
                ProgressBar decreasedBar = dialog.levelSeekBar;
                int progress1 = decreasedBar.getProgress();
                dialog.setLevel(progress1);
                ProgressBar decreaseSendBar = dialog.levelSeekBar;
                byte levelByte1 = (byte) decreaseSendBar.getProgress();
                dialog.sendLevel(levelByte1);
                return;
            case 1:
                ProgressBar increaseBar = dialog.levelSeekBar;
                increaseBar.setProgress(increaseBar.getProgress() + 1);
                ProgressBar increasedBar = dialog.levelSeekBar;
                int progress2 = increasedBar.getProgress();
                dialog.setLevel(progress2);
                ProgressBar increaseSendBar = dialog.levelSeekBar;
                byte levelByte2 = (byte) increaseSendBar.getProgress();
                dialog.sendLevel(levelByte2);
                return;
            default:
                ProgressBar defaultBar = dialog.levelSeekBar;
                // The reset always uses 64, whatever the bar's current value is.
                defaultBar.setProgress(64);
                dialog.setLevel(64);
                dialog.sendLevel((byte) 64);
                return;
        }
    }
}
