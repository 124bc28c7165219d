/*
 * Applies or cancels the tuning dialog's working value. With code 0 it saves a changed value in
 * AppSettings2.tuning, calls DeviceProtocol.storeTuning when a device is present and publishes the
 * value through the KeyboardViewModel. With any other code it sends the saved value back to the
 * device, undoing the live preview that TuningStepListener sent. Both paths then call S on the
 * fragment.
 */
package app.tuning;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import device.protocol.DeviceProtocol;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import android.view.View;

import app.settings.device.KeyboardViewModel;
import A1.IntRef;

public final class TuningSetListener implements View.OnClickListener {
    /**
     * 0 selects apply; every other value selects cancel.
     */
    public final int which;
    public final Ref.IntRef tempTuning;
    public final DeviceProtocol midi;
    public final TuningDialogFragment fragment;

    public TuningSetListener(Ref.IntRef tempTuning, DeviceProtocol midi, TuningDialogFragment fragment, int which) {
        this.which = which;
        this.tempTuning = tempTuning;
        this.midi = midi;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TuningDialogFragment tuningDialogFragment = this.fragment;
        DeviceProtocol midi = this.midi;
        Ref.IntRef tempTuning = this.tempTuning;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(tempTuning, "$mTempTuning");
                Intrinsics.checkNotNullParameter(midi, "$midi");
                Intrinsics.checkNotNullParameter(tuningDialogFragment, "this$0");
                int current = AppSettings2.tuning;
                int selected = tempTuning.element;
                // An unchanged value skips the save, the device call and the view-model update,
                // but S is still called.
                if (current != selected) {
                    AppSettings2.tuning = selected;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.storeTuning();
                    }
                    KeyboardViewModel viewModel = (KeyboardViewModel) tuningDialogFragment.viewModel.getValue();
                    Integer num = AppSettings2.tuning;
                    // Publishes the boxed new tuning through the view model's mutableValue2.
                    viewModel.mutableValue2.setValue(num);
                }
                tuningDialogFragment.S();
                return;
            default:
                Intrinsics.checkNotNullParameter(tempTuning, "$mTempTuning");
                Intrinsics.checkNotNullParameter(midi, "$midi");
                Intrinsics.checkNotNullParameter(tuningDialogFragment, "this$0");
                // Cancelling restores the stored tuning on the device if it was changed.
                if (AppSettings2.tuning != tempTuning.element) {
                    if (AppSettings.getDevice() != null) {
                        // Sends the saved AppSettings2.tuning rather than the working value,
                        // because the steps already sent the working value to the device live.
                        DeviceProtocol.sendTuning(AppSettings2.tuning);
                    }
                }
                tuningDialogFragment.S();
                return;
        }
    }
}
