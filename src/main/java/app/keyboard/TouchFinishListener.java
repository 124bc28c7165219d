/*
 * Closes TouchDialog, committing or discarding the shared working copy, and dismisses it in every
 * mode. Mode 0 writes AppSettings2.touchLevel, asks the device to store and publishes to the
 * KeyboardViewModel. Other modes resend the stored level in place of the previews
 * TouchClickListener sent.
 */
package app.keyboard;

import android.view.View;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.settings.device.KeyboardViewModel;
import kotlin.jvm.internal.Ref;
import runtime.IntHolder;

public final class TouchFinishListener implements View.OnClickListener {
    public final Ref.IntRef holder;
    public final DeviceProtocol midi;
    public final TouchDialog owner;
    // 0 stores the value, anything else restores the stored one
    public final int mode;

    public TouchFinishListener(Ref.IntRef mTempTouch, DeviceProtocol m,
                               TouchDialog thiz, int mod)
    {
        this.mode = mod;
        this.holder = mTempTouch;
        this.midi = m;
        this.owner = thiz;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default -> {
                // Only a differing copy triggers a resend; stored 4 with copy 6 sends 4, while
                // stored 4 with copy 4 sends nothing.
                if (AppSettings2.touchLevel != this.holder.element) {
                    if (AppSettings.getDevice() != null)
                        DeviceProtocol.sendTouchLevel(AppSettings2.touchLevel);
                }

                this.owner.dismiss();
            }

            case 0 -> {
                if (AppSettings2.touchLevel != this.holder.element) {
                    // storeTouchLevel takes no value; while a device was connected, each change to
                    // the copy was sent along with it, so the last level sent equals the copy.
                    AppSettings2.touchLevel = this.holder.element;
                    if (AppSettings.getDevice() != null)
                        DeviceProtocol.storeTouchLevel();

                    KeyboardViewModel set =
                            (KeyboardViewModel) this.owner.viewModel.getValue();
                    // mutableValue7 is updated even with no device connected, so observers of the
                    // view model follow the stored setting.
                    set.mutableValue7.setValue(AppSettings2.touchLevel);
                }

                this.owner.dismiss();
            }
        }
    }
}
