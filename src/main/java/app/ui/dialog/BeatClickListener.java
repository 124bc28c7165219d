/*
 * One click listener shared by three screens: the kind field picks the behavior, and first and
 * second hold that screen's captured objects, which are cast on each click. Kind 0 updates a
 * shared beat index and re-highlights the picker. Kind 1 switches the pedal option in the global
 * sound settings, updates the view model and tells a connected device. Any other kind changes the
 * metronome mode and resends the metronome packet while it runs. Each branch does nothing when the
 * tapped value equals the current one.
 */
package app.ui.dialog;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.SoundData;
import compat.ColorUtils;
import androidx.core.content.ContextCompat;
import app.counter.settings.CounterViewModel;
import app.counter.settings.OptionSheetFragment;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;
import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;
import runtime.NullChecks;
import kotlin.jvm.internal.Ref;
import runtime.IntHolder;

public final class BeatClickListener implements View.OnClickListener {
    /** Selects the branch in onClick: 0 beat picker, 1 option sheet, otherwise metronome. */
    public final int kind;
    public final int value;
    public final Object first;
    public final Object second;

    /**
     * General constructor. The arguments come value first and kind second, unlike the field order.
     * first and second must match the types the chosen branch casts them to, or onClick throws
     * ClassCastException.
     */
    public BeatClickListener(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.value = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.value;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                Ref.IntRef intHolder = (Ref.IntRef) obj2;
                NullChecks.checkParam("$mTemp", intHolder);
                BeatPickerFragment beatPickerFragment = (BeatPickerFragment) obj;
                NullChecks.checkParam("this$0", beatPickerFragment);
                // The guard skips repainting when the tapped beat is already the stored one. The
                // IntRef is the same object in every listener built for one picker, so the new
                // index is seen by all of them.
                if (intHolder.element != i) {
                    intHolder.element = i;
                    beatPickerFragment.highlightBeat(i);
                }
                break;
            case 1:
                List list = (List) obj2;
                NullChecks.checkParam("$textViewList", list);
                OptionSheetFragment optionSheetFragment = (OptionSheetFragment) obj;
                NullChecks.checkParam("this$0", optionSheetFragment);
                SoundData soundData = AppSettings2.soundData;
                // The old pedal index is read before it is overwritten so that its TextView can be
                // reset to gray text and the unselected tint. Pedal values are used as list
                // indices, so pedal must lie within the list size.
                byte pedal = soundData.pedal;
                if (i != pedal) {
                    ((TextView) list.get(pedal)).setTextColor(-7829368);
                    ((TextView) list.get(soundData.pedal)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(optionSheetFragment.requireContext(), R.color.option_unselect)));
                    // The index is stored as a byte, so a value above 127 would wrap to a negative
                    // number.
                    soundData.pedal = (byte) i;
                    ((TextView) list.get(soundData.pedal)).setTextColor(-1);
                    ((TextView) list.get(soundData.pedal)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(optionSheetFragment.requireContext(), R.color.option_select)));
                    ((CounterViewModel) optionSheetFragment.modelLazy.getValue()).volume.set(Integer.valueOf(soundData.pedal));
                    // The device command goes out only when a device is connected; the local
                    // setting, colors and view model change either way.
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendTripleB((byte) 7, soundData.pedal, (byte) 0);
                    }
                }
                break;
            default:
                MetronomeFragment metronomeFragment = (MetronomeFragment) obj2;
                NullChecks.checkParam("this$0", metronomeFragment);
                // In this branch first holds the fragment and second the protocol object, the
                // reverse of the beat-picker order.
                DeviceProtocol deviceProtocol = (DeviceProtocol) this.second;
                NullChecks.checkParam("$midi", deviceProtocol);
                if (i != AppSettings2.mode) {
                    AppSettings2.mode = (byte) i;
                    metronomeFragment.getViewModel().modeLive.setValue(Integer.valueOf(AppSettings2.mode));
                    // The packet is resent only while metronomeOn is set. Otherwise the new
                    // index is just stored and goes out with the next packet.
                    if (AppSettings2.metronomeOn) {
                        if (AppSettings.getDevice() != null) {
                            DeviceProtocol.sendPacketFive((byte) (AppSettings2.metronomeOn ? 1 : 0), AppSettings2.tempo, AppSettings2.mode, AppSettings2.firstLevel, AppSettings2.secondLevel);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Beat-picker constructor: kind is fixed to 0, the shared IntRef goes into first and the
     * picker into second, matching the casts in branch 0.
     */
    public BeatClickListener(Ref.IntRef intHolder, int i, BeatPickerFragment beatPickerFragment) {
        this.kind = 0;
        this.first = intHolder;
        this.value = i;
        this.second = beatPickerFragment;
    }
}
