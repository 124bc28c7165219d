/*
 * One View.OnClickListener serves several dialogs, and $actionType decides what first and second
 * hold and what a click does. Value 0 closes the BLE device dialog only once a device is chosen.
 * Values 1 and 2 switch the active sound preset on the device. Value 3 posts a fragment result for
 * a progress dialog, 4 starts a table read from the backup dialog, and any other value stores a
 * chosen Gs value. The branches share static state in AppSettings and AppSettings2, talk to the
 * device through DeviceProtocol and AppSettings send/receive, and report failures with a
 * MessageDialogFragment.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import app.equalizer.MessageDialogFragment;
import app.equalizer.PresetPickerDialog;
import app.equalizer.ProgressDialogFragment;
import app.equalizer.SimplePresetDialog;

import app.ui.dialog.BackupDialogFragment;
import app.ui.dialog.BeatPickerFragment;

import app.home.ui.PresetColorViewModel;
import app.settings.device.KeyboardViewModel;

import device.protocol.DeviceProtocol;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentKt;
import androidx.preference.PreferenceManager;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import common.DefaultsKt;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Each branch casts first and second to the types it expects, so the creator must pass objects
     * that match the action type.
     */
    public final int $actionType;
    public final Object first;
    public final Object second;

    public SettingsClickListener(Object first, int actionType, Object second) {
        $actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;

        switch($actionType) {
            case 0: {
                BleDeviceDialog deviceDialog = (BleDeviceDialog)first;
                A1.h_2.f("this$0", deviceDialog);
                AlertDialog alert = (AlertDialog)second;
                // With no device chosen the dialog stays open and a short Snackbar is shown on its
                // window. If the window is null, nothing is shown.
                if (deviceDialog.hasSelectedDevice) {
                    alert.dismiss();
                } else {
                    Window window = alert.getWindow();
                    if (window != null) {
                        Snackbar.make(window.getDecorView(), 2131820761, Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                PresetPickerDialog pickerDialog = (PresetPickerDialog)second;
                A1.h_2.f("this$0", pickerDialog);
                int preset = 0;
                boolean succeeded = false;
                RadioGroup group;

                // Walks presets 0 through 15 and sends a request for each one the checked radio id
                // selects. For id 3 only preset 3 is sent; for id 16 all sixteen are sent in
                // order. The labeled break ends the walk at the first preset whose reply never
                // arrives, leaving succeeded false.
                presets:
                while(true) {
                    group = (RadioGroup)first;
                    if (preset >= 16) {
                        break;
                    }

                    // id 16 applies the request to every preset
                    if (group.getCheckedRadioButtonId() == 16 || preset == group.getCheckedRadioButtonId()) {
                        AppSettings settings = AppSettings.instance;
                        // Without a connected device nothing is sent for this preset, and
                        // succeeded keeps its earlier value, which is false if no request has
                        // succeeded yet.
                        if (AppSettings.getDevice() != null) {
                            // Bytes 6 to 10 carry the request after the header written by
                            // fillFrameHeader. The preset number is narrowed to a byte in
                            // frame[9].
                            byte[] frame = new byte[32];
                            DeviceProtocol.fillFrameHeader(frame);
                            frame[6] = 106;
                            frame[7] = 4;
                            frame[8] = 1;
                            frame[9] = (byte)preset;
                            frame[10] = -9;
                            settings.send(11, frame);
                            int attempt = 0;

                            // wait up to 100 * 10 ms for the acknowledgement
                            while(true) {
                                if (attempt < 100) {
                                    try {
                                        Thread.sleep(10L);
                                    } catch (InterruptedException ignored) {
                                    }

                                    android.util.Pair<Integer, byte[]> response = AppSettings.receive();
                                    int received = ((Number)response.first).intValue();
                                    byte[] reply = (byte[])response.second;
                                    // A poll counts as the reply only when receive reports a
                                    // nonzero first value, bytes 6 and 7 echo the request and byte
                                    // 8 is 2 instead of the request's 1. Anything else uses up one
                                    // attempt.
                                    if (received == 0 || reply[6] != 106 || reply[7] != 4 || reply[8] != 2) {
                                        ++attempt;
                                        continue;
                                    }

                                    succeeded = true;
                                } else {
                                    succeeded = false;
                                }

                                if (!succeeded) {
                                    break presets;
                                }

                                break;
                            }
                        }
                    }

                    ++preset;
                }

                if (succeeded) {
                    // For a single preset, the local soundPreset changes only if it differs. The
                    // old preset is recolored with one color resource and the new one with
                    // another. For id 16 the local preset is left as it is.
                    if (group.getCheckedRadioButtonId() != 16) {
                        SoundData soundData = AppSettings2.soundData;
                        if (soundData.soundPreset != (byte)group.getCheckedRadioButtonId()) {
                            L.e stateHolder = pickerDialog.stateHolder;
                            ((PresetColorViewModel)stateHolder.getValue()).setPresetColor(soundData.soundPreset, 2131034161);
                            soundData.soundPreset = (byte)group.getCheckedRadioButtonId();
                            ((PresetColorViewModel)stateHolder.getValue()).setPresetColor(soundData.soundPreset, 2131034158);
                        }
                    }

                    // After the switch, settings are read back in a fixed chain in which each read
                    // runs only if the previous one returned true. succeeded ends true only if all
                    // five reads return true; the result of checkFlagB is not used.
                    DeviceProtocol.checkFlagB(AppSettings2.soundData.soundPreset);
                    succeeded = false;
                    if (DeviceProtocol.readSettingsA()) {
                        if (DeviceProtocol.readParamsA()) {
                            if (DeviceProtocol.readSettingsB()) {
                                if (DeviceProtocol.readSettingsC()) {
                                    succeeded = DeviceProtocol.readValueFlag();
                                }
                            }
                        }
                    }
                }

                // Every failure shows the same message dialog with an empty title: a missing
                // reply, no device, no radio id matching a preset, or a failed read-back.
                if (!succeeded) {
                    String message = pickerDialog.getString(2131820607);
                    A1.h_2.e("getString(...)", message);
                    MessageDialogFragment messageDialog = new MessageDialogFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("TitleKey", "");
                    arguments.putString("MessageKey", message);
                    messageDialog.setArguments(arguments);
                    messageDialog.show(pickerDialog.requireActivity().getSupportFragmentManager(), "");
                }

                // The picker is dismissed in every case. Only on success is presetResetRequestKey
                // posted, carrying the computed reset flag under bundleKey.
                pickerDialog.dismiss();
                if (succeeded) {
                    Integer presetParam = pickerDialog.param1;
                    boolean reset;
                    // reset is true when presetParam is 0 and dual is 1, or when presetParam
                    // is null or non-zero and dual is 0.
                    if (presetParam != null && presetParam.intValue() == 0) {
                        if (AppSettings2.soundData.dual == 1) {
                            reset = true;
                        } else {
                            reset = false;
                        }
                    } else {
                        reset = false;
                        if (AppSettings2.soundData.dual == 0) {
                            reset = true;
                        }
                    }

                    FragmentKt.setFragmentResult(pickerDialog, "presetResetRequestKey", androidx.core.os.BundleKt.bundleOf(new Pair("bundleKey", reset)));
                }
                break;
            }
            case 2: {
                SimplePresetDialog presetDialog = (SimplePresetDialog)second;
                A1.h_2.f("this$0", presetDialog);
                BluetoothDevice device = AppSettings.getDevice();
                RadioGroup group = (RadioGroup)first;
                boolean applied;
                // Single-request variant: checkFlagA performs the switch in one call and its
                // boolean decides success. Without a device the click counts as a failure.
                if (device != null) {
                    applied = DeviceProtocol.checkFlagA((byte)group.getCheckedRadioButtonId());
                } else {
                    applied = false;
                }

                // On success the local preset and its colors change as in the multi-preset branch;
                // on failure the shared error dialog is shown. In both cases the dialog closes
                // afterwards.
                if (applied) {
                    SoundData soundData = AppSettings2.soundData;
                    if (soundData.soundPreset != (byte)group.getCheckedRadioButtonId()) {
                        L.e stateHolder = presetDialog.stateHolder;
                        ((PresetColorViewModel)stateHolder.getValue()).setPresetColor(soundData.soundPreset, 2131034161);
                        soundData.soundPreset = (byte)group.getCheckedRadioButtonId();
                        ((PresetColorViewModel)stateHolder.getValue()).setPresetColor(soundData.soundPreset, 2131034158);
                    }
                } else {
                    String message = presetDialog.getString(2131820607);
                    A1.h_2.e("getString(...)", message);
                    MessageDialogFragment messageDialog = new MessageDialogFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("TitleKey", "");
                    arguments.putString("MessageKey", message);
                    messageDialog.setArguments(arguments);
                    messageDialog.show(presetDialog.requireActivity().getSupportFragmentManager(), "");
                }

                presetDialog.dismiss();
                break;
            }
            case 3: {
                ProgressDialogFragment progressDialog = (ProgressDialogFragment)second;
                A1.h_2.f("this$0", progressDialog);
                String requestKey = (String)first;
                // A null request key posts nothing. Otherwise an empty Bundle is posted under that
                // key, so the result carries no data beyond the fact that it arrived.
                if (requestKey != null) {
                    DefaultsKt.setFragmentResult(progressDialog, requestKey, new Bundle(0));
                }
                break;
            }
            case 4: {
                BackupDialogFragment backupDialog = (BackupDialogFragment)first;
                A1.h_2.f("this$0", backupDialog);
                Ref.BooleanRef autoStart = (Ref.BooleanRef)second;
                A1.h_2.f("$autoStart", autoStart);
                // Runs only with a connected device and currentMode 2. Setting mode 1
                // afterwards keeps a repeat click from reading again. The result goes out only if
                // autoStart.element is set.
                if (AppSettings.getDevice() != null && AppSettings2.calibrationState == 2) {
                    DeviceProtocol.readTableFor(2);
                    AppSettings2.calibrationState = 1;
                    if (autoStart.element) {
                        FragmentKt.setFragmentResult(backupDialog, "CalibrationRequestKey", androidx.core.os.BundleKt.bundleOf(new Pair("Result", "Yes")));
                    }
                }

                // The dialog closes whether or not the read ran.
                backupDialog.dismiss();
                break;
            }
            default: {
                // The IntRef in first carries the selection made while the picker was open.
                Ref.IntRef selection = (Ref.IntRef)first;
                A1.h_2.f("$mTemp", selection);
                BeatPickerFragment beatPicker = (BeatPickerFragment)second;
                A1.h_2.f("this$0", beatPicker);
                int currentGs = AppSettings2.gs;
                int selectedGs = selection.element;
                // Only a changed value is stored, in three places: AppSettings2.gs, the default
                // SharedPreferences under Gs (apply writes asynchronously), and the view model's
                // mutableValue4, which observers see. Choosing the current value just closes the
                // picker.
                if (currentGs != selectedGs) {
                    AppSettings2.gs = selectedGs;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(beatPicker.requireContext()).edit();
                    editor.putInt("Gs", selection.element);
                    editor.apply();
                    KeyboardViewModel viewModel = (KeyboardViewModel)beatPicker.viewModel.getValue();
                    Integer gs = AppSettings2.gs;
                    viewModel.mutableValue4.setValue(gs);
                }

                beatPicker.dismiss();
            }
        }

    }
}
