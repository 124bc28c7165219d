/*
 * Reacts to the equalizer on/off switch by enabling or disabling every gain control it was handed,
 * then asking the fragment to apply the gains. Switching off also rewrites the shared
 * AppSettings2.soundData: the highlighted preset button gets the deselected colours, the bank
 * becomes 0 and all four gains become 10, and the sliders and value labels are set to match.
 * Switching on leaves the bank and gains as stored and only restyles the reset button. The
 * listener keeps no state of its own beyond the views, so each call works on whatever soundData
 * holds at that moment.
 */
package app.equalizer;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ble.AppSettings2;
import app.ble.SoundData;
import compat.ColorUtils;
import java.util.List;
import androidx.core.content.ContextCompat;
import util.FragmentLookup;

public final class PresetCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Preset buttons indexed by bank number; the stored eqBank is used directly as the list index,
     * so every bank value must have a button here.
     */
    public final List presetButtons;
    public final EqualizerDialogFragment fragment;
    public final SeekBar seekBarA;
    public final SeekBar seekBarB;
    public final SeekBar seekBarC;
    public final SeekBar seekBarD;
    public final TextView valueLabelA;
    public final TextView valueLabelB;
    public final TextView valueLabelC;
    public final TextView valueLabelD;
    public final Button resetButton;
    public final TextView controlLabelA;
    public final TextView controlLabelB;
    public final TextView controlLabelC;
    public final TextView controlLabelD;
    public final Button actionButtonA;
    public final Button actionButtonB;
    public final Button actionButtonC;
    public final Button actionButtonD;
    public final ImageButton imageButtonA;
    public final ImageButton imageButtonB;
    public final ImageButton imageButtonC;
    public final ImageButton imageButtonD;
    public final ImageButton imageButtonE;
    public final ImageButton imageButtonF;
    public final ImageButton imageButtonG;
    public final ImageButton imageButtonH;

    public PresetCheckedListener(List presetButtons, EqualizerDialogFragment fragment,
                                 SeekBar seekBarA, SeekBar seekBarB, SeekBar seekBarC,
                                 SeekBar seekBarD, TextView valueLabelA, TextView valueLabelB,
                                 TextView valueLabelC, TextView valueLabelD, Button resetButton,
                                 TextView controlLabelA, TextView controlLabelB, TextView controlLabelC,
                                 TextView controlLabelD, Button actionButtonA, Button actionButtonB,
                                 Button actionButtonC, Button actionButtonD, ImageButton imageButtonA,
                                 ImageButton imageButtonB, ImageButton imageButtonC, ImageButton imageButtonD,
                                 ImageButton imageButtonE, ImageButton imageButtonF, ImageButton imageButtonG,
                                 ImageButton imageButtonH) {
        this.presetButtons = presetButtons;
        this.fragment = fragment;
        this.seekBarA = seekBarA;
        this.seekBarB = seekBarB;
        this.seekBarC = seekBarC;
        this.seekBarD = seekBarD;
        this.valueLabelA = valueLabelA;
        this.valueLabelB = valueLabelB;
        this.valueLabelC = valueLabelC;
        this.valueLabelD = valueLabelD;
        this.resetButton = resetButton;
        this.controlLabelA = controlLabelA;
        this.controlLabelB = controlLabelB;
        this.controlLabelC = controlLabelC;
        this.controlLabelD = controlLabelD;
        this.actionButtonA = actionButtonA;
        this.actionButtonB = actionButtonB;
        this.actionButtonC = actionButtonC;
        this.actionButtonD = actionButtonD;
        this.imageButtonA = imageButtonA;
        this.imageButtonB = imageButtonB;
        this.imageButtonC = imageButtonC;
        this.imageButtonD = imageButtonD;
        this.imageButtonE = imageButtonE;
        this.imageButtonF = imageButtonF;
        this.imageButtonG = imageButtonG;
        this.imageButtonH = imageButtonH;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The old bank's button is restyled before eqBank is overwritten, because the index read
        // here is the bank that was selected. For example, with bank 2 active, button 2 gets the
        // deselected text colour and tint, then bank 0 and gains 10/10/10/10 are stored.
        if (!isChecked) {
            // Turning the equalizer off resets to the custom bank with flat gains.
            SoundData next = AppSettings2.soundData;
            ((Button) presetButtons.get(next.eqBank)).setTextColor(-7829368);
            ((Button) presetButtons.get(next.eqBank)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), 2131034161)));
            next.eqBank = 0;
            next.eqLow = 10;
            next.eqLMid = 10;
            next.eqHMid = 10;
            next.eqHigh = 10;
            // Sliders are set from the values just stored, so each shows 10, and showGainLabel
            // then refreshes the four labels with the same numbers.
            seekBarA.setProgress(10);
            seekBarB.setProgress(next.eqLMid);
            seekBarC.setProgress(next.eqHMid);
            seekBarD.setProgress(next.eqHigh);
            fragment.showGainLabel(valueLabelA, next.eqLow);
            fragment.showGainLabel(valueLabelB, next.eqLMid);
            fragment.showGainLabel(valueLabelC, next.eqHMid);
            fragment.showGainLabel(valueLabelD, next.eqHigh);
        } else {
            // The checked path leaves soundData untouched and gives the reset button the text
            // colour and tint that PresetSelectListener uses for a selected preset.
            resetButton.setTextColor(-1);
            resetButton.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.resolveColor(fragment.requireContext(), 2131034158)));
        }

        // One flag drives every control, so the four labels, four sliders, four value labels, the
        // reset button, four action buttons and eight image buttons are all enabled or all
        // disabled together.
        controlLabelA.setEnabled(isChecked);
        controlLabelB.setEnabled(isChecked);
        controlLabelC.setEnabled(isChecked);
        controlLabelD.setEnabled(isChecked);
        seekBarA.setEnabled(isChecked);
        seekBarB.setEnabled(isChecked);
        seekBarC.setEnabled(isChecked);
        seekBarD.setEnabled(isChecked);
        valueLabelA.setEnabled(isChecked);
        valueLabelB.setEnabled(isChecked);
        valueLabelC.setEnabled(isChecked);
        valueLabelD.setEnabled(isChecked);
        resetButton.setEnabled(isChecked);
        actionButtonA.setEnabled(isChecked);
        actionButtonB.setEnabled(isChecked);
        actionButtonC.setEnabled(isChecked);
        actionButtonD.setEnabled(isChecked);
        imageButtonA.setEnabled(isChecked);
        imageButtonB.setEnabled(isChecked);
        imageButtonC.setEnabled(isChecked);
        imageButtonD.setEnabled(isChecked);
        imageButtonE.setEnabled(isChecked);
        imageButtonF.setEnabled(isChecked);
        imageButtonG.setEnabled(isChecked);
        imageButtonH.setEnabled(isChecked);
        // Runs after soundData has been updated, so on the off path it works with the bank 0,
        // all-10 values stored above.
        fragment.applyGains();
    }
}
