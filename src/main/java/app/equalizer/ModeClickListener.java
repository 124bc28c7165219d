/*
 * Switches the effect between three types when a mode button is clicked; mode codes 0, 1 and any
 * other value map to effect types 1, 2 and 3. A click on the mode already in effect does nothing.
 * Otherwise the listener recolours the mode labels, enables or disables the level controls for the
 * new type, and stores the type in AppSettings2.soundData. It then calls syncMidiValue on the
 * fragment and sends the type with the current level when a device is connected.
 */
package app.equalizer;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import device.protocol.DeviceProtocol;
import androidx.core.content.ContextCompat;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 stores type 1, 1 stores type 2, and any other value stores
     * type 3.
     */
    public final int mode;
    public final PresetFragment owner;
    public final DeviceProtocol midi;
    public final TextView modeOneLabel;
    public final TextView modeTwoLabel;
    public final TextView modeThreeLabel;
    /**
     * Enabled together with upperSlider for types 1 and 3, and disabled for type 2.
     */
    public final TextView lowerSlider;
    public final SeekBar upperSlider;
    public final ImageButton decreaseButton;
    public final ImageButton increaseButton;

    /**
     * The mode code is the last parameter, and the labels are passed in a different order from the
     * field list.
     */
    public ModeClickListener(TextView modeOneLabel, PresetFragment fragment, TextView modeTwoLabel, TextView modeThreeLabel, TextView lowerSlider, SeekBar upperSlider, ImageButton decreaseButton, ImageButton increaseButton, DeviceProtocol protocol, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.midi = protocol;
        this.modeOneLabel = modeOneLabel;
        this.modeTwoLabel = modeTwoLabel;
        this.modeThreeLabel = modeThreeLabel;
        this.lowerSlider = lowerSlider;
        this.upperSlider = upperSlider;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        ImageButton decreaseButton = this.decreaseButton;
        ImageButton increaseButton = this.increaseButton;
        SeekBar upperSlider = this.upperSlider;
        TextView lowerSlider = this.lowerSlider;
        TextView modeThreeLabel = this.modeThreeLabel;
        TextView modeTwoLabel = this.modeTwoLabel;
        TextView modeOneLabel = this.modeOneLabel;
        PresetFragment fragment = this.owner;
        switch (this.mode) {
            case 0:
                // This guard makes a repeat click on the active mode do nothing, so no colours
                // change and nothing is sent.
                if (AppSettings2.soundData.effectType != 1) {
                    // Grey out the previously selected mode and highlight this one
                    if (AppSettings2.soundData.effectType == 2) {
                        modeOneLabel.setTextColor(-3355444);
                        modeOneLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034161)));
                    } else {
                        modeTwoLabel.setTextColor(-3355444);
                        modeTwoLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034161)));
                    }
                    // modeThreeLabel gets the same tint resource that ChannelToggleListener tests
                    // when it recovers the selected type.
                    modeThreeLabel.setTextColor(-1);
                    modeThreeLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034158)));
                    lowerSlider.setEnabled(true);
                    upperSlider.setEnabled(true);
                    // The step buttons follow the stored effectLevel, not the slider: level 0
                    // disables decrease, level 11 disables increase, and a level between them,
                    // such as 5, enables both.
                    if (AppSettings2.soundData.effectLevel == 0) {
                        decreaseButton.setEnabled(false);
                        increaseButton.setEnabled(true);
                    } else {
                        decreaseButton.setEnabled(true);
                        if (AppSettings2.soundData.effectLevel == 11) {
                            increaseButton.setEnabled(false);
                        } else {
                            increaseButton.setEnabled(true);
                        }
                    }
                    // The type is stored after the controls are updated and before syncMidiValue,
                    // so that call runs with the new type already in soundData.
                    AppSettings2.soundData.effectType = 1;
                    fragment.syncMidiValue();
                    // The write uses the level already in soundData, since this listener never
                    // changes effectLevel.
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Type 2 turns off the slider, its companion TextView and both step buttons,
                // whatever the stored level.
                if (AppSettings2.soundData.effectType != 2) {
                    if (AppSettings2.soundData.effectType == 1) {
                        modeOneLabel.setTextColor(-3355444);
                        modeOneLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034161)));
                    } else {
                        modeTwoLabel.setTextColor(-3355444);
                        modeTwoLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034161)));
                    }
                    modeThreeLabel.setTextColor(-1);
                    modeThreeLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034158)));
                    lowerSlider.setEnabled(false);
                    upperSlider.setEnabled(false);
                    decreaseButton.setEnabled(false);
                    increaseButton.setEnabled(false);
                    AppSettings2.soundData.effectType = 2;
                    fragment.syncMidiValue();
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Follows the same steps as mode 0, except that type 3 is stored; the level limits
                // 0 and 11 are checked in the same way.
                if (AppSettings2.soundData.effectType != 3) {
                    if (AppSettings2.soundData.effectType == 1) {
                        modeOneLabel.setTextColor(-3355444);
                        modeOneLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034161)));
                    } else {
                        modeTwoLabel.setTextColor(-3355444);
                        modeTwoLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034161)));
                    }
                    modeThreeLabel.setTextColor(-1);
                    modeThreeLabel.setBackgroundTintList(ColorStateList.valueOf(E.b_2.a(fragment.N(), 2131034158)));
                    lowerSlider.setEnabled(true);
                    upperSlider.setEnabled(true);
                    if (AppSettings2.soundData.effectLevel == 0) {
                        decreaseButton.setEnabled(false);
                        increaseButton.setEnabled(true);
                    } else {
                        decreaseButton.setEnabled(true);
                        if (AppSettings2.soundData.effectLevel == 11) {
                            increaseButton.setEnabled(false);
                        } else {
                            increaseButton.setEnabled(true);
                        }
                    }
                    AppSettings2.soundData.effectType = 3;
                    fragment.syncMidiValue();
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
