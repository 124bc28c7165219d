/*
 * Click handler that opens one of two preset dialogs from its owner fragment, chosen by a type
 * fixed at construction. Nothing opens while AppSettings reports no device. A dialog opens only
 * when no DialogFragment under its tag already has a live dialog. A fresh dialog is built on each
 * click even when it is then not shown.
 */
package ui.fragment.listener;

import checks.NullChecks;

import androidx.fragment.app.DialogFragment;

import app.ble.AppSettings;

import app.equalizer.PresetPickerDialog;
import app.equalizer.SimplePresetDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import dialogs.DialogFragmentBase;
import app.ui.menu.BaseFragment;


public final class FragmentClickListener implements View.OnClickListener {
   /**
    * 0 selects the simple preset dialog under tag "SubFragment"; every other value selects the
    * picker under tag "ResetFragment".
    */
   public final int fragmentType;
   public final OwnerFragment owner;

   public FragmentClickListener(OwnerFragment owner, int type) {
      this.fragmentType = type;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      Fragment fragment = owner;
      switch (this.fragmentType) {
         case 0: {
            NullChecks.checkParameter("this$0", fragment);
            // With no device connected the click is ignored, and no dialog is created or looked
            // up.
            if (AppSettings.getDevice() == null) {
               return;
            }

            SimplePresetDialog presetDialog = new SimplePresetDialog();
            Bundle arguments = new Bundle();
            arguments.putString("param1", "");
            arguments.putString("param2", "");
            presetDialog.setArguments(arguments);
            // "SubFragment" is the same tag the touch listener's dialogs use, so while any of
            // those is showing, this click opens nothing.
            Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
            DialogFragment existingDialog = null;
            if (existing instanceof DialogFragment) {
               existingDialog = (DialogFragment) existing;
            }

            // Dialog is null when no fragment has the tag, the tagged fragment is not a
            // DialogFragment, or its dialog does not exist, and only then is the new dialog shown.
            Dialog dialog = existingDialog != null ? existingDialog.getDialog() : null;
            if (dialog == null) {
               presetDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
            }

            return;
         }
         default: {
            NullChecks.checkParameter("this$0", fragment);
            if (AppSettings.getDevice() == null) {
               return;
            } else {
               PresetPickerDialog pickerDialog = new PresetPickerDialog();
               Bundle arguments = new Bundle();
               arguments.putInt("param1", 0);
               arguments.putString("param2", "");
               pickerDialog.setArguments(arguments);
               // This branch uses its own tag, so the picker is blocked only by an existing picker
               // and not by dialogs under "SubFragment".
               Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("ResetFragment");
               DialogFragment existingDialog = null;
               if (existing instanceof DialogFragment) {
                  existingDialog = (DialogFragment) existing;
               }

               Dialog dialog = existingDialog != null ? existingDialog.getDialog() : null;
               if (dialog == null) {
                  pickerDialog.show(fragment.requireActivity().getSupportFragmentManager(), "ResetFragment");
               }

               return;
            }
         }
      }
   }
}
