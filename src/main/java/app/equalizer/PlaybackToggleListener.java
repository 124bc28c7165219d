/*
 * Reacts to a switch in IndividualKeySettingsDialog by setting the shared reverb type, enabling or
 * dimming the related controls, and sending the new value on. When switched on, the type is 1 if
 * statusLabel's tint matches the keyboard_on color and 2 otherwise; when switched off, it is 0.
 * The type is then stored in one of the owner's two view models, chosen by connectionType. If
 * AppSettings reports a device, the type is also written together with the reverb level through
 * DeviceProtocol.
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
import app.counter.settings.CounterViewModel;
import device.protocol.DeviceProtocol;
import ui.fragment.listener.NotificationController;
import androidx.core.content.ContextCompat;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView detailLabel;
    public final IndividualKeySettingsDialog owner;
    public final DeviceProtocol midi;
    public final ImageButton nextButton;
    public final ImageButton prevButton;
    public final Button actionButton;
    public final TextView hintLabel;
    public final TextView valueLabel;
    public final TextView statusLabel;
    public final SeekBar seekBar;

    public PlaybackToggleListener(TextView statusLabel, IndividualKeySettingsDialog owner, TextView hintLabel, TextView valueLabel, TextView detailLabel, SeekBar seekBar, ImageButton prevButton, ImageButton nextButton, Button actionButton, DeviceProtocol midi) {
        this.statusLabel = statusLabel;
        this.owner = owner;
        this.hintLabel = hintLabel;
        this.valueLabel = valueLabel;
        this.detailLabel = detailLabel;
        this.seekBar = seekBar;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.actionButton = actionButton;
        this.midi = midi;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        A1.h_2.f("this$0", this.owner);
        A1.h_2.f("$midi", this.midi);
        int i = 0;
        // The two labels drop to 30% opacity when off and return to full opacity when on.
        float f = 0.3f;
        if (z) {
            if (Intrinsics.areEqual(this.statusLabel.getBackgroundTintList(), ColorStateList.valueOf(ContextCompat.getColor(this.owner.requireContext(), R.color.keyboard_on)))) {
                AppSettings2.soundData.reverbType = (byte) 1;
            } else {
                AppSettings2.soundData.reverbType = (byte) 2;
            }
            f = 1.0f;
        } else {
            AppSettings2.soundData.reverbType = (byte) 0;
        }
        this.statusLabel.setAlpha(f);
        this.hintLabel.setAlpha(f);
        this.valueLabel.setEnabled(z);
        this.statusLabel.setEnabled(z);
        this.hintLabel.setEnabled(z);
        this.detailLabel.setEnabled(z);
        this.seekBar.setEnabled(z);
        this.prevButton.setEnabled(z);
        this.nextButton.setEnabled(z);
        // When switched on, the step buttons are then limited by the seek bar position: at
        // progress 0 the previous button stays disabled, and at 11 the next button stays disabled.
        if (z) {
            if (this.seekBar.getProgress() == 0) {
                this.prevButton.setEnabled(false);
            } else if (this.seekBar.getProgress() == 11) {
                this.nextButton.setEnabled(false);
            }
        }
        this.actionButton.setEnabled(z);
        Integer num = this.owner.connectionType;
        // i becomes 1 only for connectionType 0, which selects keyboardModel; a null type is
        // treated like any other value and takes the deviceModel path.
        if (num != null && num.intValue() == 0) {
            i = 1;
        }
        if (i == 0) {
            ((CounterViewModel) this.owner.deviceModel.getValue()).setWeight(AppSettings2.soundData.reverbType);
        } else {
            ((NotificationController) this.owner.keyboardModel.getValue()).setReverbType(AppSettings2.soundData.reverbType);
        }
        // The pair write is sent only when AppSettings reports a device, so the local settings
        // change even with nothing connected.
        if (AppSettings.getDevice() != null) {
            DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
        }
    }
}
