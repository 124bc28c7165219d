/*
 * Keeps the shared SoundData gains in step with one of the four equalizer seek bars. While a bar
 * moves, onProgressChanged stores the new position in the band chosen by bandIndex. It then
 * redraws that band's dB label through the fragment, sets the band's down and up buttons for the 0
 * to 20 range, and sends the bank and all four gains when a device is connected. When the drag
 * ends, onStopTrackingTouch moves the preset highlight back to button 0, calls applyGains and
 * sends the packet again.
 */
package app.equalizer;

import android.content.res.ColorStateList;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import device.protocol.DeviceProtocol;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.support.FragmentLookup;

public final class BandSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Chooses the band: 0 is low, 1 is low-mid and 2 is high-mid; any other value drives the high
     * band. EqualizerDialogFragment passes 0 to 3 in seek bar order.
     */
    public final int bandIndex;
    public final EqualizerDialogFragment fragment;
    /**
     * The A to D groups hold the label, down button and up button of the low, low-mid, high-mid
     * and high bands, in that order; each instance touches only its own band's group.
     */
    public final TextView labelA;
    public final ImageButton downA;
    public final ImageButton upA;
    public final TextView labelB;
    public final ImageButton downB;
    public final ImageButton upB;
    public final TextView labelC;
    public final ImageButton downC;
    public final ImageButton upC;
    public final TextView labelD;
    public final ImageButton downD;
    public final ImageButton upD;
    public final DeviceProtocol midi;
    /**
     * These are the preset buttons, indexed by bank number; onStopTrackingTouch reads entries
     * eqBank and 0, so the list needs at least eqBank + 1 entries.
     */
    public final List presetButton;

    public BandSeekListener(int i, EqualizerDialogFragment equalizerDialogFragment, TextView textView, ImageButton imageButton, ImageButton imageButton2, TextView textView2, ImageButton imageButton3, ImageButton imageButton4, TextView textView3, ImageButton imageButton5, ImageButton imageButton6, TextView textView4, ImageButton imageButton7, ImageButton imageButton8, DeviceProtocol deviceProtocol, List list) {
        this.bandIndex = i;
        this.fragment = equalizerDialogFragment;
        this.labelA = textView;
        this.downA = imageButton;
        this.upA = imageButton2;
        this.labelB = textView2;
        this.downB = imageButton3;
        this.upB = imageButton4;
        this.labelC = textView3;
        this.downC = imageButton5;
        this.upC = imageButton6;
        this.labelD = textView4;
        this.downD = imageButton7;
        this.upD = imageButton8;
        this.midi = deviceProtocol;
        this.presetButton = list;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        ImageButton down;
        ImageButton up;
        int i2 = this.bandIndex;
        EqualizerDialogFragment equalizerDialogFragment = this.fragment;
        if (i2 == 0) {
            SoundData soundData = AppSettings2.soundData;
            // The cast keeps the value because the dialog sets each bar's max to 20.
            soundData.eqLow = (byte) i;
            TextView textView2 = this.labelA;
            A1.h_2.c(textView2);
            // The label shows the offset from 10, so a position of 13 is shown from 13 - 10 = 3.
            equalizerDialogFragment.showGainLabel(textView2, soundData.eqLow);
            Log.d("DEBUG", "a:" + ((int) soundData.eqLow));
            byte b = soundData.eqLow;
            down = this.downA;
            // At 0 the down button is disabled, and at 20 the up button is; the other one is
            // enabled. In between both are enabled.
            if (b != 0) {
                up = this.upA;
                if (b == 20) {
                    up.setEnabled(false);
                    down.setEnabled(true);
                } else {
                    down.setEnabled(true);
                    up.setEnabled(true);
                }
            } else {
                down.setEnabled(false);
                this.upA.setEnabled(true);
            }
        } else if (i2 == 1) {
            SoundData soundData2 = AppSettings2.soundData;
            soundData2.eqLMid = (byte) i;
            TextView textView3 = this.labelB;
            A1.h_2.c(textView3);
            equalizerDialogFragment.showGainLabel(textView3, soundData2.eqLMid);
            byte b2 = soundData2.eqLMid;
            down = this.downB;
            if (b2 != 0) {
                up = this.upB;
                if (b2 == 20) {
                    up.setEnabled(false);
                    down.setEnabled(true);
                } else {
                    down.setEnabled(true);
                    up.setEnabled(true);
                }
            } else {
                down.setEnabled(false);
                this.upB.setEnabled(true);
            }
        } else if (i2 != 2) {
            SoundData soundData3 = AppSettings2.soundData;
            soundData3.eqHigh = (byte) i;
            TextView textView4 = this.labelD;
            A1.h_2.c(textView4);
            equalizerDialogFragment.showGainLabel(textView4, soundData3.eqHigh);
            byte b3 = soundData3.eqHigh;
            down = this.downD;
            if (b3 != 0) {
                up = this.upD;
                if (b3 == 20) {
                    up.setEnabled(false);
                    down.setEnabled(true);
                } else {
                    down.setEnabled(true);
                    up.setEnabled(true);
                }
            } else {
                down.setEnabled(false);
                this.upD.setEnabled(true);
            }
        } else {
            SoundData soundData4 = AppSettings2.soundData;
            soundData4.eqHMid = (byte) i;
            TextView textView = this.labelC;
            A1.h_2.c(textView);
            equalizerDialogFragment.showGainLabel(textView, soundData4.eqHMid);
            byte b4 = soundData4.eqHMid;
            down = this.downC;
            if (b4 != 0) {
                up = this.upC;
                if (b4 == 20) {
                    up.setEnabled(false);
                    down.setEnabled(true);
                } else {
                    down.setEnabled(true);
                    up.setEnabled(true);
                }
            } else {
                down.setEnabled(false);
                this.upC.setEnabled(true);
            }
        }
        // The packet carries the bank and all four gains, not only the changed band.
        if (AppSettings.getDevice() != null) {
            SoundData soundData5 = AppSettings2.soundData;
            DeviceProtocol.sendPacketFour(soundData5.eqBank, soundData5.eqLow, soundData5.eqLMid, soundData5.eqHMid, soundData5.eqHigh);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SoundData soundData = AppSettings2.soundData;
        byte b = soundData.eqBank;
        if (b != 0) {
            List<Button> list = this.presetButton;
            list.get(b).setTextColor(-7829368);
            list.get(soundData.eqBank).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.requireContext(), 2131034161)));
            // eqBank is reset before button 0 is tinted, so the next list.get(soundData.eqBank)
            // reads index 0.
            soundData.eqBank = (byte) 0;
            list.get(0).setTextColor(-1);
            list.get(soundData.eqBank).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.fragment.requireContext(), 2131034158)));
        }
        this.fragment.applyGains();
        if (AppSettings.getDevice() != null) {
            // The packet is sent again after the drag so the device gets bank 0; packets sent
            // during the drag still carried the old bank.
            DeviceProtocol.sendPacketFour(soundData.eqBank, soundData.eqLow, soundData.eqLMid, soundData.eqHMid, soundData.eqHigh);
        }
    }
}
