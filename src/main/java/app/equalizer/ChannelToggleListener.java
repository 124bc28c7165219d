/*
 * Responds to a channel switch by rewriting the shared effect type, enabling or disabling the
 * related controls, and then sending the type and level to the device. When the switch turns on,
 * the type is recovered from the mode buttons' background tints. When it turns off, the type is
 * set to 0 and the three mode buttons are dimmed and disabled. The step buttons are clamped at the
 * slider's ends. syncMidiValue on the owning fragment runs on every change, before the device
 * write.
 */
package app.equalizer;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import device.protocol.DeviceProtocol;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PresetFragment owner;
    public final DeviceProtocol midi;
    public final TextView label;
    public final ImageButton decreaseButton;
    public final ImageButton increaseButton;
    public final Button actionButton;
    public final TextView modeOneButton;
    public final TextView secondaryControl;
    public final SeekBar slider;
    public final TextView modeTwoButton;
    public final TextView modeThreeButton;

    /**
     * Parameters come in a different order from the field list, so callers must follow this
     * signature rather than the field order.
     */
    public ChannelToggleListener(TextView modeOneButton, PresetFragment fragment, TextView secondaryControl, SeekBar slider, TextView modeTwoButton, TextView modeThreeButton, TextView label, ImageButton decreaseButton, ImageButton increaseButton, Button actionButton, DeviceProtocol protocol) {
        this.owner = fragment;
        this.midi = protocol;
        this.label = label;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.actionButton = actionButton;
        this.modeOneButton = modeOneButton;
        this.secondaryControl = secondaryControl;
        this.slider = slider;
        this.modeTwoButton = modeTwoButton;
        this.modeThreeButton = modeThreeButton;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PresetFragment fragment = this.owner;
        TextView modeOneButton = this.modeOneButton;
        TextView secondaryControl = this.secondaryControl;
        SeekBar slider = this.slider;
        TextView modeTwoButton = this.modeTwoButton;
        TextView modeThreeButton = this.modeThreeButton;
        if (checked) {
            // Restore the effect type from whichever mode button carries the selected tint
            if (A1.h_2.a(modeOneButton.getBackgroundTintList(), ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034158)))) {
                AppSettings2.soundData.effectType = 1;
                secondaryControl.setEnabled(true);
                slider.setEnabled(true);
            } else if (A1.h_2.a(modeTwoButton.getBackgroundTintList(), ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034158)))) {
                AppSettings2.soundData.effectType = 2;
                secondaryControl.setEnabled(false);
                slider.setEnabled(false);
            } else {
                AppSettings2.soundData.effectType = 3;
                secondaryControl.setEnabled(true);
                slider.setEnabled(true);
            }
            // All three mode buttons return to full alpha and become clickable, which undoes the
            // 0.3 alpha applied when the switch was turned off.
            modeOneButton.setAlpha(1.0f);
            modeOneButton.setEnabled(true);
            modeThreeButton.setAlpha(1.0f);
            modeThreeButton.setEnabled(true);
            modeTwoButton.setAlpha(1.0f);
            modeTwoButton.setEnabled(true);
        } else {
            // Type 0 marks the channel as off; the write at the end still runs, so a connected
            // device receives type 0 with the unchanged level.
            AppSettings2.soundData.effectType = 0;
            modeOneButton.setAlpha(0.3f);
            modeOneButton.setEnabled(false);
            modeTwoButton.setAlpha(0.3f);
            modeTwoButton.setEnabled(false);
            modeThreeButton.setAlpha(0.3f);
            modeThreeButton.setEnabled(false);
            secondaryControl.setEnabled(false);
            slider.setEnabled(false);
        }
        this.label.setEnabled(checked);
        this.decreaseButton.setEnabled(checked);
        this.increaseButton.setEnabled(checked);
        // After the general enable, the step buttons are clamped at the slider's ends: at progress
        // 0 decrease is disabled, at 11 increase is disabled, and at 5 both stay enabled.
        if (checked) {
            if (slider.getProgress() == 0) {
                this.decreaseButton.setEnabled(false);
            } else if (slider.getProgress() == 11) {
                this.increaseButton.setEnabled(false);
            }
        }
        this.actionButton.setEnabled(checked);
        fragment.syncMidiValue();
        // With no connected device, the new type is kept only in AppSettings2.soundData.
        if (AppSettings.getDevice() != null) {
            DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
        }
    }

}
