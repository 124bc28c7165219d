/*
 * Handles the three buttons of the piano-type sheet, all sharing one IntRef created by the dialog.
 * The two choice buttons only change that pending value and restyle the buttons. The apply button
 * copies the value into the global setting, sends it to a connected device and publishes it to the
 * keyboard view model, then dismisses.
 */
package app.tuning;

import android.view.View;
import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.settings.device.KeyboardViewModel;
import runtime.IntHolder;

public final class PinoTypeClickListener implements View.OnClickListener {

    /**
     * Pending choice shared by all three listeners of one dialog, seeded from
     * AppSettings2.pinoType when the view is built.
     */
    public final Ref.IntRef state;
    public final PinoTypeDialog owner;
    public final int kind;

    public PinoTypeClickListener(Ref.IntRef state, PinoTypeDialog owner, int kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PinoTypeDialog self = owner;
        Ref.IntRef selectedRef = state;

        switch (kind) {

            case 0:
                Intrinsics.checkNotNullParameter(selectedRef, "$mTempPinoType");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // A repeated tap on the current choice skips the restyle.
                if (selectedRef.element != 0) {
                    selectedRef.element = 0;
                    self.highlightSelection(0);
                }
                break;

            case 1:
                Intrinsics.checkNotNullParameter(selectedRef, "$mTempPinoType");
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (selectedRef.element != 1) {
                    selectedRef.element = 1;
                    self.highlightSelection(1);
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(selectedRef, "$mTempPinoType");
                Intrinsics.checkNotNullParameter(self, "this$0");

                int oldType = AppSettings2.pinoType;
                int newType = selectedRef.element;
                boolean typeChanged = (oldType != newType);

                // Nothing is written, sent or published when the pending choice equals the stored
                // one; the sheet closes either way.
                if (typeChanged) {
                    AppSettings2.pinoType = newType;
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPinoType(AppSettings2.pinoType);
                    }
                    // The view model comes from the dialog's lazy getter, so it is first created
                    // here if nothing read it earlier.
                    KeyboardViewModel keyboardVm = (KeyboardViewModel) self.viewModel.getValue();
                    Integer value = AppSettings2.pinoType;
                    keyboardVm.mutableValue5.setValue(value);
                }

                self.dismiss();
                break;
        }
    }
}
