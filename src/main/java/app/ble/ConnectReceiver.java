/*
 * Dispatches local broadcasts to one screen or dialog, and kind decides how the untyped target is
 * cast and handled. On a screen, a Connect extra of true with a stored device starts a handshake:
 * retry the version read, disconnect firmware below 0.31, read the status byte, then branch on
 * AppSettings2.calibrationState. That branch posts a delayed runnable and then shows a keyboard or
 * backup dialog, or resumes polling. On the keyboard and backup dialogs, a false Connect extra
 * raises a non-cancelable alert. Kinds 4 and 7 copy the Key extra into a seek bar, and kind 5 only
 * runs its target.
 */
package app.ble;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import device.protocol.DeviceProtocol;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.BackupDialogFragment;
import app.keyboard.KeyboardFragment;
import app.settings.device.DialogClickListener;
import app.settings.device.KeyboardDialogFragment;
import app.ui.list.DismissBleRunnable;
import app.ui.list.PollStatusRunnable;
import app.home.ui.BleDialogRunnable;
import metronome.BleDialogDismisser;
import metronome.BleSyncTask;
import app.recorder.BleStopRunnable;
import app.recorder.PollTask;
import app.tuning.TuningFragment;
import app.settings.device.BleTagRunnable;
import jp.co.ralrovia.adsilent2.ui.demo.DemoFragment;
import jp.co.ralrovia.adsilent2.ui.home.HomeFragment;
import jp.co.ralrovia.adsilent2.ui.metronome.MetronomeFragment;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment;
import app.util.NullChecks;
import app.dialog.AlertBuilder;
import app.dialog.DialogFragmentBase;

public final class ConnectReceiver extends BroadcastReceiver {
    /**
     * 0 BleDeviceDialog, 1 BackupDialogFragment, 2 DemoFragment, 3 HomeFragment, 4
     * KeyboardFragment, 5 Runnable, 6 MetronomeFragment, 7 TuningFragment, 8 RecFragment, 9
     * KeyboardDialogFragment; any other value is treated as SettingsFragment.
     */
    public final int kind;
    /**
     * The object the broadcast acts on. onReceive casts it to the class that kind names, so a
     * mismatched pair fails with a ClassCastException the first time that branch casts it.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; nothing ties target to kind until a broadcast arrives.
     */
    public ConnectReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch reads only the extras it needs. A missing Connect extra counts as false and is
     * handled as a disconnect, and a missing Key extra reads as -1, which every branch ignores.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Copied into locals once so that every branch below works on the same pair.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                // A connect marks the device dialog as having a selected device, and a disconnect
                // also clears selectedDevice. Either way the adapter is told to redraw its list,
                // and the options menu is not refreshed on this path.
                if (intent.getBooleanExtra("Connect", false)) {
                    ((BleDeviceDialog) obj).hasSelectedDevice = true;
                    ((BleDeviceDialog) obj).getClass();
                    ((BleDeviceDialog) obj).deviceAdapter.notifyDataSetChanged();
                    return;
                } else {
                    ((BleDeviceDialog) obj).hasSelectedDevice = false;
                    ((BleDeviceDialog) obj).selectedDevice = null;
                    ((BleDeviceDialog) obj).deviceAdapter.notifyDataSetChanged();
                    ((BleDeviceDialog) obj).getClass();
                    return;
                }
            case 1:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                // Fires only on a disconnect, and only while the stored mode is 2. The mode is
                // whatever AppSettings2.calibrationState last held; it is not read from the device here.
                if (!intent.getBooleanExtra("Connect", false) && AppSettings2.calibrationState == 2) {
                    // Runs only on the disconnect-in-mode-2 path above; in any other case only the
                    // menu refresh below happens.
                    AlertBuilder alertBuilder = new AlertBuilder(((BackupDialogFragment) obj).requireContext(), 2131886397);
                    alertBuilder.setTitle(2131820771);
                    String message = ((BackupDialogFragment) obj).getString(2131820594);
                    alertBuilder.setMessage(message);
                    // The fully qualified name selects app.ble.DialogClickListener, not the
                    // imported app.settings.device one that case 9 uses; it receives this dialog
                    // and the value 1.
                    alertBuilder.setPositiveButton(2131820678, new app.ble.DialogClickListener((BackupDialogFragment) obj, 1));
                    alertBuilder.setCancelable(false);
                    alertBuilder.show();
                }
                // Runs on connect and disconnect alike, so the menu is rebuilt for either state.
                // getActivity() returns null once the fragment is detached, and then the refresh
                // is skipped.
                Activity g = ((BackupDialogFragment) obj).getActivity();
                if (g != null) {
                    g.invalidateOptionsMenu();
                    return;
                }
                return;
            case 2:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                // Both conditions are needed. A disconnect, or a connect with no stored device,
                // goes straight to the menu refresh at the end of the case.
                if (intent.getBooleanExtra("Connect", false) && AppSettings.getDevice() != null) {
                    // Removes any pending post of the status poll from the fragment's handler so
                    // it does not run during the reads. Only mode 1 posts it again, so after a
                    // failed read, old firmware, or mode 0 or 2, polling stays stopped.
                    PollStatusRunnable pollStatusRunnable = ((DemoFragment) obj).updateTask;
                    if (pollStatusRunnable != null) {
                        Handler handler = ((DemoFragment) obj).handler;
                        if (handler != null) {
                            handler.removeCallbacks(pollStatusRunnable);
                        }
                    }
                    // Up to two attempts to read the version
                    int i2 = 0;
                    while (i2 < 2 && !DeviceProtocol.readVersionString()) {
                        i2++;
                    }
                    // i2 counts failed reads. A success on the first try leaves 0 and a failure
                    // followed by a success leaves 1, and both go on. Two failures leave 2, and
                    // the handshake is skipped.
                    if (i2 < 2) {
                        // The cutoff is compared with AppSettings2.firmwareVersion right after a
                        // successful version read. A value such as 0.30 disconnects the device and
                        // returns at once, so this path never reaches invalidateOptionsMenu.
                        if (AppSettings2.firmwareVersion < 0.31d) {
                            AppSettings.disconnect();
                            return;
                        }
                        // If the status byte cannot be read, no mode branch runs. A
                        // calibrationState other than 0, 1 or 2 also falls through, and only the
                        // menu is refreshed.
                        if (DeviceProtocol.readStatusByte()) {
                            int mode = AppSettings2.calibrationState;
                            if (mode == 0) {
                                // DismissBleRunnable is given the same mode number, 0, 1 or 2, and
                                // runs 100 ms later on the main looper, after the dialog work that
                                // follows has already been done on this call.
                                new Handler(Looper.getMainLooper()).postDelayed(new DismissBleRunnable((DemoFragment) obj, 0), 100L);
                                // A new fragment is built every time, but it is shown only if no
                                // DialogFragment tagged InitTag holds a non-null dialog. This
                                // stops repeated connect broadcasts from stacking copies.
                                KeyboardDialogFragment keyboardDialogFragment = new KeyboardDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("param1", "");
                                bundle.putString("param2", "");
                                keyboardDialogFragment.setArguments(bundle);
                                // A fragment under InitTag that is not a DialogFragment counts as
                                // absent, and so does one whose getDialog() is null.
                                Fragment existing = ((DemoFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("InitTag");
                                DialogFragment dialogFragmentBase = existing instanceof DialogFragment ? (DialogFragment) existing : null;
                                if ((dialogFragmentBase != null ? dialogFragmentBase.getDialog() : null) == null) {
                                    keyboardDialogFragment.show(((DemoFragment) obj).requireActivity().getSupportFragmentManager(), "InitTag");
                                }
                            } else if (mode == 1) {
                                new Handler(Looper.getMainLooper()).postDelayed(new DismissBleRunnable((DemoFragment) obj, 1), 100L);
                                // Posts the same status poll that was removed above, to run as
                                // soon as the handler is free. If the task or the handler is null,
                                // polling is not resumed.
                                PollStatusRunnable pollStatusRunnable2 = ((DemoFragment) obj).updateTask;
                                if (pollStatusRunnable2 != null) {
                                    Handler handler2 = ((DemoFragment) obj).handler;
                                    if (handler2 != null) {
                                        handler2.post(pollStatusRunnable2);
                                    }
                                }
                            } else if (mode == 2) {
                                new Handler(Looper.getMainLooper()).postDelayed(new DismissBleRunnable((DemoFragment) obj, 2), 100L);
                                // Mirrors mode 0 with BackupDialogFragment and the CalibrationTag
                                // tag. Each tag is checked on its own, so an open keyboard dialog
                                // does not block a backup dialog.
                                BackupDialogFragment backupDialogFragment = new BackupDialogFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("param1", "");
                                bundle2.putString("param2", "");
                                backupDialogFragment.setArguments(bundle2);
                                Fragment existing2 = ((DemoFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("CalibrationTag");
                                DialogFragment dialogFragmentBase2 = existing2 instanceof DialogFragment ? (DialogFragment) existing2 : null;
                                if ((dialogFragmentBase2 != null ? dialogFragmentBase2.getDialog() : null) == null) {
                                    backupDialogFragment.show(((DemoFragment) obj).requireActivity().getSupportFragmentManager(), "CalibrationTag");
                                }
                            }
                        }
                    }
                }
                // Reached after disconnects, a missing device, failed reads, an unreadable status
                // or an unhandled mode, but not after the old-firmware return.
                Activity g2 = ((DemoFragment) obj).getActivity();
                if (g2 != null) {
                    g2.invalidateOptionsMenu();
                    return;
                }
                return;
            case 3:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                // Connect and disconnect are both logged under the BLE tag. The device check sits
                // inside the connect branch, so a connect without a stored device only logs and
                // refreshes the menu.
                if (intent.getBooleanExtra("Connect", false)) {
                    Log.d("BLE", "Connect");
                    // Unlike the other screens, no pending task is cancelled before the reads. In
                    // mode 1, polling starts through syncDeviceState(true) instead of a posted
                    // runnable.
                    if (AppSettings.getDevice() != null) {
                        // Same two-attempt count as on the other screens: a final value of 2 means
                        // both reads failed.
                        int i3 = 0;
                        while (i3 < 2 && !DeviceProtocol.readVersionString()) {
                            i3++;
                        }
                        if (i3 < 2) {
                            // Same 0.31 cutoff and early return as the other screens, so the menu
                            // refresh below is skipped on this path too.
                            if (AppSettings2.firmwareVersion < 0.31d) {
                                AppSettings.disconnect();
                                return;
                            }
                            if (DeviceProtocol.readStatusByte()) {
                                int mode = AppSettings2.calibrationState;
                                if (mode == 0) {
                                    // BleDialogRunnable numbers the modes from 1, so modes 0, 1
                                    // and 2 post 1, 2 and 3; the other screens' runnables take the
                                    // mode number unchanged.
                                    new Handler(Looper.getMainLooper()).postDelayed(new BleDialogRunnable(1, (HomeFragment) obj), 100L);
                                    KeyboardDialogFragment keyboardDialogFragment = new KeyboardDialogFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("param1", "");
                                    bundle.putString("param2", "");
                                    keyboardDialogFragment.setArguments(bundle);
                                    // The same InitTag lookup as on the Demo screen, in this
                                    // fragment's activity manager, keeps a second keyboard dialog
                                    // from opening.
                                    Fragment existing = ((HomeFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("InitTag");
                                    DialogFragment dialogFragmentBase = existing instanceof DialogFragment ? (DialogFragment) existing : null;
                                    if ((dialogFragmentBase != null ? dialogFragmentBase.getDialog() : null) == null) {
                                        keyboardDialogFragment.show(((HomeFragment) obj).requireActivity().getSupportFragmentManager(), "InitTag");
                                    }
                                } else if (mode == 1) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new BleDialogRunnable(2, (HomeFragment) obj), 100L);
                                    ((HomeFragment) obj).syncDeviceState(true);
                                } else if (mode == 2) {
                                    // Mode 2 again builds the backup dialog and shows it only when
                                    // no live CalibrationTag dialog exists.
                                    new Handler(Looper.getMainLooper()).postDelayed(new BleDialogRunnable(3, (HomeFragment) obj), 100L);
                                    BackupDialogFragment backupDialogFragment = new BackupDialogFragment();
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("param1", "");
                                    bundle2.putString("param2", "");
                                    backupDialogFragment.setArguments(bundle2);
                                    Fragment existing2 = ((HomeFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("CalibrationTag");
                                    DialogFragment dialogFragmentBase2 = existing2 instanceof DialogFragment ? (DialogFragment) existing2 : null;
                                    if ((dialogFragmentBase2 != null ? dialogFragmentBase2.getDialog() : null) == null) {
                                        backupDialogFragment.show(((HomeFragment) obj).requireActivity().getSupportFragmentManager(), "CalibrationTag");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Log.d("BLE", "Disconnect");
                }
                // Runs after both the Connect and Disconnect logs unless the old-firmware return
                // was taken.
                Activity g3 = ((HomeFragment) obj).getActivity();
                if (g3 != null) {
                    g3.invalidateOptionsMenu();
                    return;
                }
                return;
            case 4:
                // Only the intent is checked; context is not used. A missing Key extra gives -1,
                // which leaves the seek bar untouched.
                NullChecks.checkNotNull(intent);
                int intExtra = intent.getIntExtra("Key", -1);
                if (intExtra != -1) {
                    // mKeySeekBar must be set before a key broadcast arrives. If it is still null,
                    // throwUninitialized is called, and if that call returns, throw null raises a
                    // NullPointerException, so execution never goes on with a null bar.
                    ProgressBar seekBar = ((KeyboardFragment) obj).mKeySeekBar;
                    if (seekBar == null) {
                        NullChecks.throwUninitialized("mKeySeekBar");
                        throw null;
                    }
                    // The key value goes to setProgress unchanged, and ProgressBar clamps it to
                    // the bar's range.
                    seekBar.setProgress(intExtra);
                    return;
                }
                return;
            // Ignores both the context and the intent and runs the target synchronously on the
            // thread that delivers the broadcast.
            case 5:
                ((Runnable) obj).run();
                return;
            case 6:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                if (intent.getBooleanExtra("Connect", false) && AppSettings.getDevice() != null) {
                    // The metronome's tickTask is taken off its handler before the reads and
                    // posted again only in mode 1, the same cycle as the Demo screen's poll.
                    BleSyncTask bleSyncTask = ((MetronomeFragment) obj).tickTask;
                    if (bleSyncTask != null) {
                        Handler handler3 = ((MetronomeFragment) obj).handler;
                        if (handler3 != null) {
                            handler3.removeCallbacks(bleSyncTask);
                        }
                    }
                    int i4 = 0;
                    // Up to two version reads, counted the same way as on the Demo screen.
                    while (i4 < 2 && !DeviceProtocol.readVersionString()) {
                        i4++;
                    }
                    if (i4 < 2) {
                        // Old firmware disconnects and returns here as well, skipping the menu
                        // refresh.
                        if (AppSettings2.firmwareVersion < 0.31d) {
                            AppSettings.disconnect();
                            return;
                        }
                        if (DeviceProtocol.readStatusByte()) {
                            int mode = AppSettings2.calibrationState;
                            if (mode == 0) {
                                // BleDialogDismisser takes the mode number 0, 1 or 2 unchanged and
                                // runs 100 ms later.
                                new Handler(Looper.getMainLooper()).postDelayed(new BleDialogDismisser((MetronomeFragment) obj, 0), 100L);
                                KeyboardDialogFragment keyboardDialogFragment = new KeyboardDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("param1", "");
                                bundle.putString("param2", "");
                                keyboardDialogFragment.setArguments(bundle);
                                Fragment existing = ((MetronomeFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("InitTag");
                                DialogFragment dialogFragmentBase = existing instanceof DialogFragment ? (DialogFragment) existing : null;
                                if ((dialogFragmentBase != null ? dialogFragmentBase.getDialog() : null) == null) {
                                    keyboardDialogFragment.show(((MetronomeFragment) obj).requireActivity().getSupportFragmentManager(), "InitTag");
                                }
                            } else if (mode == 1) {
                                // Mode 1 posts the dismisser and then puts tickTask back on the
                                // handler; a null task or handler leaves the metronome sync
                                // stopped.
                                new Handler(Looper.getMainLooper()).postDelayed(new BleDialogDismisser((MetronomeFragment) obj, 1), 100L);
                                BleSyncTask bleSyncTask2 = ((MetronomeFragment) obj).tickTask;
                                if (bleSyncTask2 != null) {
                                    Handler handler4 = ((MetronomeFragment) obj).handler;
                                    if (handler4 != null) {
                                        handler4.post(bleSyncTask2);
                                    }
                                }
                            } else if (mode == 2) {
                                // Same CalibrationTag check as the other screens before a new
                                // backup dialog is shown.
                                new Handler(Looper.getMainLooper()).postDelayed(new BleDialogDismisser((MetronomeFragment) obj, 2), 100L);
                                BackupDialogFragment backupDialogFragment = new BackupDialogFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("param1", "");
                                bundle2.putString("param2", "");
                                backupDialogFragment.setArguments(bundle2);
                                Fragment existing2 = ((MetronomeFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("CalibrationTag");
                                DialogFragment dialogFragmentBase2 = existing2 instanceof DialogFragment ? (DialogFragment) existing2 : null;
                                if ((dialogFragmentBase2 != null ? dialogFragmentBase2.getDialog() : null) == null) {
                                    backupDialogFragment.show(((MetronomeFragment) obj).requireActivity().getSupportFragmentManager(), "CalibrationTag");
                                }
                            }
                        }
                    }
                }
                // The menu is refreshed for connect and disconnect alike, on every path that does
                // not return early.
                Activity g4 = ((MetronomeFragment) obj).getActivity();
                if (g4 != null) {
                    g4.invalidateOptionsMenu();
                    return;
                }
                return;
            case 7:
                // The custom switch is checked before the intent, so Key broadcasts are ignored
                // while it is off. A null switch or seek bar ends the method the same way as in
                // case 4.
                CompoundButton customSwitch = ((TuningFragment) obj).customSwitch;
                if (customSwitch == null) {
                    NullChecks.throwUninitialized("mCustomSwitch");
                    throw null;
                }
                if (customSwitch.isChecked()) {
                    // Unlike case 4, the intent is checked only once the switch is on.
                    NullChecks.checkNotNull(intent);
                    int intExtra2 = intent.getIntExtra("Key", -1);
                    if (intExtra2 != -1) {
                        ProgressBar seekBar2 = ((TuningFragment) obj).keySeekBar;
                        if (seekBar2 == null) {
                            NullChecks.throwUninitialized("mKeySeekBar");
                            throw null;
                        }
                        // Runs only when the switch is on and Key is not -1; the value is passed
                        // unchanged, as in case 4.
                        seekBar2.setProgress(intExtra2);
                    }
                }
                return;
            case 8:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                if (intent.getBooleanExtra("Connect", false) && AppSettings.getDevice() != null) {
                    // progressUpdater goes through the same cycle on the fragment's handler:
                    // removed before the reads and posted again only in mode 1.
                    PollTask pollTask = ((RecFragment) obj).progressUpdater;
                    if (pollTask != null) {
                        Handler handler5 = ((RecFragment) obj).handler;
                        if (handler5 != null) {
                            handler5.removeCallbacks(pollTask);
                        }
                    }
                    int i5 = 0;
                    while (i5 < 2 && !DeviceProtocol.readVersionString()) {
                        i5++;
                    }
                    if (i5 < 2) {
                        // Same 0.31 cutoff: the device is disconnected and the menu is not
                        // refreshed.
                        if (AppSettings2.firmwareVersion < 0.31d) {
                            AppSettings.disconnect();
                            return;
                        }
                        if (DeviceProtocol.readStatusByte()) {
                            int mode = AppSettings2.calibrationState;
                            if (mode == 0) {
                                // BleStopRunnable also receives the mode as 0, 1 or 2 and runs 100
                                // ms later on the main looper.
                                new Handler(Looper.getMainLooper()).postDelayed(new BleStopRunnable((RecFragment) obj, 0), 100L);
                                KeyboardDialogFragment keyboardDialogFragment = new KeyboardDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("param1", "");
                                bundle.putString("param2", "");
                                keyboardDialogFragment.setArguments(bundle);
                                Fragment existing = ((RecFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("InitTag");
                                DialogFragment dialogFragmentBase = existing instanceof DialogFragment ? (DialogFragment) existing : null;
                                if ((dialogFragmentBase != null ? dialogFragmentBase.getDialog() : null) == null) {
                                    keyboardDialogFragment.show(((RecFragment) obj).requireActivity().getSupportFragmentManager(), "InitTag");
                                }
                            } else if (mode == 1) {
                                new Handler(Looper.getMainLooper()).postDelayed(new BleStopRunnable((RecFragment) obj, 1), 100L);
                                // Posts progressUpdater again only if both it and the handler
                                // exist.
                                PollTask pollTask2 = ((RecFragment) obj).progressUpdater;
                                if (pollTask2 != null) {
                                    Handler handler6 = ((RecFragment) obj).handler;
                                    if (handler6 != null) {
                                        handler6.post(pollTask2);
                                    }
                                }
                            } else if (mode == 2) {
                                // The backup dialog is shown only if no CalibrationTag dialog is
                                // live in this fragment's activity.
                                new Handler(Looper.getMainLooper()).postDelayed(new BleStopRunnable((RecFragment) obj, 2), 100L);
                                BackupDialogFragment backupDialogFragment = new BackupDialogFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("param1", "");
                                bundle2.putString("param2", "");
                                backupDialogFragment.setArguments(bundle2);
                                Fragment existing2 = ((RecFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("CalibrationTag");
                                DialogFragment dialogFragmentBase2 = existing2 instanceof DialogFragment ? (DialogFragment) existing2 : null;
                                if ((dialogFragmentBase2 != null ? dialogFragmentBase2.getDialog() : null) == null) {
                                    backupDialogFragment.show(((RecFragment) obj).requireActivity().getSupportFragmentManager(), "CalibrationTag");
                                }
                            }
                        }
                    }
                }
                // Reached on every path of this case except the old-firmware return.
                Activity g5 = ((RecFragment) obj).getActivity();
                if (g5 != null) {
                    g5.invalidateOptionsMenu();
                    return;
                }
                return;
            case 9:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                // Unlike case 1, every disconnect raises the alert, whatever calibrationState
                // holds, and a connect only refreshes the menu.
                if (!intent.getBooleanExtra("Connect", false)) {
                    AlertBuilder alertBuilder2 = new AlertBuilder(((KeyboardDialogFragment) obj).requireContext(), 2131886397);
                    alertBuilder2.setTitle(2131820771);
                    String message2 = ((KeyboardDialogFragment) obj).getString(2131820594);
                    alertBuilder2.setMessage(message2);
                    // This is the imported app.settings.device.DialogClickListener, given the
                    // keyboard dialog and the value 1.
                    alertBuilder2.setPositiveButton(2131820678, new DialogClickListener((KeyboardDialogFragment) obj, 1));
                    alertBuilder2.setCancelable(false);
                    alertBuilder2.show();
                }
                // The menu is refreshed whether or not the alert was shown.
                Activity g6 = ((KeyboardDialogFragment) obj).getActivity();
                if (g6 != null) {
                    g6.invalidateOptionsMenu();
                    return;
                }
                return;
            default:
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("intent", intent);
                // No pending task is cancelled here. Existing dialogs are looked up in the
                // activity's manager, as on the other screens.
                if (intent.getBooleanExtra("Connect", false) && AppSettings.getDevice() != null) {
                    // Same retry count: a final value of 2 means both version reads failed and
                    // nothing else runs.
                    int i6 = 0;
                    while (i6 < 2 && !DeviceProtocol.readVersionString()) {
                        i6++;
                    }
                    if (i6 < 2) {
                        // Same 0.31 cutoff and early return, skipping the menu refresh.
                        if (AppSettings2.firmwareVersion < 0.31d) {
                            AppSettings.disconnect();
                            return;
                        }
                        if (DeviceProtocol.readStatusByte()) {
                            int mode = AppSettings2.calibrationState;
                            if (mode == 0) {
                                // BleTagRunnable gets the mode 0, 1 or 2 as is, posted with the
                                // same 100 ms delay.
                                new Handler(Looper.getMainLooper()).postDelayed(new BleTagRunnable((SettingsFragment) obj, 0), 100L);
                                KeyboardDialogFragment keyboardDialogFragment = new KeyboardDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("param1", "");
                                bundle.putString("param2", "");
                                keyboardDialogFragment.setArguments(bundle);
                                Fragment existing = ((SettingsFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("InitTag");
                                DialogFragment dialogFragmentBase = existing instanceof DialogFragment ? (DialogFragment) existing : null;
                                if ((dialogFragmentBase != null ? dialogFragmentBase.getDialog() : null) == null) {
                                    keyboardDialogFragment.show(((SettingsFragment) obj).requireActivity().getSupportFragmentManager(), "InitTag");
                                }
                            } else if (mode == 1) {
                                // Mode 1 calls showProgressDialog right away, after posting the
                                // runnable, where the other screens resume a poll.
                                new Handler(Looper.getMainLooper()).postDelayed(new BleTagRunnable((SettingsFragment) obj, 1), 100L);
                                ((SettingsFragment) obj).showProgressDialog();
                            } else if (mode == 2) {
                                new Handler(Looper.getMainLooper()).postDelayed(new BleTagRunnable((SettingsFragment) obj, 2), 100L);
                                BackupDialogFragment backupDialogFragment = new BackupDialogFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("param1", "");
                                bundle2.putString("param2", "");
                                backupDialogFragment.setArguments(bundle2);
                                // The backup dialog is created and shown only when no live
                                // CalibrationTag dialog exists, as on every other screen.
                                Fragment existing2 = ((SettingsFragment) obj).requireActivity().getSupportFragmentManager().findFragmentByTag("CalibrationTag");
                                DialogFragment dialogFragmentBase2 = existing2 instanceof DialogFragment ? (DialogFragment) existing2 : null;
                                if ((dialogFragmentBase2 != null ? dialogFragmentBase2.getDialog() : null) == null) {
                                    backupDialogFragment.show(((SettingsFragment) obj).requireActivity().getSupportFragmentManager(), "CalibrationTag");
                                }
                            }
                        }
                    }
                }
                // Reached after disconnects, a missing device, failed reads or an unhandled mode,
                // but never after the old-firmware return.
                Activity g7 = ((SettingsFragment) obj).getActivity();
                if (g7 != null) {
                    g7.invalidateOptionsMenu();
                    return;
                }
                return;
        }
    }
}
