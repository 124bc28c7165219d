/*
 * Click handler for the buttons that move one equalizer slider by a single step. stepDirection
 * picks the branch: 0 to 2 raise the progress by one, 3 to 6 lower it, and any other value raises
 * it while writing debug log lines. Every branch then moves a selected preset over to custom bank
 * 0, calls the fragment's applyGains and, if a device is connected, sends the bank and four gains
 * held in AppSettings2.soundData.
 */
package app.equalizer;

import android.util.Log;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.core.content.ContextCompat;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import device.protocol.DeviceProtocol;
import java.util.List;
import util.FragmentLookup;

public final class ProgressStepListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is a case code, not a signed step size.
     */
    public final int stepDirection;
    public final SeekBar seekBar;
    public final List presetButtons;
    public final EqualizerDialogFragment fragment;
    public final DeviceProtocol midiSender;

    public ProgressStepListener(SeekBar seekBar,
                                List presetButtons,
                                EqualizerDialogFragment fragment,
                                DeviceProtocol midiSender,
                                int stepDirection) {
        this.stepDirection = stepDirection;
        this.seekBar = seekBar;
        this.presetButtons = presetButtons;
        this.fragment = fragment;
        this.midiSender = midiSender;
    }

    @Override
    public final void onClick(View view) {
        switch (stepDirection) {
            case 0:
            case 1:
            case 2: {
                // SeekBar clamps to its range, so at the top the progress stays the same, yet the
                // bank switch and the send below still happen.
                seekBar.setProgress(seekBar.getProgress() + 1);
                SoundData next = AppSettings2.soundData;
                byte currentPresetIndex = next.eqBank;
                // Moving a slider by hand leaves the selected preset for the custom bank.
                if (currentPresetIndex != 0) {
                    ((Button) presetButtons.get(currentPresetIndex)).setTextColor(-7829368);
                    ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034161)));
                    // Example: with bank 3 selected, button 3 gets the deselected colours, eqBank
                    // becomes 0 and button 0 gets the selected ones. When bank 0 is already
                    // active, this block is skipped.
                    next.eqBank = 0;
                    ((Button) presetButtons.get(0)).setTextColor(-1);
                    ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034158)));
                }

                // This listener never writes eqLow to eqHigh itself, so the gains sent are
                // whatever soundData holds after the slider change.
                fragment.applyGains();
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPacketFour(next.eqBank, next.eqLow, next.eqLMid, next.eqHMid, next.eqHigh);
                }
                return;
            }
            case 3:
            case 4:
            case 5:
            case 6: {
                // Same as the increment branch but one step down; at the bottom of the range the
                // progress does not change.
                seekBar.setProgress(seekBar.getProgress() - 1);
                SoundData next = AppSettings2.soundData;
                byte currentPresetIndex = next.eqBank;
                if (currentPresetIndex != 0) {
                    ((Button) presetButtons.get(currentPresetIndex)).setTextColor(-7829368);
                    ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034161)));
                    next.eqBank = 0;
                    ((Button) presetButtons.get(0)).setTextColor(-1);
                    ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034158)));
                }

                fragment.applyGains();
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendPacketFour(next.eqBank, next.eqLow, next.eqLMid, next.eqHMid, next.eqHigh);
                }
                return;
            }
            default: {
                SoundData next = AppSettings2.soundData;
                // Logs eqLow before and after the slider change and again just before sending,
                // which shows whether the change has reached soundData at each point.
                Log.d("DEBUG", "1:" + (int) next.eqLow);
                seekBar.setProgress(seekBar.getProgress() + 1);
                Log.d("DEBUG", "2:" + (int) next.eqLow);
                byte currentPresetIndex = next.eqBank;
                if (currentPresetIndex != 0) {
                    ((Button) presetButtons.get(currentPresetIndex)).setTextColor(-7829368);
                    ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034161)));
                    next.eqBank = 0;
                    ((Button) presetButtons.get(0)).setTextColor(-1);
                    ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034158)));
                }

                fragment.applyGains();
                if (AppSettings.getDevice() != null) {
                    Log.d("DEBUG", "3:" + (int) next.eqLow);
                    DeviceProtocol.sendPacketFour(next.eqBank, next.eqLow, next.eqLMid, next.eqHMid, next.eqHigh);
                }
                return;
            }
        }
    }
}
