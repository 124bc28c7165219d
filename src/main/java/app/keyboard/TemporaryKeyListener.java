package app.keyboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

/**
 * Mode 0 stores 1, mode 1 stores 0, mode 2 commits and closes, and any other mode discards and
 * closes. All modes share one counter with the dialog.
 */
public final class TemporaryKeyListener implements View.OnClickListener {
    public final int mode;
    public final Ref.IntRef counter;
    public final TemporaryKeysDialogFragment owner;
    public final DeviceProtocol midi;

    public TemporaryKeyListener(Ref.IntRef counter, DeviceProtocol midi, TemporaryKeysDialogFragment owner, int mode) {
        this.mode = mode;
        this.counter = counter;
        this.midi = midi;
        this.owner = owner;
    }

    /**
     * Sets the same fields as the other constructor. Only the order of owner and midi differs, so
     * either constructor may be used.
     */
    public TemporaryKeyListener(Ref.IntRef counter, TemporaryKeysDialogFragment owner, DeviceProtocol midi, int mode) {
        this.mode = mode;
        this.counter = counter;
        this.owner = owner;
        this.midi = midi;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                Ref.IntRef counter = this.counter;
                Intrinsics.checkNotNullParameter(counter, "$mTemp");
                TemporaryKeysDialogFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                DeviceProtocol midi = this.midi;
                Intrinsics.checkNotNullParameter(midi, "$midi");
                // A repeated tap on the current value does nothing. A real change recolours the
                // toggles and, while AppSettings.getDevice() is non-null, sends the new value.
                if(counter.element != 1){
                    counter.element = 1;
                    owner.updateToggleColors(1);
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendSetIndexD(counter.element);
                    }
                }
                break;
            case 1:
                Ref.IntRef counter1 = this.counter;
                Intrinsics.checkNotNullParameter(counter1, "$mTemp");
                TemporaryKeysDialogFragment owner1 = this.owner;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                DeviceProtocol midi1 = this.midi;
                Intrinsics.checkNotNullParameter(midi1, "$midi");
                if(counter1.element != 0){
                    counter1.element = 0;
                    owner1.updateToggleColors(0);
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendSetIndexD(counter1.element);
                    }
                }
                break;
            case 2:
                Ref.IntRef counter2 = this.counter;
                Intrinsics.checkNotNullParameter(counter2, "$mTemp");
                DeviceProtocol midi2 = this.midi;
                Intrinsics.checkNotNullParameter(midi2, "$midi");
                TemporaryKeysDialogFragment owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");

                // E, the sendStartCalibration call and the view model update happen only when the
                // counter differs from E. The dialog closes either way.
                if(AppSettings2.code73Value != counter2.element){
                    AppSettings2.code73Value = counter2.element;
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendStartCalibration();
                    }
                    KeyboardViewModel vmodel = (KeyboardViewModel)owner2.viewModel.getValue();
                    vmodel.mutableValue12.setValue(AppSettings2.code73Value);
                }
                owner2.dismiss();
                break;
            default:
                Ref.IntRef counter3 = this.counter;
                Intrinsics.checkNotNullParameter(counter3, "$mTemp");
                DeviceProtocol midi3 = this.midi;
                Intrinsics.checkNotNullParameter(midi3, "$midi");
                TemporaryKeysDialogFragment owner3 = this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // Toggle taps were already sent live, so closing resends the stored E when the two
                // differ. E itself is not changed.
                if(AppSettings2.code73Value != counter3.element){
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendSetIndexD(AppSettings2.code73Value);
                    }
                }
                owner3.dismiss();
                break;
        }
    }

}
