/*
 * Handles a click on the settings screen by opening one of two preset dialogs through the
 * activity's fragment manager, chosen by the type given at construction. Each branch checks for a
 * device, builds an argument bundle, and shows its dialog under the shared tag "SubFragment"
 * unless a dialog under that tag is already showing.
 */
package app.counter.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import app.ble.AppSettings;
import app.equalizer.PresetPickerDialog;
import app.equalizer.SimplePresetDialog;
import androidx.fragment.app.Fragment;
import app.ui.menu.BaseFragment;

/**
 * Opens a preset dialog when a current value is available and no other
 * "SubFragment" dialog is already showing.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Chooses the dialog: 0 opens SimplePresetDialog, and every other value opens
     * PresetPickerDialog.
     */
    public final int type;
    /**
     * Hosting fragment whose activity supplies the fragment manager; requireActivity throws
     * IllegalStateException if the fragment is not attached when the click arrives.
     */
    public final SettingsFragment2 fragment;

    public MenuClickListener(SettingsFragment2 settingsFragment2, int i) {
        this.type = i;
        this.fragment = settingsFragment2;
    }

    @Override
    public final void onClick(View view) {
        Fragment baseFragment = this.fragment;
        switch (type) {
            case 0:
                // When getDevice returns null the click does nothing at all.
                if (AppSettings.getDevice() != null) {
                    SimplePresetDialog simplePresetDialog = new SimplePresetDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", "");
                    bundle.putString("param2", "");
                    simplePresetDialog.setArguments(bundle);
                    // Both dialogs use the tag "SubFragment", so this lookup also finds a dialog
                    // opened by the other branch or by any other code using that tag.
                    Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                    DialogFragment openDialog;
                    if (existing instanceof DialogFragment) {
                        openDialog = (DialogFragment) existing;
                    } else {
                        openDialog = null;
                    }
                    // The new dialog is shown if no fragment holds the tag, if that fragment is
                    // not a DialogFragment, or if its getDialog is null; a showing dialog blocks
                    // the tap, so repeated taps do not stack dialogs.
                    if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                        simplePresetDialog.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                    }
                }
                break;
            default:
                if (AppSettings.getDevice() != null) {
                    PresetPickerDialog presetPickerDialog = new PresetPickerDialog();
                    Bundle bundle2 = new Bundle();
                    // Unlike the other branch, which passes two empty strings, this dialog gets an
                    // int param1 of 1.
                    bundle2.putInt("param1", 1);
                    bundle2.putString("param2", "");
                    presetPickerDialog.setArguments(bundle2);
                    Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                    DialogFragment openDialog;
                    if (existing instanceof DialogFragment) {
                        openDialog = (DialogFragment) existing;
                    } else {
                        openDialog = null;
                    }
                    if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                        presetPickerDialog.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                    }
                }
                break;
        }
    }
}
