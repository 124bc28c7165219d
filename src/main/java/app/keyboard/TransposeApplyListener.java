/*
 * Ends the transpose dialog by committing or by undoing a preview, then calls S() on the dialog
 * either way. Mode 0 copies the shared counter into AppSettings2.B, asks a connected device to
 * store it and writes it to the view model's mutableValue6. Every other mode sends the unchanged B
 * back to the device.
 */
package app.keyboard;

import android.view.View;

import A1.h_2;
import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;
import A1.l_2;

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
                h_2.f("$mTempBlackKeys", counter);
                DeviceProtocol midi = this.midi;
                h_2.f("$midi", midi);
                h_2.f("this$0", owner);
                // Commit work runs only when the counter differs from B, so applying an unchanged
                // value sends nothing and leaves the view model as it is.
                if (AppSettings2.B != counter.element) {
                    AppSettings2.B = counter.element;
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.storeTranspose();
                    }
                    KeyboardViewModel vmodel = (KeyboardViewModel)owner.viewModel.getValue();
                    vmodel.mutableValue6.setValue(AppSettings2.B);
                }
                owner.S();
                break;
            default:
                Ref.IntRef counter1 = this.counter;
                h_2.f("$mTempBlackKeys", counter1);
                DeviceProtocol midi1 = this.midi;
                h_2.f("$midi", midi1);
                h_2.f("this$0", owner);
                // Example: B = 2 and the user previewed up to 4. Cancel sends 2 to the device and
                // leaves B at 2.
                if (AppSettings2.B != counter1.element) {
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendTranspose(AppSettings2.B);
                    }
                }
                owner.S();
                break;
        }
    }
}
