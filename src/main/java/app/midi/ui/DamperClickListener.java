/*
 * Handles all four buttons of the damper dialog through one onClick, chosen by mode. Modes 0 and 1
 * preview the on/off (0) or proportional (1) effect: they write tempDamperEffect, redraw the
 * toggle and send the value without storing it. Mode 2 copies the preview into
 * AppSettings2.damperEffect, commits it, pushes it to the KeyboardViewModel and dismisses. Any
 * other mode resends the stored value if the preview differed, then dismisses. The same IntRef is
 * shared by all four listeners, so a preview set by one button is what mode 2 or 3 later compares.
 */
package app.midi.ui;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

import android.view.View;
import runtime.IntHolder;
import runtime.NullChecks;

public final class DamperClickListener implements View.OnClickListener {
    /**
     * 0 and 1 are the two preview options, 2 stores, and any other value reverts.
     */
    public final int mode;
    /**
     * Holds the previewed effect. It starts as AppSettings2.damperEffect and is changed only by
     * modes 0 and 1.
     */
    public final Ref.IntRef tempDamperEffect;
    public final DeviceProtocol midi;
    public final DamperDialogFragment fragment;

    public DamperClickListener(Ref.IntRef intHolder, DamperDialogFragment damperDialogFragment, DeviceProtocol deviceProtocol, int i) {
        this.mode = i;
        this.tempDamperEffect = intHolder;
        this.fragment = damperDialogFragment;
        this.midi = deviceProtocol;
    }

    /**
     * Same fields as the other constructor, with the protocol and fragment parameters in swapped
     * order. The fragment uses this form for modes 2 and 3.
     */
    public DamperClickListener(Ref.IntRef intHolder, DeviceProtocol deviceProtocol, DamperDialogFragment damperDialogFragment, int i) {
        this.mode = i;
        this.tempDamperEffect = intHolder;
        this.midi = deviceProtocol;
        this.fragment = damperDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef intHolder = this.tempDamperEffect;
        DamperDialogFragment damperDialogFragment = this.fragment;
        DeviceProtocol deviceProtocol = this.midi;
        switch (this.mode) {
            case 0:
                NullChecks.checkParameter("$mTempDamperEffect", intHolder);
                NullChecks.checkParameter("this$0", damperDialogFragment);
                NullChecks.checkParameter("$midi", deviceProtocol);
                int i2 = intHolder.element;
                // Clicking the option that is already selected does nothing: no redraw and no
                // send.
                if (i2 != 0) {
                    intHolder.element = 0;
                    damperDialogFragment.updateToggleViews(0);
                    if (AppSettings.getDevice() != null) {
                        // Only the preview is sent. AppSettings2.damperEffect stays as it was
                        // until mode 2 runs.
                        DeviceProtocol.sendDamperEffect(intHolder.element);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NullChecks.checkParameter("$mTempDamperEffect", intHolder);
                NullChecks.checkParameter("this$0", damperDialogFragment);
                NullChecks.checkParameter("$midi", deviceProtocol);
                int i3 = intHolder.element;
                if (i3 != 1) {
                    intHolder.element = 1;
                    damperDialogFragment.updateToggleViews(1);
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendDamperEffect(intHolder.element);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Stores the chosen effect before closing
                NullChecks.checkParameter("$mTempDamperEffect", intHolder);
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("this$0", damperDialogFragment);
                int i4 = AppSettings2.damperEffect;
                int i5 = intHolder.element;
                // The store, commit and view-model update all happen only on a change, but dismiss
                // runs either way.
                if (i4 != i5) {
                    AppSettings2.damperEffect = i5;
                    // With no device the commit is skipped, but the stored value and the view
                    // model's mutableValue8 still take the new value.
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.commitDamperEffect();
                    }
                    ((KeyboardViewModel) damperDialogFragment.viewModel.getValue()).mutableValue8.setValue(Integer.valueOf(AppSettings2.damperEffect));
                }
                damperDialogFragment.dismiss();
                return;
            default:
                // Sends the stored effect again, dropping the preview, before closing
                NullChecks.checkParameter("$mTempDamperEffect", intHolder);
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("this$0", damperDialogFragment);
                int i6 = AppSettings2.damperEffect;
                int i7 = intHolder.element;
                // If the preview equals the stored value the device already has it, so nothing is
                // sent. For example, stored 1 and previewed 0 send sendDamperEffect(1).
                if (i6 != i7) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendDamperEffect(AppSettings2.damperEffect);
                    }
                }
                damperDialogFragment.dismiss();
                return;
        }
    }
}
