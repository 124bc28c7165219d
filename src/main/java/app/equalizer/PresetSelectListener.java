/*
 * Handles a click on one equalizer preset button. It switches AppSettings2.soundData to that bank,
 * loads the bank's four gains, and updates the sliders and labels. It then applies the gains
 * through the fragment and, when a device is connected, sends the bank and gains with
 * DeviceProtocol.sendPacketFour. Custom bank 0 is handled differently: its gains are saved in
 * AppSettings2 when leaving it and restored when returning, while every other bank loads its row
 * of EqualizerDialogFragment.PRESET_GAINS.
 */
package app.equalizer;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import device.protocol.DeviceProtocol;
import java.util.List;
import util.FragmentLookup;

public final class PresetSelectListener implements View.OnClickListener {

    /**
     * The bank this button selects, which is also its index in presetButtons and its row in
     * PRESET_GAINS.
     */
    public final int presetIndex;
    public final List presetButtons;
    public final EqualizerDialogFragment fragment;
    public final SeekBar channelSeekBarA;
    public final SeekBar channelSeekBarB;
    public final SeekBar channelSeekBarC;
    public final SeekBar channelSeekBarD;
    public final TextView channelLabelA;
    public final TextView channelLabelB;
    public final TextView channelLabelC;
    public final TextView channelLabelD;
    public final DeviceProtocol midiSender;

    public PresetSelectListener(int presetIndex, List presetButtons,
                                EqualizerDialogFragment fragment,
                                SeekBar channelSeekBarA, SeekBar channelSeekBarB,
                                SeekBar channelSeekBarC, SeekBar channelSeekBarD,
                                TextView channelLabelA, TextView channelLabelB,
                                TextView channelLabelC, TextView channelLabelD,
                                DeviceProtocol midiSender) {
        this.presetIndex = presetIndex;
        this.presetButtons = presetButtons;
        this.fragment = fragment;
        this.channelSeekBarA = channelSeekBarA;
        this.channelSeekBarB = channelSeekBarB;
        this.channelSeekBarC = channelSeekBarC;
        this.channelSeekBarD = channelSeekBarD;
        this.channelLabelA = channelLabelA;
        this.channelLabelB = channelLabelB;
        this.channelLabelC = channelLabelC;
        this.channelLabelD = channelLabelD;
        this.midiSender = midiSender;
    }

    @Override
    public final void onClick(View view) {
        SoundData next = AppSettings2.soundData;

        // Clicking the bank that is already selected changes nothing and sends no packet.
        if (presetIndex == next.eqBank) {
            return;
        }

        // Remember the custom gains before switching away from the custom bank.
        if (next.eqBank == 0) {
            // This has to run while eqBank still names the old bank. For example, custom gains
            // 12/10/8/10 are saved here before moving to bank 2, and clicking bank 0 later copies
            // 12/10/8/10 back.
            AppSettings2.eqLowGain = next.eqLow;
            AppSettings2.eqLowMid = next.eqLMid;
            AppSettings2.eqMidGain = next.eqHMid;
            AppSettings2.eqHighGain = next.eqHigh;
        }

        ((Button) presetButtons.get(next.eqBank)).setTextColor(-7829368);
        ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034161)));
        // The old button gets the deselected colours before the bank changes and the new one gets
        // the selected colours after, so the highlight moves from one to the other.
        next.eqBank = (byte) presetIndex;
        ((Button) presetButtons.get(next.eqBank)).setTextColor(-1);
        ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034158)));

        if (next.eqBank == 0) {
            next.eqLow = AppSettings2.eqLowGain;
            next.eqLMid = AppSettings2.eqLowMid;
            next.eqHMid = AppSettings2.eqMidGain;
            next.eqHigh = AppSettings2.eqHighGain;
        } else {
            // Each row supplies four gains in the order low, low-mid, high-mid, high.
            byte[] presetValues = EqualizerDialogFragment.PRESET_GAINS[presetIndex];
            next.eqLow = presetValues[0];
            next.eqLMid = presetValues[1];
            next.eqHMid = presetValues[2];
            next.eqHigh = presetValues[3];
        }

        channelSeekBarA.setProgress(next.eqLow);
        channelSeekBarB.setProgress(next.eqLMid);
        channelSeekBarC.setProgress(next.eqHMid);
        channelSeekBarD.setProgress(next.eqHigh);
        fragment.showGainLabel(channelLabelA, next.eqLow);
        fragment.showGainLabel(channelLabelB, next.eqLMid);
        fragment.showGainLabel(channelLabelC, next.eqHMid);
        fragment.showGainLabel(channelLabelD, next.eqHigh);
        fragment.applyGains();
        // Settings and UI are updated even with no device; the packet is sent only when
        // AppSettings.getDevice() returns one.
        if (AppSettings.getDevice() != null) {
            DeviceProtocol.sendPacketFour(next.eqBank, next.eqLow, next.eqLMid,
                    next.eqHMid, next.eqHigh);
        }
    }
}
