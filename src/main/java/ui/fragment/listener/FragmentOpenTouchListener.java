/*
 * Touch handler that swaps the view's background on press and release and, on release, opens one
 * of five dialogs from its owner fragment, chosen by a type fixed at construction. The five
 * branches follow the same flow and differ only in the dialog class created. They all register
 * under the tag "SubFragment", so while any of them, or another dialog under that tag, is showing,
 * none of the others opens. Every event is consumed, so the view's own touch and click handling
 * never runs.
 */
package ui.fragment.listener;

import checks.NullChecks;

import androidx.fragment.app.DialogFragment;

import app.equalizer.EqualizerDialogFragment;
import app.equalizer.IndividualKeySettingsDialog;
import app.equalizer.LevelSettingsDialog;
import app.equalizer.PresetFragment;
import app.equalizer.VelocityDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import dialogs.DialogFragmentBase;
import app.ui.menu.BaseFragment;


public final class FragmentOpenTouchListener implements View.OnTouchListener {
   /**
    * 0 preset, 1 equalizer, 2 velocity, 3 level settings; 4 and any other value fall to the
    * individual key settings branch.
    */
   public final int fragmentType;
   public final OwnerFragment owner;

   public FragmentOpenTouchListener(OwnerFragment owner, int type) {
      this.fragmentType = type;
      this.owner = owner;
   }

   /**
    * Returns true for every action in every branch, which keeps the following events of the
    * gesture coming to this listener.
    */
   @Override public final boolean onTouch(final View view, final MotionEvent event) {
      switch (this.fragmentType) {
         case 0: {
            final Fragment fragment = owner;
            NullChecks.checkParameter("this$0", fragment);
            switch (event.getAction()) {
               // MotionEvent action 1 is ACTION_UP. The background is restored, then the dialog is
               // opened. A gesture that ends in cancel never reaches this branch and opens
               // nothing.
               case 1:
                  view.setBackgroundResource(2131165458);
                  // A new fragment and arguments are built on every release, then dropped unused
                  // if a dialog is already showing.
                  final PresetFragment presetFragment = new PresetFragment();
                  Bundle arguments = new Bundle();
                  arguments.putInt("param1", 0);
                  arguments.putString("param2", "");
                  presetFragment.setArguments(arguments);
                  // The lookup is by tag alone, so a showing dialog of any of the five types
                  // blocks this one too.
                  Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                  DialogFragment existingDialog;
                  if (existing instanceof DialogFragment) {
                     existingDialog = (DialogFragment) existing;
                  } else {
                     existingDialog = null;
                  }

                  // Null when nothing has the tag, the tagged fragment is not a DialogFragment, or
                  // it has no dialog object; only then is the new one shown.
                  Dialog dialog;
                  if (existingDialog != null) {
                     dialog = existingDialog.getDialog();
                  } else {
                     dialog = null;
                  }

                  if (dialog == null) {
                     presetFragment.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                  }

                  return true;
               // Action 3 is ACTION_CANCEL, for example when a parent takes over the gesture. The
               // background is restored the same way as on release, but nothing opens.
               case 3:
                  view.setBackgroundResource(2131165458);
                  return true;
               // Action 0 is ACTION_DOWN, the only action that sets the second background
               // resource.
               case 0:
                  view.setBackgroundResource(2131165459);
                  return true;
               // Moves and any other actions change nothing but are still consumed.
               default:
                  return true;
            }
         }
         // Equalizer branch; same down, up and cancel handling as the preset branch, with the same
         // zero and empty-string arguments.
         case 1:{
            final Fragment fragment = owner;
            NullChecks.checkParameter("this$0", fragment);
            final EqualizerDialogFragment equalizerDialog;
            DialogFragment existingDialog;
            switch (event.getAction()) {
               case 1:
                  view.setBackgroundResource(2131165458);
                  equalizerDialog = new EqualizerDialogFragment();
                  Bundle arguments = new Bundle();
                  arguments.putInt("param1", 0);
                  arguments.putString("param2", "");
                  equalizerDialog.setArguments(arguments);
                  Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                  if (existing instanceof DialogFragment) {
                     existingDialog = (DialogFragment) existing;
                  } else {
                     existingDialog = null;
                  }

                  Dialog dialog;
                  if (existingDialog != null) {
                     dialog = existingDialog.getDialog();
                  } else {
                     dialog = null;
                  }

                  // Shown under the shared tag, so the preset, velocity, level and key dialogs
                  // also stay closed while this one is up.
                  if (dialog == null) {
                     equalizerDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                  }

                  return true;
               case 3:
                  view.setBackgroundResource(2131165458);
                  return true;
               case 0:
                  view.setBackgroundResource(2131165459);
                  return true;
               default:
                  return true;
            }
         }
         // Velocity branch; only the dialog class differs from the branches above.
         case 2:{
            final Fragment fragment = owner;
            NullChecks.checkParameter("this$0", fragment);
            VelocityDialog velocityDialog;
            switch (event.getAction()) {
               case 1:
                  view.setBackgroundResource(2131165458);
                  velocityDialog = new VelocityDialog();
                  Bundle arguments = new Bundle();
                  arguments.putInt("param1", 0);
                  arguments.putString("param2", "");
                  velocityDialog.setArguments(arguments);
                  Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                  DialogFragment existingDialog;
                  if (existing instanceof DialogFragment) {
                     existingDialog = (DialogFragment) existing;
                  } else {
                     existingDialog = null;
                  }

                  Dialog dialog;
                  if (existingDialog != null) {
                     dialog = existingDialog.getDialog();
                  } else {
                     dialog = null;
                  }

                  if (dialog == null) {
                     velocityDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                  }

                  return true;
               case 3:
                  view.setBackgroundResource(2131165458);
                  return true;
               case 0:
                  view.setBackgroundResource(2131165459);
                  return true;
               default:
                  return true;
            }
         }
         // Level settings branch; the same shared-tag check decides whether it opens.
         case 3:{
            final Fragment fragment = owner;
            NullChecks.checkParameter("this$0", fragment);
            LevelSettingsDialog levelDialog;
            DialogFragment existingDialog;
            switch (event.getAction()) {
               case 1:
                  view.setBackgroundResource(2131165458);
                  levelDialog = new LevelSettingsDialog();
                  Bundle arguments = new Bundle();
                  arguments.putInt("param1", 0);
                  arguments.putString("param2", "");
                  levelDialog.setArguments(arguments);
                  Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                  if (existing instanceof DialogFragment) {
                     existingDialog = (DialogFragment) existing;
                  } else {
                     existingDialog = null;
                  }

                  Dialog dialog;
                  if (existingDialog != null) {
                     dialog = existingDialog.getDialog();
                  } else {
                     dialog = null;
                  }

                  if (dialog == null) {
                     levelDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                  }

                  return true;
               case 3:
                  view.setBackgroundResource(2131165458);
                  return true;
               case 0:
                  view.setBackgroundResource(2131165459);
                  return true;
               default:
                  return true;
            }
         }
         // Reached for type 4 and for any type value not handled above, opening the individual key
         // settings dialog.
         default: {
            final Fragment fragment = owner;
            NullChecks.checkParameter("this$0", fragment);
            IndividualKeySettingsDialog keySettingsDialog;
            DialogFragment existingDialog;
            switch (event.getAction()) {
               case 1:
                  view.setBackgroundResource(2131165458);
                  keySettingsDialog = new IndividualKeySettingsDialog();
                  Bundle arguments = new Bundle();
                  arguments.putInt("param1", 0);
                  arguments.putString("param2", "");
                  keySettingsDialog.setArguments(arguments);
                  Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                  if (existing instanceof DialogFragment) {
                     existingDialog = (DialogFragment) existing;
                  } else {
                     existingDialog = null;
                  }

                  Dialog dialog;
                  if (existingDialog != null) {
                     dialog = existingDialog.getDialog();
                  } else {
                     dialog = null;
                  }

                  if (dialog == null) {
                     keySettingsDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                  }

                  return true;
               case 3:
                  view.setBackgroundResource(2131165458);
                  return true;
               case 0:
                  view.setBackgroundResource(2131165459);
                  return true;
               default:
                  return true;
            }
         }
      }
   }
}
