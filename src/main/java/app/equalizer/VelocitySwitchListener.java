/*
 * Reacts to the transpose switch in VelocityDialog. Turning it off resets transpose to the zero
 * point 64 and recentres the seek bar. In either direction it then enables or disables the five
 * controls, publishes the value through pushVelocity and sends it while a device is connected.
 */
package app.equalizer;

import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;

public final class VelocitySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView titleText;
    public final SeekBar levelSeekBar;
    public final VelocityDialog owner;
    public final DeviceProtocol midi;
    public final ImageButton minusButton;
    public final ImageButton plusButton;
    public final Button resetButton;

    public VelocitySwitchListener(TextView textView, SeekBar seekBar, ImageButton imageButton, ImageButton imageButton2, Button button, VelocityDialog velocityDialog, DeviceProtocol protocol) {
        this.titleText = textView;
        this.levelSeekBar = seekBar;
        this.minusButton = imageButton;
        this.plusButton = imageButton2;
        this.resetButton = button;
        this.owner = velocityDialog;
        this.midi = protocol;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        VelocityDialog velocityDialog = this.owner;
        A1.h_2.f("this$0", velocityDialog);
        A1.h_2.f("$midi", this.midi);
        // setProgress(24) also runs ParamSeekBarListener when the position changes, which repeats
        // the store, send and text update for 64. The button states that listener sets are then
        // overridden by the enable calls below.
        if (!z) {
            AppSettings2.soundData.transpose = (byte) 64;
            this.titleText.setText(String.valueOf(0));
            this.levelSeekBar.setProgress(AppSettings2.soundData.transpose - 40);
        }
        // Turning the switch on keeps the current transpose and enables both step buttons, even at
        // a range end.
        this.titleText.setEnabled(z);
        this.minusButton.setEnabled(z);
        this.plusButton.setEnabled(z);
        this.levelSeekBar.setEnabled(z);
        this.resetButton.setEnabled(z);
        velocityDialog.pushVelocity();
        if (AppSettings.getDevice() != null) {
            DeviceProtocol.sendSetLimitB(AppSettings2.soundData.transpose);
        }
    }
}
