/*
 * Turns taps on the tuning screen's buttons into edits of the current tuning table and messages
 * over the device link, using one listener class whose constructor-given mode picks the action.
 * The level buttons nudge the owner's level seek bar and, while a device is connected, resend the
 * value stored for the selected key. Other modes open the file menu, send a mode command and
 * close, commit and close, recentre the selected key, or ask before resetting every key. The owner
 * fragment supplies the seek bar, table index and sender, and the global settings hold the tables
 * and the selected key.
 */
package app.tuning;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import device.protocol.DeviceProtocol;
import app.equalizer.ConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ble.AppSettings;
import app.ble.AppSettings2;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 and 1 step the level down and up, 2 opens the file menu, 3
     * and 4 finish the dialog, 5 recentres the level, and any other value asks to reset all keys.
     */
    public final int mode;
    public final TuningFragment owner;


    public ButtonClickListener(TuningFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        TuningFragment self = owner;
        switch (this.mode) {

            // An unset seek bar raises UninitializedPropertyAccessException rather than a plain
            // NullPointerException.
            case 0: {
                Intrinsics.checkNotNullParameter(self, "this$0");
                ProgressBar tmpBar4 = self.levelSeekBar;
                if (tmpBar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                    throw null;
                }
                // The bar drops by one step, but the device then gets whatever tuningTables holds
                // for the current table and selected key, not the bar's progress.
                tmpBar4.setProgress(tmpBar4.getProgress() - 1);
                if (AppSettings.getDevice() != null) {
                    int table = self.tableIndex;
                    int key = AppSettings2.selectedKey;
                    int level = AppSettings2.tuningTables[table][key];
                    DeviceProtocol deviceProtocol = self.midiSender;
                    // getClass() throws NullPointerException when midiSender is null, before the
                    // static send runs.
                    deviceProtocol.getClass();
                    DeviceProtocol.sendRgbColor(table, key, level, 0);
                }
                break;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(self, "this$0");
                ProgressBar tmpBar3 = self.levelSeekBar;
                if (tmpBar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                    throw null;
                }
                tmpBar3.setProgress(tmpBar3.getProgress() + 1);
                if (AppSettings.getDevice() != null) {
                    int table = self.tableIndex;
                    int key = AppSettings2.selectedKey;
                    int level = AppSettings2.tuningTables[table][key];
                    DeviceProtocol deviceProtocol2 = self.midiSender;
                    deviceProtocol2.getClass();
                    DeviceProtocol.sendRgbColor(table, key, level, 0);
                }
                break;
            }

            // Taps on the inflated menu's items go to MenuItemClickListener; setting it right
            // after show still comes before any item can be tapped.
            case 2: {
                Intrinsics.checkNotNullParameter(self, "this$0");
                PopupMenu tmpPopupMenu = new PopupMenu(self.getContext(), view);
                tmpPopupMenu.inflate(2131558403);
                tmpPopupMenu.show();
                tmpPopupMenu.setOnMenuItemClickListener(new MenuItemClickListener(self));
                break;
            }

            // The mode command is sent only with a connected device. When this table's custom mode
            // is 1, the device state is also verified and a failure shows a message, but the
            // dialog closes either way.
            case 3: {
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (AppSettings.getDevice() != null) {
                    DeviceProtocol deviceProtocol3 = self.midiSender;
                    int tableIndex = self.tableIndex;
                    deviceProtocol3.getClass();
                    DeviceProtocol.sendSetModeA(tableIndex);
                }

                int mode = AppSettings2.customModes[self.tableIndex];

                if (mode == 1 && AppSettings.getDevice() != null) {
                    DeviceProtocol deviceProtocol4 = self.midiSender;
                    int tableIndex = self.tableIndex;
                    deviceProtocol4.getClass();
                    if (!DeviceProtocol.verifyStateOk(tableIndex)) {
                        self.showMessage(2131820607);
                    }
                }

                self.dismiss();
                break;
            }

            // Unlike mode 3, this path commits the table before closing and sends no mode command
            // from here.
            case 4:
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.commitTable();
                self.dismiss();
                break;

            case 5: {
                Intrinsics.checkNotNullParameter(self, "this$0");
                ProgressBar tmpBar2 = self.levelSeekBar;
                if (tmpBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                    throw null;
                }
                // Progress 102 is the bar's centre: ResultListener sets progress to table value +
                // 102, so a value of 0 shows as 102 and -5 shows as 97. The bar is only written
                // when it differs.
                if (tmpBar2.getProgress() != 102) {
                    ProgressBar tmpBar = self.levelSeekBar;
                    if (tmpBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLevelSeekBar");
                        throw null;
                    }
                    tmpBar.setProgress(102);
                }
                if (AppSettings.getDevice() != null) {
                    int table = self.tableIndex;
                    int key = AppSettings2.selectedKey;
                    DeviceProtocol deviceProtocol5 = self.midiSender;
                    deviceProtocol5.getClass();
                    // The device is sent 0 for the selected key, matching the recentred bar.
                    DeviceProtocol.sendRgbColor(table, key, 0, 0);
                }
                break;
            }

            // Any other mode asks for confirmation; the reset itself is done by ResultListener
            // mode 0 once a "Yes" result arrives.
            default: {
                Intrinsics.checkNotNullParameter(self, "this$0");

                String string = self.getString(2131820573);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string);

                String string2 = self.getString(2131820711);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string2);

                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();

                Bundle bundle = new Bundle();
                bundle.putString("TitleKey", string);
                bundle.putString("MessageKey", string2);
                bundle.putString("RequestKey", "TuningCurveKeysResetKey");
                confirmDialogFragment.setArguments(bundle);

                confirmDialogFragment.show(
                        self.getParentFragmentManager(),
                        "");

                // The request key here must match the one put in the bundle above. Tying the
                // listener to the view lifecycle removes it when the fragment's view is destroyed.
                self.getParentFragmentManager().setFragmentResultListener(
                        "TuningCurveKeysResetKey",
                        self.getViewLifecycleOwner(),
                        new ResultListener(self, 0));
                break;
            }
        }
    }
}
