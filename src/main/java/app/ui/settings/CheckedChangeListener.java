/*
 * Handles checked-state changes for two settings toggles, chosen by mode, with target as the
 * screen that owns the toggle. Mode 1 switches a level between 64 and 0 in a level dialog, stores
 * it in the shared sound settings, mirrors it on the dialog's seek bar and label, and sends it.
 * Any mode other than 0 or 1 turns a custom tuning table on or off in a tuning fragment, updates
 * shared tuning state, redraws the curve, and sends the change when a device is connected.
 */
package app.ui.settings;

import kotlin.coroutines.EmptyCoroutineContext;
import app.internal.NullChecks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.ble.AppSettings;
import app.ble.AppSettings2;

import app.equalizer.MessageDialogFragment2;
import app.equalizer.LevelSettingsDialog;

import app.tuning.TuningCurveRefresher;
import app.tuning.TuningFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import device.protocol.DeviceProtocol;

import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.pianoSettings.TuningCurveCustomView;
import app.common.CommonUtils;
import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
     public final int mode;
     /**
      * Cast on each event to the type the mode expects: the level dialog for mode 1, and the
      * tuning fragment for any other mode except 0.
      */
     public final Object target;

     public CheckedChangeListener(int mode, Object target) {
          this.mode = mode;
          this.target = target;
     }

     @Override
     public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
          switch (this.mode) {
               case 0:
                    // Mode 0 was Material Chip's own relay to its private listener field; the real
                    // Chip does that itself and the app creates only modes 1 and 2.
                    break;
               case 1:
                    LevelSettingsDialog levelSettingsDialog = (LevelSettingsDialog) this.target;
                    NullChecks.checkParameter("this$0", levelSettingsDialog);
                    // Checked maps to level 64 and unchecked to 0; the same value drives the
                    // stored setting, the seek bar, the label and the byte that is sent.
                    int level = z ? 64 : 0;
                    Integer num = levelSettingsDialog.mode;
                    // Dialog modes 0 and 1 both write the upper fixed velocity, and mode 2 writes
                    // the lower one. A null or any other dialog mode stores nothing, but the
                    // controls are still updated and the level is still sent.
                    if (num == null || num.intValue() != 0) {
                         Integer num2 = levelSettingsDialog.mode;
                         if (num2 == null || num2.intValue() != 1) {
                              Integer num3 = levelSettingsDialog.mode;
                              if (num3 != null && num3.intValue() == 2) {
                                   AppSettings2.soundData.fixedVelocityLo = (byte) level;
                              }
                         } else {
                              AppSettings2.soundData.fixedVelocityUp = (byte) level;
                         }
                    } else {
                         AppSettings2.soundData.fixedVelocityUp = (byte) level;
                    }
                    ProgressBar progressBar = levelSettingsDialog.levelSeekBar;
                    // The views must be bound before the toggle fires; an unbound view throws
                    // through the uninitialized-property helper, and the throw null only marks the
                    // branch as not returning.
                    if (progressBar == null) {
                         NullChecks.throwUninitialized("levelSeekBar");
                         throw null;
                    }
                    progressBar.setProgress(level);
                    TextView textView = levelSettingsDialog.levelValueText;
                    if (textView == null) {
                         NullChecks.throwUninitialized("levelValueText");
                         throw null;
                    }
                    textView.setText(String.valueOf(level));
                    // Controls are enabled or disabled from the new level and the checked flag
                    // before the level byte is sent.
                    levelSettingsDialog.setControlsEnabled(level, z);
                    levelSettingsDialog.sendLevel((byte) level);
                    break;
               default:
                    TuningFragment tuningFragment = (TuningFragment) this.target;
                    NullChecks.checkParameter("this$0", tuningFragment);
                    // Only user presses act here; checked changes made from code leave the
                    // settings, the screen and the device untouched.
                    if (compoundButton.isPressed()) {
                         DeviceProtocol dispatcher = tuningFragment.midiSender;
                         if (z) {
                              // The current table is marked as custom in shared state before
                              // anything is sent, so the stored mode follows the toggle even when
                              // no device is connected.
                              AppSettings2.customModes[tuningFragment.tableIndex] = 1;
                              tuningFragment.setControlsEnabled(true);
                              if (AppSettings.getDevice() != null) {
                                   int i2 = tuningFragment.tableIndex;
                                   dispatcher.getClass();
                                   // The dialog and the background refresh run only when this call
                                   // returns true; a false result does nothing further in this
                                   // branch.
                                   if (DeviceProtocol.setParameterAndVerify(i2, 1)) {

                                        MessageDialogFragment2 singleCommandDialog = new MessageDialogFragment2();
                                        Bundle bundle = new Bundle();
                                        // The dialog takes its text from the Message argument,
                                        // which is set before the dialog is shown.
                                        bundle.putString("Message", tuningFragment.m(R.string.ble_transfer_dialog_body));
                                        singleCommandDialog.setArguments(bundle);
                                        Dialog dialog = singleCommandDialog.getDialog();
                                        if (dialog != null) {
                                             dialog.setCanceledOnTouchOutside(true);
                                        }
                                        singleCommandDialog.show(tuningFragment.requireActivity().getSupportFragmentManager(), "");
                                        Job job = JobKt.Job(null);
                                        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                                        // The refresher runs on the main dispatcher inside a new
                                        // standalone job and is handed the open dialog along with
                                        // the fragment.
                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TuningCurveRefresher(tuningFragment, singleCommandDialog));
                                   }
                              } else {
                                   ProgressBar progressBar2 = tuningFragment.levelSeekBar;
                                   if (progressBar2 == null) {
                                        NullChecks.throwUninitialized("mLevelSeekBar");
                                        throw null;
                                   }
                                   // With no device connected, the screen refreshes from stored
                                   // data. The seek bar shows the selected key's table value
                                   // offset by 102, so a value of -5 gives progress 97. The graph
                                   // is then pointed at this table and redrawn.
                                   progressBar2.setProgress(AppSettings2.tuningTables[tuningFragment.tableIndex][AppSettings2.selectedKey] + 102);
                                   TuningCurveCustomView tuningCurveCustomView = tuningFragment.graphView;
                                   if (tuningCurveCustomView == null) {
                                        NullChecks.throwUninitialized("mGraphView");
                                        throw null;
                                   }
                                   tuningCurveCustomView.setTableNumber(tuningFragment.tableIndex);
                                   View view = tuningFragment.graphView;
                                   if (view == null) {
                                        NullChecks.throwUninitialized("mGraphView");
                                        throw null;
                                   }
                                   view.invalidate();
                              }
                         } else {

                              AppSettings2.customModes[tuningFragment.tableIndex] = 0;
                              // Turning the table off resets all 88 of its entries to 0, so the
                              // seek bar update that follows always sets 102.
                              for (int i3 = 0; i3 < 88; i3++) {
                                   AppSettings2.tuningTables[tuningFragment.tableIndex][i3] = 0;
                              }
                              ProgressBar progressBar3 = tuningFragment.levelSeekBar;
                              if (progressBar3 == null) {
                                   NullChecks.throwUninitialized("mLevelSeekBar");
                                   throw null;
                              }
                              progressBar3.setProgress(AppSettings2.tuningTables[tuningFragment.tableIndex][AppSettings2.selectedKey] + 102);
                              tuningFragment.setControlsEnabled(false);
                              TuningCurveCustomView tuningCurveCustomView2 = tuningFragment.graphView;
                              if (tuningCurveCustomView2 == null) {
                                   NullChecks.throwUninitialized("mGraphView");
                                   throw null;
                              }
                              tuningCurveCustomView2.setTableNumber(tuningFragment.tableIndex);
                              View view2 = tuningFragment.graphView;
                              if (view2 == null) {
                                   NullChecks.throwUninitialized("mGraphView");
                                   throw null;
                              }
                              view2.invalidate();
                              // The table is reset locally first; the device is sent mode 0 only
                              // when one is connected, and the result of that call is not checked
                              // here.
                              if (AppSettings.getDevice() != null) {
                                   int i4 = tuningFragment.tableIndex;
                                   dispatcher.getClass();
                                   DeviceProtocol.setParameterAndVerify(i4, 0);
                              }
                         }
                    }
                    break;
          }
     }
}
