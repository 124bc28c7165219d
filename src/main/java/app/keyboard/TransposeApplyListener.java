package app.keyboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

/**
 * Mode 0 is the apply button and any other mode is the cancel button. Both close the dialog
 * through owner.dismiss().
 */
public final class TransposeApplyListener
    implements View.OnClickListener {
    public final int mode;

    public final Ref.IntRef counter;

    public final DeviceProtocol midi;

    public final TransposeDialogFragment owner;

    public TransposeApplyListener(Ref.IntRef counter, DeviceProtocol midi, TransposeDialogFragment owner, int mode) {
        this.mode = mode;
        this.counter = counter;
        this.midi = midi;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TransposeDialogFragment owner = this.owner;
        switch(mode) {
            case 0:
                Ref.IntRef counter = this.counter;
                Intrinsics.checkNotNullParameter(counter, "$mTempBlackKeys");
                DeviceProtocol midi = this.midi;
                Intrinsics.checkNotNullParameter(midi, "$midi");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // B and the view model change only when the counter differs from B. The device
                // call is further gated on AppSettings.getDevice().
                if (AppSettings2.transposeOffset != counter.element) {
                    AppSettings2.transposeOffset = counter.element;
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendPowerOff();
                    }
                    KeyboardViewModel vmodel = (KeyboardViewModel)owner.viewModel.getValue();
                    vmodel.mutableValue6.setValue(AppSettings2.transposeOffset);
                }
                owner.dismiss();
                break;
            default:
                Ref.IntRef counter1 = this.counter;
                Intrinsics.checkNotNullParameter(counter1, "$mTempBlackKeys");
                DeviceProtocol midi1 = this.midi;
                Intrinsics.checkNotNullParameter(midi1, "$midi");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Each step was already sent live, so cancelling resends the stored B when the two
                // differ. B itself is left untouched.
                if (AppSettings2.transposeOffset != counter1.element) {
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendSetIndexC(AppSettings2.transposeOffset);
                    }
                }
                owner.dismiss();
                break;
        }
    }
}
