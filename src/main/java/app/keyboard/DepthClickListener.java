/*
 * Handles the three buttons of the key-depth editor, which lower, raise or reset a depth held in a
 * shared Ref.IntRef. The same holder goes to ResetClickListener, which later stores or discards
 * the value, so each click here only previews it. A click updates the dialog through showValue
 * and, when AppSettings reports a device, sends the depth with sendKeyDepth. The kind field picks
 * the action: 0 lowers, 1 raises and any other value resets.
 */
package app.keyboard;

import A1.h_2;
import kotlin.jvm.internal.Ref;
import app.ble.AppSettings;
import device.protocol.DeviceProtocol;

import android.view.View;
import android.widget.ImageButton;
import A1.l_2;

public final class DepthClickListener implements View.OnClickListener {
    public final int kind;
    public final Ref.IntRef depthHolder;
    public final ImageButton downButton;
    public final ImageButton upButton;
    public final NoteRepeatDialog fragment;
    public final DeviceProtocol midi;

    public DepthClickListener(Ref.IntRef intHolder, ImageButton imageButton, ImageButton imageButton2, NoteRepeatDialog noteRepeatDialog, DeviceProtocol deviceProtocol, int i) {
        kind = i;
        depthHolder = intHolder;
        downButton = imageButton;
        upButton = imageButton2;
        fragment = noteRepeatDialog;
        midi = deviceProtocol;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;

        DeviceProtocol deviceProtocol = this.midi;
        NoteRepeatDialog noteRepeatDialog = this.fragment;
        ImageButton imageButton = this.upButton;
        ImageButton imageButton2 = this.downButton;
        Ref.IntRef intHolder = this.depthHolder;

        switch (i) {
            case 0:
                h_2.f("$mTempKeyDepth", intHolder);
                h_2.f("this$0", noteRepeatDialog);
                h_2.f("$midi", deviceProtocol);
                int i2 = intHolder.element - 1;
                intHolder.element = i2;
                // Only two values change a button. Landing on -2 disables the button held in
                // downButton, and landing on 1 re-enables the one in upButton. Other steps, such
                // as 0 to -1, leave both buttons as they are.
                switch (i2) {
                    case -2:
                        imageButton2.setEnabled(false);
                        break;
                    case 1:
                        imageButton.setEnabled(true);
                        break;
                }
                noteRepeatDialog.showValue(intHolder.element);
                if (AppSettings.getDevice() != null) {
                    // The static sendKeyDepth is used, so the midi instance is only null-checked,
                    // never called.
                    DeviceProtocol.sendKeyDepth(intHolder.element);
                }
                return;
            case 1:
                h_2.f("$mTempKeyDepth", intHolder);
                h_2.f("this$0", noteRepeatDialog);
                h_2.f("$midi", deviceProtocol);
                int i3 = intHolder.element + 1;
                intHolder.element = i3;
                // Rising to -1 enables the button held in upButton, and reaching 2 disables the
                // one in downButton. For example, going from 1 to 2 disables it.
                switch (i3) {
                    case -1:
                        imageButton.setEnabled(true);
                        break;
                    case 2:
                        imageButton2.setEnabled(false);
                        break;
                }
                noteRepeatDialog.showValue(intHolder.element);
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol.sendKeyDepth(intHolder.element);
                }
                return;
            default:
                h_2.f("$mTempKeyDepth", intHolder);
                h_2.f("this$0", noteRepeatDialog);
                h_2.f("$midi", deviceProtocol);
                // A reset at depth 0 does nothing, so no repeat packet is sent. Otherwise both
                // buttons are enabled again, because 0 is none of the values that disable one.
                if (intHolder.element != 0) {
                    intHolder.element = 0;
                    imageButton2.setEnabled(true);
                    imageButton.setEnabled(true);
                    noteRepeatDialog.showValue(intHolder.element);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendKeyDepth(intHolder.element);
                    }
                }
                return;
        }
    }
}
