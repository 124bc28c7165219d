/*
 * Handles touches on the settings menu rows of SettingsFragment2, with type, fixed at
 * construction, choosing which dialog fragment a release builds. Every branch repeats three steps:
 * set one background on press, restore the other on release or cancel, and on release build the
 * dialog, attach a Bundle with param1 and param2, and show it through the host activity's support
 * fragment manager under one shared tag. Because every branch checks that tag first, all these
 * rows share a single slot. Releasing a row while a dialog from any row is still up opens nothing.
 */
package app.counter.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import app.ble.AppSettings2;
import app.equalizer.EqualizerDialogFragment;
import app.equalizer.IndividualKeySettingsDialog;
import app.equalizer.LevelSettingsDialog;
import app.equalizer.PresetFragment;
import app.equalizer.VelocityDialog;
import androidx.fragment.app.Fragment;

/**
 * Menu button touch handler: swaps the pressed background and, on release,
 * opens the matching dialog unless another "SubFragment" dialog is already showing.
 */
public final class RowTouchListener implements View.OnTouchListener {
    /**
     * Type 0–8 picks the dialog to open. Any other value falls through to the split keyboard
     * dialog.
     */
    public final int type;
    /**
     * Host fragment. Its activity supplies the fragment manager, so requireActivity throws
     * IllegalStateException if a release or lookup happens after the fragment is detached.
     */
    public final SettingsFragment2 fragment;

    /**
     * Parameters arrive as fragment then type, the reverse of the field order, and both are kept
     * unchanged for the listener's life.
     */
    public RowTouchListener(SettingsFragment2 settingsFragment2, int i) {
        this.type = i;
        this.fragment = settingsFragment2;
    }

    /**
     * Called for each MotionEvent of a gesture on the row. What happens depends only on type, the
     * event's action code and, for type 0, the current splitMode.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Held as a plain Fragment because requireActivity is all that any branch needs from it.
        Fragment baseFragment = this.fragment;
        // Every type shares one touch pattern. Action 0 (ACTION_DOWN) shows the pressed
        // background. Action 1 (ACTION_UP) restores it and opens the dialog. Action 3
        // (ACTION_CANCEL) only restores it, so a cancelled gesture never opens anything.
        switch (type) {
            // splitMode is read on every event, not once per gesture. If it leaves 1 between
            // ACTION_DOWN and ACTION_UP, the later events are ignored and the background set on
            // ACTION_DOWN stays in place.
            case 0:
                // Type 0 reacts only while splitMode is 1. Otherwise the touch is still consumed,
                // but the button shows no pressed state and opens nothing.
                if (AppSettings2.soundData.splitMode == 1) {
                    // getAction is compared against raw codes 0, 1 and 3. Other codes, such as
                    // ACTION_MOVE (2), match no case and leave both the background and the dialogs
                    // untouched.
                    switch (motionEvent.getAction()) {
                        case 0:
                            // Every branch uses the same two background resources, so all rows
                            // swap between one shared pair.
                            view.setBackgroundResource(2131165459);
                            break;
                        // The braces give each ACTION_UP block its own scope, which lets every
                        // case reuse the local names bundle, existing and openDialog.
                        case 1: {
                            // The background is restored before the dialog is built, so the row
                            // returns to its normal look even when the check below decides not to
                            // show anything.
                            view.setBackgroundResource(2131165458);
                            // A new fragment is created on every release, even when the tag check
                            // below then drops it without showing it.
                            OptionSheetFragment optionSheetFragment = new OptionSheetFragment();
                            Bundle bundle = new Bundle();
                            // The option sheet, reset, positive and split keyboard dialogs get
                            // param1 as a String. The other dialogs get an int. The receiving
                            // dialog must read the key with the same type.
                            bundle.putString("param1", "");
                            bundle.putString("param2", "");
                            // Arguments are attached before show. Once the fragment is added and
                            // its state saved, setArguments would throw IllegalStateException.
                            optionSheetFragment.setArguments(bundle);
                            // All these dialogs share the "SubFragment" tag. A new one is shown
                            // only when nothing under that tag is a DialogFragmentBase whose
                            // dialog is still set. A fragment of another type under the tag, or
                            // one whose dialog is null, does not block it.
                            Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                            // instanceof is false for null, so an empty tag and a non-dialog
                            // fragment under the tag both leave openDialog null.
                            DialogFragment openDialog;
                            if (existing instanceof DialogFragment) {
                                openDialog = (DialogFragment) existing;
                            } else {
                                openDialog = null;
                            }
                            // Worked case: nothing under the tag gives existing null, openDialog
                            // null, the whole test null, and the sheet is shown. A DialogFragment
                            // whose getDialog returns a Dialog makes the test non-null, and the
                            // release shows nothing.
                            if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                                // show adds the fragment under the tag through a fragment
                                // transaction. Later lookups from any row see it once that
                                // transaction has run.
                                optionSheetFragment.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                            }
                            break;
                        }
                        // ACTION_CANCEL arrives when a parent intercepts the gesture. Restoring
                        // the background here keeps the row from staying in its pressed look.
                        case 3:
                            view.setBackgroundResource(2131165458);
                            break;
                    }
                }
                // Reached whatever splitMode is, so type 0 never falls through into type 1.
                break;
            case 1:
                // Unlike type 0, types 1 to 8 and the default react whatever splitMode holds.
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        // Type 1 opens the individual key settings with param1 1.
                        IndividualKeySettingsDialog individualKeySettingsDialog = new IndividualKeySettingsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param1", 1);
                        // param2 is an empty String in every branch; only param1 and the fragment
                        // class vary.
                        bundle.putString("param2", "");
                        individualKeySettingsDialog.setArguments(bundle);
                        // The lookup uses the activity's fragment manager, not the host fragment's
                        // child manager. Any DialogFragment added there under this tag, wherever
                        // it was shown from, also blocks these rows.
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        // The ternary keeps getDialog from being called on a null openDialog. Both
                        // null cases lead to the same show.
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            individualKeySettingsDialog.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            case 2:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        // Type 2 opens the preset list with param1 1.
                        PresetFragment presetFragment = new PresetFragment();
                        Bundle bundle = new Bundle();
                        // Stored with putInt, so the key holds an Integer. A receiver calling
                        // getString on it gets null rather than the value.
                        bundle.putInt("param1", 1);
                        bundle.putString("param2", "");
                        presetFragment.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            // When the check fails, presetFragment is never added and is discarded
                            // along with its Bundle.
                            presetFragment.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            case 3:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        // Type 3 opens the equalizer with param1 1.
                        EqualizerDialogFragment equalizerDialogFragment = new EqualizerDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param1", 1);
                        bundle.putString("param2", "");
                        equalizerDialogFragment.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            equalizerDialogFragment.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            case 4:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        // Type 4 opens the velocity dialog with param1 1.
                        VelocityDialog velocityDialog = new VelocityDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param1", 1);
                        bundle.putString("param2", "");
                        velocityDialog.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            velocityDialog.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            case 5:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        LevelSettingsDialog levelSettingsDialog = new LevelSettingsDialog();
                        Bundle bundle = new Bundle();
                        // Types 5 and 6 open the same LevelSettingsDialog. The only difference is
                        // param1: 2 here and 1 for type 6.
                        bundle.putInt("param1", 2);
                        bundle.putString("param2", "");
                        levelSettingsDialog.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            levelSettingsDialog.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            case 6:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        LevelSettingsDialog levelSettingsDialog = new LevelSettingsDialog();
                        Bundle bundle = new Bundle();
                        // param1 is 1 here, the same value types 1 to 4 pass.
                        bundle.putInt("param1", 1);
                        bundle.putString("param2", "");
                        levelSettingsDialog.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            levelSettingsDialog.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            case 7:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        // Type 7 opens the reset dialog with string arguments.
                        ResetDialogFragment resetDialogFragment = new ResetDialogFragment();
                        Bundle bundle = new Bundle();
                        // Strings here, so a receiver that calls getInt on param1 gets the default
                        // 0 rather than an error.
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        resetDialogFragment.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            resetDialogFragment.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            case 8:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        // Type 8 shows DialogPositiveListener as a dialog under the same tag.
                        ValuePickerDialog dialogPositiveListener = new ValuePickerDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        dialogPositiveListener.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            // Shown under the same tag as every other row. While it stays up it
                            // blocks them, and any dialog already showing there blocks it in turn.
                            dialogPositiveListener.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                break;
            // Reached by any type outside 0–8, not only by 9.
            default:
                switch (motionEvent.getAction()) {
                    case 0:
                        view.setBackgroundResource(2131165459);
                        break;
                    case 1: {
                        view.setBackgroundResource(2131165458);
                        // The split keyboard dialog gets two String arguments, like types 0, 7 and
                        // 8.
                        SplitKeyboardFragment splitKeyboardFragment = new SplitKeyboardFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        splitKeyboardFragment.setArguments(bundle);
                        Fragment existing = baseFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        DialogFragment openDialog;
                        if (existing instanceof DialogFragment) {
                            openDialog = (DialogFragment) existing;
                        } else {
                            openDialog = null;
                        }
                        if ((openDialog != null ? openDialog.getDialog() : null) == null) {
                            splitKeyboardFragment.show(baseFragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                        break;
                    }
                    case 3:
                        view.setBackgroundResource(2131165458);
                        break;
                }
                // Every case ends in break, so no type ever runs the next type's block.
                break;
        }
        // Always returns true, so the view receives the rest of the gesture after ACTION_DOWN. It
        // also means the view's own click handling is never triggered by these touches.
        return true;
    }
}
