/*
 * Closes the key-depth editor by applying or discarding the depth that DepthClickListener changed
 * in the shared Ref.IntRef. kind 0 applies and any other value cancels. Both paths end by calling
 * S() on the dialog.
 */
package app.keyboard;

import A1.h_2;
import kotlin.jvm.internal.Ref;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;

import android.view.View;
import A1.l_2;

public final class ResetClickListener implements View.OnClickListener {
    public final int kind;
    public final Ref.IntRef depthHolder;
    public final DeviceProtocol midi;
    public final NoteRepeatDialog fragment;

    public ResetClickListener(Ref.IntRef intHolder, DeviceProtocol deviceProtocol, NoteRepeatDialog noteRepeatDialog, int i) {
        kind = i;
        depthHolder = intHolder;
        midi = deviceProtocol;
        fragment = noteRepeatDialog;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;

        NoteRepeatDialog noteRepeatDialog = this.fragment;
        DeviceProtocol deviceProtocol = this.midi;
        Ref.IntRef intHolder = this.depthHolder;

        switch (i) {
            case 0:
                h_2.f("$mTempKeyDepth", intHolder);
                h_2.f("$midi", deviceProtocol);
                h_2.f("this$0", noteRepeatDialog);
                // An unchanged depth is not stored, saved or published. Otherwise
                // AppSettings2.keyDepth takes the new value, the device is asked to save it if one
                // is connected, and the view model's mutableValue11 receives it.
                if (AppSettings2.keyDepth != intHolder.element) {
                    AppSettings2.keyDepth = intHolder.element;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.saveKeyDepth();
                    }
                    ((KeyboardViewModel) noteRepeatDialog.viewModel$delegate.getValue()).mutableValue11.setValue(Integer.valueOf(AppSettings2.keyDepth));
                }
                noteRepeatDialog.S();
                return;
            default:
                h_2.f("$mTempKeyDepth", intHolder);
                h_2.f("$midi", deviceProtocol);
                h_2.f("this$0", noteRepeatDialog);
                // cancelling restores the stored depth on the device
                if (AppSettings2.keyDepth != intHolder.element && AppSettings.getDevice() != null) {
                    DeviceProtocol.sendKeyDepth(AppSettings2.keyDepth);
                }
                noteRepeatDialog.S();
                return;
        }
    }
}
