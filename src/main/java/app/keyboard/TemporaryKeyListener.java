/*
 * Drives the two-state choice in TemporaryKeysDialogFragment through one Ref.IntRef that the
 * dialog seeds from AppSettings2.E and hands to every listener. Modes 0 and 1 set that shared
 * value to 1 or 0, recolor the toggles and preview the value on a connected device without storing
 * it. Mode 2 commits the value, and any other mode sends the stored E back to undo a preview. Only
 * modes 2 and up call S() on the dialog. Because all modes share one object, whatever the toggles
 * leave behind is what commit or cancel compares with E.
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

public final class TemporaryKeyListener implements View.OnClickListener {
    public final int mode;
    public final Ref.IntRef counter;
    public final TemporaryKeysDialogFragment owner;
    public final DeviceProtocol midi;

    /**
     * Both constructors fill the same four fields and differ only in argument order.
     */
    public TemporaryKeyListener(Ref.IntRef counter, DeviceProtocol midi, TemporaryKeysDialogFragment owner, int mode) {
        this.mode = mode;
        this.counter = counter;
        this.midi = midi;
        this.owner = owner;
    }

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
                h_2.f("$mTemp", counter);
                TemporaryKeysDialogFragment owner = this.owner;
                h_2.f("this$0", owner);
                DeviceProtocol midi = this.midi;
                h_2.f("$midi", midi);
                // Tapping the toggle that is already selected does nothing: no recolor and no
                // message.
                if(counter.element != 1){
                    counter.element = 1;
                    owner.updateToggleColors(1);
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendTemporaryKeys(counter.element);
                    }
                }
                break;
            case 1:
                Ref.IntRef counter1 = this.counter;
                h_2.f("$mTemp", counter1);
                TemporaryKeysDialogFragment owner1 = this.owner;
                h_2.f("this$0", owner1);
                DeviceProtocol midi1 = this.midi;
                h_2.f("$midi", midi1);
                // Mirror of mode 0 for the other toggle: it only acts when the shared value is not
                // already 0.
                if(counter1.element != 0){
                    counter1.element = 0;
                    owner1.updateToggleColors(0);
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendTemporaryKeys(counter1.element);
                    }
                }
                break;
            case 2:
                Ref.IntRef counter2 = this.counter;
                h_2.f("$mTemp", counter2);
                DeviceProtocol midi2 = this.midi;
                h_2.f("$midi", midi2);
                TemporaryKeysDialogFragment owner2 = this.owner;
                h_2.f("this$0", owner2);

                // E, the storeTemporaryKeys call and the view model update happen only when the
                // counter differs from E. The dialog closes either way.
                if(AppSettings2.E != counter2.element){
                    AppSettings2.E = counter2.element;
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.storeTemporaryKeys();
                    }
                    KeyboardViewModel vmodel = (KeyboardViewModel)owner2.viewModel.getValue();
                    vmodel.mutableValue12.setValue(AppSettings2.E);
                }
                owner2.S();
                break;
            default:
                Ref.IntRef counter3 = this.counter;
                h_2.f("$mTemp", counter3);
                DeviceProtocol midi3 = this.midi;
                h_2.f("$midi", midi3);
                TemporaryKeysDialogFragment owner3 = this.owner;
                h_2.f("this$0", owner3);
                // Only a previewed change is rolled back. With E = 0, tapping enable sends 1, and
                // closing then sends 0. E and the shared value are left as they are.
                if(AppSettings2.E != counter3.element){
                    if(AppSettings.getDevice() != null){
                        DeviceProtocol.sendTemporaryKeys(AppSettings2.E);
                    }
                }
                owner3.S();
                break;
        }
    }

}
