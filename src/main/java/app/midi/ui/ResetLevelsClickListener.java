/*
 * Resets each level slot to its default (slot 0 to 50, slot 2 to 50, slot 1 to 73), but only where
 * the current value differs. For each such slot it moves the seek bar, enables both of its step
 * buttons and sends the default when a device is set. This method never writes the array itself:
 * the slot changes only if the seek bar's change listener writes it during setProgress. The stored
 * AppSettings2 values are not touched here.
 */
package app.midi.ui;

import kotlin.jvm.internal.Ref;
import runtime.NullChecks;

import app.ble.AppSettings;

import device.protocol.DeviceProtocol;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import runtime.LevelState;

public final class ResetLevelsClickListener implements View.OnClickListener {
    /**
     * Each slot has a seek bar and two step buttons. The constructor takes them in the order slot
     * 0, slot 2, slot 1.
     */
    public final Ref.ObjectRef tempLevel;
    public final SeekBar level0SeekBar;
    public final ImageButton level0Button;
    public final ImageButton level0SecondButton;
    public final DeviceProtocol midi;
    public final SeekBar level2SeekBar;
    public final ImageButton level2Button;
    public final ImageButton level2SecondButton;
    public final SeekBar level1SeekBar;
    public final ImageButton level1Button;
    public final ImageButton level1SecondButton;

    public ResetLevelsClickListener(Ref.ObjectRef levelState, SeekBar seekBar, ImageButton imageButton, ImageButton imageButton2, DeviceProtocol deviceProtocol, SeekBar seekBar2, ImageButton imageButton3, ImageButton imageButton4, SeekBar seekBar3, ImageButton imageButton5, ImageButton imageButton6) {
        this.tempLevel = levelState;
        this.level0SeekBar = seekBar;
        this.level0Button = imageButton;
        this.level0SecondButton = imageButton2;
        this.midi = deviceProtocol;
        this.level2SeekBar = seekBar2;
        this.level2Button = imageButton3;
        this.level2SecondButton = imageButton4;
        this.level1SeekBar = seekBar3;
        this.level1Button = imageButton5;
        this.level1SecondButton = imageButton6;
    }

    // Puts every level back to its default value
    @Override
    public final void onClick(View view) {
        Ref.ObjectRef levelState = this.tempLevel;
        NullChecks.checkParameter("$mTempLevel", levelState);
        SeekBar seekBar = this.level0SeekBar;
        DeviceProtocol deviceProtocol = this.midi;
        ImageButton imageButton = this.level2SecondButton;
        ImageButton imageButton2 = this.level2Button;
        SeekBar seekBar2 = this.level2SeekBar;
        ImageButton imageButton3 = this.level1SecondButton;
        ImageButton imageButton4 = this.level1Button;
        SeekBar seekBar3 = this.level1SeekBar;
        NullChecks.checkParameter("$midi", deviceProtocol);
        // Read once. Each check below reads its own slot, which the earlier setProgress calls for
        // other slots do not alter.
        int[] iArr = (int[]) levelState.element;
        int i = iArr[0];
        ImageButton imageButton5 = this.level0SecondButton;
        ImageButton imageButton6 = this.level0Button;
        // A slot already at its default is skipped entirely. For example, {50,80,50} resets only
        // slot 1 and makes one call, sendLevel(1, 73).
        if (i != 50) {
            seekBar.setProgress(50);
            // Both buttons are enabled because 50 and 73 lie strictly between 0 and 100, the
            // values at which the seek bar listener disables one.
            imageButton6.setEnabled(true);
            imageButton5.setEnabled(true);
            if (AppSettings.getDevice() != null) {
                DeviceProtocol.sendLevel(0, 50);
            }
        }
        if (iArr[2] != 50) {
            seekBar2.setProgress(50);
            imageButton2.setEnabled(true);
            imageButton.setEnabled(true);
            if (AppSettings.getDevice() != null) {
                DeviceProtocol.sendLevel(2, 50);
            }
        }
        // Slot 1's default is 73, not 50 like the other two.
        if (iArr[1] != 73) {
            seekBar3.setProgress(73);
            imageButton4.setEnabled(true);
            imageButton3.setEnabled(true);
            if (AppSettings.getDevice() != null) {
                DeviceProtocol.sendLevel(1, 73);
            }
        }
    }
}
