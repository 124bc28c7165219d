/*
 * Handles three click actions chosen by an integer code. Codes 0 and 1 set a level slider to 0.
 * They then either send the stored type and level pair to the connected device or pass the click
 * on to the paired button, depending on whether the stored effect or reverb type is 1. Code 2 is
 * set only by the dialog constructor and steps a two-state calibration flow kept in
 * AppSettings2.calibrationState. From state 1 it moves to 2 once a table read succeeds. From state
 * 2 it reads again, returns to 1, may post a result, and calls S on the dialog.
 */
package app.equalizer;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ui.dialog.BackupDialogFragment;
import app.ui.dialog.NoOpClickListener;
import device.protocol.DeviceProtocol;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds either the SeekBar or the BackupDialogFragment, depending on which constructor ran;
     * onClick casts it back according to action, so the action code and the stored object type
     * must agree.
     */
    public final Object fragment;
    /**
     * Holds the DeviceProtocol for actions 0 and 1, or the Ref.BooleanRef flag for action 2; only
     * the action 2 branch reads it.
     */
    public final Object autoStart;
    public final TextView button;

    public ActionClickListener(SeekBar slider, DeviceProtocol midi, TextView button, int action) {
        this.action = action;
        this.fragment = slider;
        this.autoStart = midi;
        this.button = button;
    }

    /**
     * Fixes the action at 2, so onClick takes its default branch and casts the two Object fields
     * to the dialog and flag types.
     */
    public ActionClickListener(BackupDialogFragment backupDialogFragment, TextView button, Ref.BooleanRef autoStart) {
        this.action = 2;
        this.fragment = backupDialogFragment;
        this.autoStart = autoStart;
        this.button = button;
    }

    @Override
    public final void onClick(View clickedView) {
        TextView button = this.button;
        Object obj = this.autoStart;
        Object obj2 = this.fragment;
        switch (action) {
            case 0:
                ((SeekBar) obj2).setProgress(0);
                if (AppSettings2.soundData.effectType == 1) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPairWriteB(AppSettings2.soundData.effectType, AppSettings2.soundData.effectLevel);
                        return;
                    }
                    return;
                }
                // When the effect type is not 1, nothing is sent from here and the click goes to
                // the paired button instead; with effectType 3, for example, that button's own
                // listener does the work.
                button.performClick();
                return;
            case 1:
                ((SeekBar) obj2).setProgress(0);
                if (AppSettings2.soundData.reverbType == 1) {
                    if (AppSettings.getDevice() != null) {
                        DeviceProtocol.sendPairWrite(AppSettings2.soundData.reverbType, AppSettings2.soundData.reverbLevel);
                        return;
                    }
                    return;
                }
                button.performClick();
                return;
            default:
                BackupDialogFragment backupDialogFragment = (BackupDialogFragment) obj2;
                Ref.BooleanRef autoStart = (Ref.BooleanRef) obj;
                // With no connected device the click does nothing, and with a device any
                // calibrationState other than 1 or 2 also does nothing.
                if (AppSettings.getDevice() != null) {
                    if (AppSettings2.calibrationState == 1) {
                        // A result of -1 from readTableFor(1) stops the flow: a message dialog
                        // with an empty title is shown and calibrationState stays at 1.
                        if (DeviceProtocol.readTableFor(1) == -1) {
                            String string = backupDialogFragment.m(2131820607);
                            MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("TitleKey", "");
                            bundle.putString("MessageKey", string);
                            messageDialogFragment.setArguments(bundle);
                            messageDialogFragment.show(backupDialogFragment.requireActivity().getSupportFragmentManager(), "");
                            return;
                        }
                        // The state moves to 2 before the alert is shown, so the next click on
                        // this button takes the second branch and sets the button's text for that
                        // step.
                        AppSettings2.calibrationState = 2;
                        button.setText(backupDialogFragment.m(2131820737));
                        D0.f_2 alertTitleBuilder = new D0.f_2(backupDialogFragment.N(), 2131886397);
                        alertTitleBuilder.f(2131820632);
                        String message = backupDialogFragment.m(2131820564);
                        alertTitleBuilder.setMessage(message);
                        alertTitleBuilder.setPositiveButton(2131820678, new NoOpClickListener());
                        alertTitleBuilder.show();
                        return;
                    }
                    if (AppSettings2.calibrationState == 2) {
                        DeviceProtocol.readTableFor(2);
                        AppSettings2.calibrationState = 1;
                        // The result is posted under CalibrationRequestKey only when the shared
                        // flag is true; S is called on the dialog either way.
                        if (autoStart.element) {
                            FragmentKt.setFragmentResult(backupDialogFragment, "CalibrationRequestKey", BundleKt.bundleOf(new Pair("Result", "Yes")));
                        }
                        backupDialogFragment.S();
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
