/*
 * Handles one seek bar for one of three settings, chosen by mode: transpose in a VelocityDialog
 * (0), the split point in a SplitKeyboardFragment (1), or the selected key's offset in a
 * KeyboardFragment (any other value). Each progress change writes the value into AppSettings2 and
 * sends it through DeviceProtocol while a device is connected. It then enables or disables the
 * minus and plus buttons at the range ends and refreshes the owner's view. Releasing the bar sends
 * the same stored value once more.
 */
package app.equalizer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.KeyNames;
import app.counter.settings.SplitKeyboardFragment;
import app.keyboard.KeyboardFragment;
import device.protocol.DeviceProtocol;
import jp.co.ralrovia.adsilent2.ui.keyboard.IndividualKeyCustomView;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ParamSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * mode decides the casts below. With 0, owner must be a VelocityDialog and valueView a
     * TextView; with 1, a SplitKeyboardFragment and a TextView; otherwise a KeyboardFragment and
     * an IndividualKeyCustomView. Any mismatch throws ClassCastException on the first change.
     */
    public final int mode;
    public final DeviceProtocol midi;
    public final ImageButton minusButton;
    public final Fragment owner;
    public final ImageButton plusButton;
    public final View valueView;

    public ParamSeekBarListener(DeviceProtocol protocol, ImageButton imageButton, ImageButton imageButton2, Fragment fragment, View view, int i) {
        this.mode = i;
        this.midi = protocol;
        this.minusButton = imageButton;
        this.plusButton = imageButton2;
        this.owner = fragment;
        this.valueView = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        View view = this.valueView;
        Fragment fragment = this.owner;
        View view2 = this.plusButton;
        View view3 = this.minusButton;
        DeviceProtocol protocol = this.midi;
        switch (this.mode) {
            case 0:
                // Transpose is progress plus 40, with 64 as zero. Example: progress 30 gives 70,
                // shown as the prefix string plus 6; progress 10 gives 50, shown as -14. The stops
                // at 40 and 88 match a seek bar max of 48.
                AppSettings2.soundData.transpose = (byte) (i + 40);
                if (AppSettings.getDevice() != null) {
                    byte b = AppSettings2.soundData.transpose;
                    // getClass on protocol fails on null before the static send, so a
                    // DeviceProtocol instance is needed even though the send uses none of its
                    // state.
                    protocol.getClass();
                    DeviceProtocol.sendSetLimitB(b);
                }
                byte b2 = AppSettings2.soundData.transpose;
                if (b2 == 40) {
                    view3.setEnabled(false);
                    view2.setEnabled(true);
                } else if (b2 == 88) {
                    view2.setEnabled(false);
                    view3.setEnabled(true);
                } else {
                    view3.setEnabled(true);
                    view2.setEnabled(true);
                }
                ((TextView) view).setText(AppSettings2.soundData.transpose > 64 ? ((VelocityDialog) fragment).m(2131820728) + (AppSettings2.soundData.transpose - 64) : String.valueOf(AppSettings2.soundData.transpose - 64));
                ((VelocityDialog) fragment).pushVelocity();
                break;
            case 1:
                // The split point is the raw progress. The plus stop is the fragment's seek bar
                // max, so the fragment must have set its seekBar before the first change.
                AppSettings2.soundData.splitPoint = (byte) i;
                if (AppSettings.getDevice() != null) {
                    byte b3 = AppSettings2.soundData.splitMode;
                    byte b4 = AppSettings2.soundData.splitPoint;
                    protocol.getClass();
                    DeviceProtocol.sendTripleB((byte) 6, b3, b4);
                }
                byte b5 = AppSettings2.soundData.splitPoint;
                SplitKeyboardFragment splitKeyboardFragment = (SplitKeyboardFragment) fragment;
                if (b5 == 0) {
                    view3.setEnabled(false);
                    view2.setEnabled(true);
                } else {
                    ProgressBar progressBar = splitKeyboardFragment.seekBar;
                    if (progressBar == null) {
                        A1.h_2.j("mSeekBar");
                        throw null;
                    }
                    if (b5 == progressBar.getMax()) {
                        view2.setEnabled(false);
                        view3.setEnabled(true);
                    } else {
                        view3.setEnabled(true);
                        view2.setEnabled(true);
                    }
                }
                ((TextView) view).setText((CharSequence) KeyNames.names.get(AppSettings2.soundData.splitPoint));
                // The split marker moves seven key widths for each step of splitPoint / 12 away
                // from step 4, plus a per-note offset. Example: splitPoint 62 gives (5 - 4) * 7 *
                // keyWidth + noteOffsets[2]. While keyWidth is 0 the marker stays where it is.
                float f = splitKeyboardFragment.keyWidth;
                if (f != 0.0f) {
                    byte b6 = AppSettings2.soundData.splitPoint;
                    int i2 = b6 / 12;
                    View view4 = splitKeyboardFragment.splitView;
                    if (view4 == null) {
                        A1.h_2.j("mSplitView");
                        throw null;
                    }
                    // noteOffsets must hold a Float at each of the 12 indexes that splitPoint % 12
                    // can pick.
                    Float f3 = splitKeyboardFragment.noteOffsets[b6 % 12];
                    A1.h_2.c(f3);
                    view4.setTranslationX((((i2 - 4) * 7) * f) + f3.floatValue());
                }
                // Only split mode 1 passes the point on to the model's right count.
                if (AppSettings2.soundData.splitMode == 1) {
                    splitKeyboardFragment.getModel().setRightCount(AppSettings2.soundData.splitPoint);
                }
                break;
            default:
                // The offset for the key in selectedKey is progress minus 10. Example: progress 15
                // stores 5, and the stops at -10 and 10 correspond to progress 0 and 20.
                AppSettings2.keyOffsets[AppSettings2.selectedKey] = i - 10;
                if (AppSettings.getDevice() != null) {
                    int i3 = AppSettings2.selectedKey;
                    int i4 = AppSettings2.keyOffsets[AppSettings2.selectedKey];
                    protocol.getClass();
                    DeviceProtocol.sendSetOffset(i3, i4);
                }
                int i5 = AppSettings2.keyOffsets[AppSettings2.selectedKey];
                if (i5 == -10) {
                    view3.setEnabled(false);
                    view2.setEnabled(true);
                } else if (i5 == 10) {
                    view2.setEnabled(false);
                    view3.setEnabled(true);
                } else {
                    view3.setEnabled(true);
                    view2.setEnabled(true);
                }
                ((KeyboardFragment) fragment).setLevelText(AppSettings2.keyOffsets[AppSettings2.selectedKey]);
                ((IndividualKeyCustomView) view).invalidate();
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        DeviceProtocol protocol = this.midi;
        switch (this.mode) {
            case 0:
                if (AppSettings.getDevice() != null) {
                    byte b = AppSettings2.soundData.transpose;
                    protocol.getClass();
                    DeviceProtocol.sendSetLimitB(b);
                }
                break;
            case 1:
                if (AppSettings.getDevice() != null) {
                    byte b2 = AppSettings2.soundData.splitMode;
                    byte b3 = AppSettings2.soundData.splitPoint;
                    protocol.getClass();
                    DeviceProtocol.sendTripleB((byte) 6, b2, b3);
                }
                break;
            default:
                if (AppSettings.getDevice() != null) {
                    int i3 = AppSettings2.selectedKey;
                    int i4 = AppSettings2.keyOffsets[AppSettings2.selectedKey];
                    protocol.getClass();
                    DeviceProtocol.sendSetOffset(i3, i4);
                }
                break;
        }
    }

    /**
     * Fixes mode at 1. The parameters come in a different order from the other constructor, with
     * the fragment between the two buttons.
     */
    public ParamSeekBarListener(DeviceProtocol protocol, ImageButton imageButton, SplitKeyboardFragment splitKeyboardFragment, ImageButton imageButton2, TextView textView) {
        this.mode = 1;
        this.midi = protocol;
        this.minusButton = imageButton;
        this.owner = splitKeyboardFragment;
        this.plusButton = imageButton2;
        this.valueView = textView;
    }
}
