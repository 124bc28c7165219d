/*
 * Closes the note repeat default dialog, either committing or discarding the shared working copy,
 * and dismisses the owner in both modes. Committing writes AppSettings2.noteRepeatValue, asks the
 * device to store and updates the KeyboardViewModel. Discarding resends the stored value in place
 * of the previews the step listeners sent.
 */
package app.keyboard;

import android.view.View;
import device.protocol.DeviceProtocol;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.settings.device.KeyboardViewModel;
import kotlin.jvm.internal.Ref;
import runtime.IntHolder;

public final class NoteRepeatFinishListener implements View.OnClickListener {
    public final Ref.IntRef holder;
    public final DeviceProtocol midi;
    public final NoteRepeatDefaultDialog owner;
    // 0 stores the value, anything else restores the stored one
    public final int mode;

    public NoteRepeatFinishListener(Ref.IntRef mTempNoteRepeat,
                                    DeviceProtocol m,
                                    NoteRepeatDefaultDialog thiz, int mode)
    {
        this.mode = mode;
        this.holder = mTempNoteRepeat;
        this.midi = m;
        this.owner = thiz;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default -> {
                // The device is only sent a value when the working copy differs; stored 10 with
                // copy 12 sends 10, while stored 10 with copy 10 sends nothing.
                if (AppSettings2.noteRepeatValue != this.holder.element) {
                    if (AppSettings.getDevice() != null)
                        DeviceProtocol.sendNoteRepeat(AppSettings2.noteRepeatValue);
                }

                this.owner.dismiss();
            }

            case 0 -> {
                if (AppSettings2.noteRepeatValue != this.holder.element) {
                    AppSettings2.noteRepeatValue = this.holder.element;
                    if (AppSettings.getDevice() != null)
                        DeviceProtocol.storeNoteRepeat();

                    // Publishing to mutableValue10 lets observers of the KeyboardViewModel see the
                    // new setting; this runs even with no connected device.
                    KeyboardViewModel set =
                            (KeyboardViewModel) this.owner.viewModel.getValue();
                    set.mutableValue10.setValue(AppSettings2.noteRepeatValue);
                }

                this.owner.dismiss();
            }
        }
    }
}
