/*
 * Ends a levels-editing session in one of two ways, chosen by mode, for levels held as an int[] of
 * three slots in tempLevel.element. Mode 0 copies every slot that differs into AppSettings2.levels
 * and makes one commit call. Any other mode leaves AppSettings2.levels alone and resends only the
 * stored values the preview had changed. Both paths dismiss the dialog last.
 */
package app.midi.ui;

import kotlin.jvm.internal.Ref;
import runtime.NullChecks;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import device.protocol.DeviceProtocol;

import android.view.View;
import runtime.LevelState;
import dialog.DialogFragmentBase;

public final class ApplyLevelsClickListener implements View.OnClickListener {
    /**
     * Mode 0 takes the apply path; every other value, not just 1, takes the revert path.
     */
    public final int mode;
    public final Ref.ObjectRef tempLevel;
    public final DeviceProtocol midi;
    public final SoftEffectDialog dialog;

    public ApplyLevelsClickListener(Ref.ObjectRef levelState, DeviceProtocol deviceProtocol, SoftEffectDialog softEffectDialog, int i) {
        this.mode = i;
        this.tempLevel = levelState;
        this.midi = deviceProtocol;
        this.dialog = softEffectDialog;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef levelState = this.tempLevel;
        DeviceProtocol deviceProtocol = this.midi;
        BottomSheetDialogFragment dialogFragmentBase = this.dialog;
        switch (this.mode) {
            case 0:
                // Stores the edited levels before closing
                NullChecks.checkParameter("$mTempLevel", levelState);
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("this$0", dialogFragmentBase);
                // Set when any slot differs, so at most one commitLevels call is made per click.
                // For example, stored {50,73,50} and temp {50,80,50} copy only slot 1 and then
                // commit once.
                boolean z = false;
                for (int i = 0; i < 3; i++) {
                    if (AppSettings2.levels[i] != ((int[]) levelState.element)[i]) {
                        AppSettings2.levels[i] = ((int[]) levelState.element)[i];
                        z = true;
                    }
                }
                // With no device the new values are still stored in AppSettings2.levels, but no
                // commit is sent.
                if (z && AppSettings.getDevice() != null) {
                    DeviceProtocol.commitLevels();
                }
                dialogFragmentBase.dismiss();
                return;
            default:
                // Sends the stored levels again, dropping the preview, before closing
                NullChecks.checkParameter("$mTempLevel", levelState);
                NullChecks.checkParameter("$midi", deviceProtocol);
                NullChecks.checkParameter("this$0", dialogFragmentBase);
                // The loop is fixed at three slots, so the temp array must have at least three
                // elements.
                for (int i2 = 0; i2 < 3; i2++) {
                    int i3 = AppSettings2.levels[i2];
                    int[] iArr = (int[]) levelState.element;
                    // A slot the preview never changed is skipped, and the stored value i3 is sent
                    // rather than the temp value. For example, stored 73 and previewed 80 send
                    // sendLevel(1, 73).
                    if (i3 != iArr[i2] && AppSettings.getDevice() != null) {
                        DeviceProtocol.sendLevel(i2, i3);
                    }
                }
                dialogFragmentBase.dismiss();
                return;
        }
    }
}
