package app.keyboard;

import A1.h_2;
import A1.l_2;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.settings.device.KeyboardViewModel;
import device.protocol.DeviceProtocol;

import android.view.View;

/**
 * Kind 0 commits depthHolder.a to AppSettings2.keyDepth, and any other kind drops it. Both paths
 * end with noteRepeatDialog.S().
 */
public final class ResetClickListener implements View.OnClickListener {
    public final int kind;
    public final l_2 depthHolder;
    public final DeviceProtocol midi;
    public final NoteRepeatDialog fragment;

    public ResetClickListener(l_2 intHolder, DeviceProtocol deviceProtocol, NoteRepeatDialog noteRepeatDialog, int i) {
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
        l_2 intHolder = this.depthHolder;

        switch (i) {
            case 0:
                h_2.f("$mTempKeyDepth", intHolder);
                h_2.f("$midi", deviceProtocol);
                h_2.f("this$0", noteRepeatDialog);
                // An unchanged depth skips the device save and the view-model update.
                if (AppSettings2.keyDepth != intHolder.a) {
                    AppSettings2.keyDepth = intHolder.a;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.saveKeyDepth();
                    }
                    ((KeyboardViewModel) noteRepeatDialog.viewModelLazy.getValue()).undenaryState.e(Integer.valueOf(AppSettings2.keyDepth));
                }
                noteRepeatDialog.S();
                return;
            default:
                h_2.f("$mTempKeyDepth", intHolder);
                h_2.f("$midi", deviceProtocol);
                h_2.f("this$0", noteRepeatDialog);
                // cancelling restores the stored depth on the device
                if (AppSettings2.keyDepth != intHolder.a && AppSettings.getDevice() != null) {
                    DeviceProtocol.sendKeyDepth(AppSettings2.keyDepth);
                }
                noteRepeatDialog.S();
                return;
        }
    }
}
