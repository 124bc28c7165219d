/*
 * Handles the tuning dialog's down, up and reset buttons on a working value shared through a
 * Ref.IntRef. Each change updates that value and adjusts which limit button is enabled. It then
 * refreshes the fragment's label with showLevel and, when a device is present, sends the value
 * with DeviceProtocol.sendTuning as a live preview. Nothing is written to AppSettings2 here;
 * TuningSetListener does that on apply.
 */
package app.tuning;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import device.protocol.DeviceProtocol;

import app.ble.AppSettings;

import android.view.View;
import android.widget.ImageButton;
import A1.IntRef;

public final class TuningStepListener implements View.OnClickListener {
    /**
     * 0 steps down, 1 steps up, any other value resets to 0.
     */
    public final int which;
    public final Ref.IntRef tempTuning;
    /**
     * The button this listener disables on reaching its limit; for reset it is the down button.
     */
    public final ImageButton button;
    /**
     * The opposite button, re-enabled when the value leaves its limit; for reset it is the up
     * button.
     */
    public final ImageButton otherButton;
    public final TuningDialogFragment fragment;
    public final DeviceProtocol midi;

    public TuningStepListener(Ref.IntRef tempTuning, ImageButton button, ImageButton otherButton, TuningDialogFragment fragment, DeviceProtocol midi, int which) {
        this.which = which;
        this.tempTuning = tempTuning;
        this.button = button;
        this.otherButton = otherButton;
        this.fragment = fragment;
        this.midi = midi;
    }

    @Override
    public final void onClick(View view) {
        ImageButton imageButton = this.otherButton;
        ImageButton imageButton2 = this.button;
        DeviceProtocol midi = this.midi;
        TuningDialogFragment tuningDialogFragment = this.fragment;
        Ref.IntRef tempTuning = this.tempTuning;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(tempTuning, "$mTempTuning");
                Intrinsics.checkNotNullParameter(tuningDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(midi, "$midi");
                // There is no bound check here; the value stays at or above -26 only because the
                // down button is disabled at -26.
                int decreased = tempTuning.element - 1;
                tempTuning.element = decreased;
                if (decreased == -26) {
                    imageButton2.setEnabled(false);
                } else if (decreased == 25) {
                    imageButton.setEnabled(true);
                }
                tuningDialogFragment.showLevel(tempTuning.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendTuning(tempTuning.element);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(tempTuning, "$mTempTuning");
                Intrinsics.checkNotNullParameter(tuningDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(midi, "$midi");
                int increased = tempTuning.element + 1;
                tempTuning.element = increased;
                if (increased == 26) {
                    imageButton2.setEnabled(false);
                } else if (increased == -25) {
                    imageButton.setEnabled(true);
                }
                tuningDialogFragment.showLevel(tempTuning.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendTuning(tempTuning.element);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(tempTuning, "$mTempTuning");
                Intrinsics.checkNotNullParameter(tuningDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(midi, "$midi");
                // When the value is already 0 the reset does nothing and sends no message.
                if (tempTuning.element != 0) {
                    tempTuning.element = 0;
                    // Both buttons are enabled because 0 lies at neither limit.
                    imageButton2.setEnabled(true);
                    imageButton.setEnabled(true);
                    tuningDialogFragment.showLevel(tempTuning.element);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendTuning(tempTuning.element);
                    }
                }
                return;
        }
    }
}
