/*
 * Mirrors one seek bar into one slot of the shared level array and sends each change live. The
 * mode picks the slot: 0 gives slot 0, 1 gives slot 2, and any other value gives slot 1. On each
 * progress change it writes the slot, sends it when a device is set, shows it in the text view,
 * and enables or disables the two step buttons at the ends. When a drag ends, the same slot is
 * sent once more.
 */
package app.midi.ui;

import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;

import device.protocol.DeviceProtocol;

import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import runtime.LevelState;

public final class LevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Mode maps to a slot: 0 gives slot 0, 1 gives slot 2, and any other value gives slot 1.
     */
    public final int mode;
    public final Ref.ObjectRef tempLevel;
    public final DeviceProtocol midi;
    public final TextView valueTextView;
    /**
     * Disabled when the slot reaches 0. increaseButton is disabled when the slot reaches 100.
     */
    public final ImageButton decreaseButton;
    public final ImageButton increaseButton;

    public LevelSeekBarListener(Ref.ObjectRef levelState, DeviceProtocol deviceProtocol, TextView textView, ImageButton imageButton, ImageButton imageButton2, int i) {
        this.mode = i;
        this.tempLevel = levelState;
        this.midi = deviceProtocol;
        this.valueTextView = textView;
        this.decreaseButton = imageButton;
        this.increaseButton = imageButton2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        ImageButton imageButton = this.increaseButton;
        ImageButton imageButton2 = this.decreaseButton;
        TextView textView = this.valueTextView;
        Ref.ObjectRef levelState = this.tempLevel;
        switch (this.mode) {
            case 0:
                ((int[]) levelState.element)[0] = i;
                // The fromUser flag z is ignored, so progress set in code, as the step and reset
                // listeners do with setProgress, is also written to the array and sent.
                if (AppSettings.getDevice() != null) {
                    int i3 = ((int[]) levelState.element)[0];
                    DeviceProtocol.sendLevel(0, i3);
                }
                textView.setText(String.valueOf(((int[]) levelState.element)[0]));
                int level = ((int[]) levelState.element)[0];
                // Only the exact values 0 and 100 disable a button. For example, 100 turns
                // increase off and decrease on, and 99 leaves both enabled.
                if (level == 0) {
                    imageButton2.setEnabled(false);
                    imageButton.setEnabled(true);
                } else if (level == 100) {
                    imageButton.setEnabled(false);
                    imageButton2.setEnabled(true);
                } else {
                    imageButton2.setEnabled(true);
                    imageButton.setEnabled(true);
                }
                return;
            case 1:
                ((int[]) levelState.element)[2] = i;
                // Mode 1 drives slot 2, not slot 1.
                if (AppSettings.getDevice() != null) {
                    int i4 = ((int[]) levelState.element)[2];
                    DeviceProtocol.sendLevel(2, i4);
                }
                textView.setText(String.valueOf(((int[]) levelState.element)[2]));
                int level2 = ((int[]) levelState.element)[2];
                if (level2 == 0) {
                    imageButton2.setEnabled(false);
                    imageButton.setEnabled(true);
                } else if (level2 == 100) {
                    imageButton.setEnabled(false);
                    imageButton2.setEnabled(true);
                } else {
                    imageButton2.setEnabled(true);
                    imageButton.setEnabled(true);
                }
                return;
            default:
                ((int[]) levelState.element)[1] = i;
                // The default mode drives slot 1.
                if (AppSettings.getDevice() != null) {
                    int i5 = ((int[]) levelState.element)[1];
                    DeviceProtocol.sendLevel(1, i5);
                }
                textView.setText(String.valueOf(((int[]) levelState.element)[1]));
                int level1 = ((int[]) levelState.element)[1];
                if (level1 == 0) {
                    imageButton2.setEnabled(false);
                    imageButton.setEnabled(true);
                } else if (level1 == 100) {
                    imageButton.setEnabled(false);
                    imageButton2.setEnabled(true);
                } else {
                    imageButton2.setEnabled(true);
                    imageButton.setEnabled(true);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Ref.ObjectRef levelState = this.tempLevel;
        switch (this.mode) {
            case 0:
                if (AppSettings.getDevice() != null) {
                    int i = ((int[]) levelState.element)[0];
                    DeviceProtocol.sendLevel(0, i);
                    return;
                }
                return;
            case 1:
                if (AppSettings.getDevice() != null) {
                    int i2 = ((int[]) levelState.element)[2];
                    DeviceProtocol.sendLevel(2, i2);
                    return;
                }
                return;
            default:
                if (AppSettings.getDevice() != null) {
                    int i3 = ((int[]) levelState.element)[1];
                    DeviceProtocol.sendLevel(1, i3);
                    return;
                }
                return;
        }
    }
}
