/*
 * Turns touches on settings buttons into a pressed look and, on release, a dialog. The int given
 * at construction picks one of 22 numbered branches or the fallback. Every branch runs the same
 * steps: ACTION_DOWN sets a pressed drawable, ACTION_CANCEL or ACTION_UP sets the normal one back,
 * and only ACTION_UP goes on to build a dialog, pass it a bundle through Q and show it through the
 * support FragmentManager of the host fragment's activity. The dialogs are split between the tags
 * "SubFragment" and "Sub2Fragment", and a release opens nothing while the fragment already under
 * that tag is a q_2 whose m0 is non-null. Besides its two final fields, the listener keeps no
 * state between events.
 */
package app.settings.device;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.BeatPickerFragment;
import app.ui.dialog.HelpDialog;
import app.ui.dialog.BackupDialogFragment;
import app.ui.dialog.MidiTransferFragment;
import app.ui.dialog.PortSelectDialog;
import app.ui.dialog.ResetConfirmDialog;
import app.ui.dialog.VersionDialog;

import app.keyboard.KeyboardFragment;
import app.keyboard.NoteRepeatDefaultDialog;
import app.keyboard.NoteRepeatDialog;
import app.keyboard.TemporaryKeysDialogFragment;
import app.keyboard.TouchDialog;
import app.keyboard.TransposeDialogFragment;

import app.levels.LevelPickerDialog;

import app.midi.ui.DamperDialogFragment;
import app.midi.ui.LevelDialog;
import app.midi.ui.SoftEffectDialog;

import app.tuning.PinoTypeDialog;
import app.tuning.TuningDialogFragment;
import app.tuning.TuningFragment;

import app.levels2.LevelDialogFragment;
import app.levels2.SpeedDialogFragment;

import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.settings.SettingsFragment;
import D0.q_2;
import A1.g_2;
import app.ui.menu.y_2;

/**
 * Touch handler for the settings buttons: shows the pressed background while touched and,
 * on release, opens the dialog selected by {@code kind} unless one is already showing
 * under the same tag.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch of onTouch and so which dialog, tag and drawable pair a button uses: 0 to
     * 21 each have their own branch, and every other value, negatives included, runs the default
     * branch. It is final, so one listener serves one button for its whole life.
     */
    public final int kind;
    /**
     * The host fragment, used only to reach its activity's support FragmentManager. It must be
     * attached to an activity by the time a release arrives, because requireActivity throws
     * IllegalStateException otherwise.
     */
    public final SettingsFragment fragment;

    /**
     * Only stores both arguments and does no checks, so an out-of-range kind is accepted here and
     * later falls through to the default branch in onTouch.
     */
    public ButtonTouchListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns true for every event in every branch, so the listener consumes the gesture.
     * Returning true on ACTION_DOWN is what makes Android send the later ACTION_UP or
     * ACTION_CANCEL of the same gesture to this listener, and it also means the view's own touch
     * handling does not run for these events.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Each case is a full copy of the same state machine and differs only in the dialog class,
        // the tag ("SubFragment" or "Sub2Fragment") and the normal/pressed drawable pair. A change
        // to the touch handling has to be made in all 23 branches.
        switch (kind) {
            // Kind 0 opens TuningFragment under "SubFragment" and uses the lang/langpress
            // drawables.
            case 0: {
                SettingsFragment fragment = this.fragment;
                // The raw action value is compared as an int: 0 is ACTION_DOWN, 1 is ACTION_UP and
                // 3 is ACTION_CANCEL. ACTION_MOVE (2), and any value carrying a pointer index from
                // a second finger, matches none of them and is consumed with no visible change.
                int action = event.getAction();
                // Any action other than 0 goes into this branch; ACTION_DOWN alone reaches the
                // else branch further down, which shows the pressed drawable.
                if (action != 0) {
                    if (action != 1) {
                        // A cancelled gesture, such as a parent view taking over the touch, puts
                        // back the normal drawable and opens nothing, so the button does not stay
                        // looking pressed.
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        // The normal drawable is restored before the duplicate check, so the
                        // button looks released even when no dialog ends up shown.
                        view.setBackgroundResource(R.drawable.lang);
                        // A new instance is made on every release. If the check below finds a
                        // blocking dialog, this instance is dropped without ever being shown.
                        TuningFragment tuningDialog = new TuningFragment();
                        Bundle bundle = new Bundle();
                        // The same two keys, each with an empty value, go into the bundle in every
                        // branch. The bundle is handed to Q before show is called.
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        tuningDialog.Q(bundle);
                        // Looks up whatever fragment is currently registered under the tag this
                        // branch later shows with, so the check and the show always use the same
                        // tag.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        // A fragment of any other type under the tag becomes null here and is
                        // treated like an empty tag, which lets the new dialog show.
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        // There are four outcomes. No fragment under the tag: null, so show. A
                        // fragment that is not a q_2: null, so show. A q_2 with m0 null: show. A
                        // q_2 with m0 non-null: skip, so a second tap while that dialog is up does
                        // not stack a copy.
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            // The tag passed here is the one the next release will find in
                            // findFragmentByTag, which ties the duplicate check to this call.
                            tuningDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    // ACTION_DOWN only swaps the drawable; nothing opens until the finger lifts.
                    view.setBackgroundResource(R.drawable.langpress);
                }
                // Returning true here, and in every branch, keeps the rest of the gesture coming
                // to this listener.
                return true;
            }
            // Kind 1 opens LevelPickerDialog under "Sub2Fragment". Because that tag differs from
            // kind 0's, a dialog already showing as "SubFragment" does not block this one, and the
            // other way round.
            case 1: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        LevelPickerDialog levelPickerDialog = new LevelPickerDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        levelPickerDialog.Q(bundle);
                        // Checks "Sub2Fragment", the tag shared by kinds 1, 4 to 14 and 21, so any
                        // of those dialogs already up can block this one.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            levelPickerDialog.show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 2 opens BeatPickerFragment under "SubFragment". It shares that tag with kinds
            // 0, 3, 15 to 20 and the default branch, so any of them already showing can block it.
            case 2: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        BeatPickerFragment beatPickerDialog = new BeatPickerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        beatPickerDialog.Q(bundle);
                        // A q_2 left under "SubFragment" by any other branch, such as
                        // TuningFragment from kind 0, blocks this release just as an earlier beat
                        // picker would.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            beatPickerDialog
                                .show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 3 opens PinoTypeDialog under "SubFragment" with the lang/langpress drawables;
            // the flow is otherwise the same as kind 0.
            case 3: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        PinoTypeDialog pinoTypeDialog = new PinoTypeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        pinoTypeDialog.Q(bundle);
                        // As in every branch, the lookup runs only on ACTION_UP, so a blocking
                        // dialog that closes while the finger is still down no longer blocks the
                        // release.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            pinoTypeDialog
                                .show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 4 opens KeyboardFragment under "Sub2Fragment".
            case 4: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        KeyboardFragment keyboardFragment = new KeyboardFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        keyboardFragment.Q(bundle);
                        // KeyboardFragment is both built and shown here, so it goes through the
                        // same q_2 and m0 test as the dialog classes.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            keyboardFragment
                                .show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 5 opens TransposeDialogFragment under "Sub2Fragment" with the lang/langpress
            // drawables.
            case 5: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        TransposeDialogFragment transposeDialogFragment = new TransposeDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        transposeDialogFragment.Q(bundle);
                        // For example, with a SubFragment dialog from kind 0 showing and nothing
                        // under "Sub2Fragment", existing is null and the transpose dialog still
                        // opens on top.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            transposeDialogFragment.show(fragment
                                .requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 6 opens TouchDialog under "Sub2Fragment".
            case 6: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        TouchDialog touchDialog = new TouchDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        touchDialog.Q(bundle);
                        // Only the fragment under "Sub2Fragment" is checked; whatever sits under
                        // "SubFragment" has no effect on this branch.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            touchDialog.show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 7 opens SoftEffectDialog under "Sub2Fragment" with the lang/langpress
            // drawables.
            case 7: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        SoftEffectDialog softEffectDialog = new SoftEffectDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        softEffectDialog.Q(bundle);
                        // The lookup runs again on every release instead of being cached, so a
                        // dialog dismissed since the last tap no longer blocks.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            softEffectDialog
                                .show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 8 opens DamperDialogFragment under "Sub2Fragment".
            case 8: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        DamperDialogFragment damperDialogFragment = new DamperDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        damperDialogFragment.Q(bundle);
                        // The same duplicate test as the other "Sub2Fragment" branches, so the
                        // damper dialog and the other dialogs on that tag block one another.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            damperDialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 9 opens app.midi.ui.LevelDialog, the class imported by simple name, under
            // "Sub2Fragment". Kind 21 opens a different LevelDialog from app.levels.
            case 9: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        LevelDialog levelDialog = new LevelDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        levelDialog.Q(bundle);
                        // Both level dialogs (kinds 9 and 21) use "Sub2Fragment", so either one
                        // already showing, if it passes the q_2 and m0 test, stops the other from
                        // opening.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            levelDialog.show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 10 opens NoteRepeatDefaultDialog under "Sub2Fragment".
            case 10: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        NoteRepeatDefaultDialog noteRepeatDefaultDialog = new NoteRepeatDefaultDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        noteRepeatDefaultDialog.Q(bundle);
                        // The NoteRepeatDefaultDialog is already built and its bundle already
                        // passed to Q before this lookup, so that work is done even on a blocked
                        // release.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            noteRepeatDefaultDialog.show(fragment
                                .requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 11 opens NoteRepeatDialog under "Sub2Fragment" with the lang/langpress
            // drawables.
            case 11: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        NoteRepeatDialog noteRepeatDialog = new NoteRepeatDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        noteRepeatDialog.Q(bundle);
                        // Kinds 10 and 11 share "Sub2Fragment", so the two note-repeat dialogs
                        // cannot stack through this listener while the first passes the blocking
                        // test.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            noteRepeatDialog.show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 12 opens TemporaryKeysDialogFragment under "Sub2Fragment".
            case 12: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        TemporaryKeysDialogFragment temporaryKeysDialogFragment = new TemporaryKeysDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        temporaryKeysDialogFragment.Q(bundle);
                        // The same q_2 and m0 test on "Sub2Fragment" as kinds 4 to 11, the closest
                        // branches that use this tag.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            temporaryKeysDialogFragment
                                .show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 13 opens app.levels2.LevelDialogFragment under "Sub2Fragment".
            case 13: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        LevelDialogFragment levelDialogFragment = new LevelDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        levelDialogFragment.Q(bundle);
                        // As elsewhere, a fragment under the tag that is not a q_2 does not block,
                        // because the cast step turns it into null.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            levelDialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;
            }
            // Kind 14 opens SpeedDialogFragment under "Sub2Fragment", the last of the
            // lang-drawable branches on that tag.
            case 14: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        SpeedDialogFragment speedDialogFragment = new SpeedDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        speedDialogFragment.Q(bundle);
                        // Checks "Sub2Fragment"; from kind 15 on, the numbered branches other than
                        // 21 switch back to "SubFragment".
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            speedDialogFragment
                                .show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;

            }
            // Kind 15 opens PortSelectDialog under "SubFragment" with the lang/langpress
            // drawables.
            case 15: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        PortSelectDialog portSelectDialog = new PortSelectDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        portSelectDialog.Q(bundle);
                        // From here through kind 20 every numbered branch checks "SubFragment", so
                        // these dialogs block one another and the tuning dialogs of kind 0 and the
                        // default branch.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            portSelectDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;

            }
            // Kind 16 opens BackupDialogFragment under "SubFragment".
            case 16: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        BackupDialogFragment backupDialogFragment = new BackupDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        backupDialogFragment.Q(bundle);
                        // The BackupDialogFragment built above is not shown if a blocking q_2
                        // already sits under "SubFragment", so a repeated tap opens no second
                        // copy.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            backupDialogFragment.show(fragment
                                .requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;

            }
            // Kind 17 opens MidiTransferFragment under "SubFragment", the last branch that uses
            // the lang/langpress pair for a "SubFragment" dialog.
            case 17: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        MidiTransferFragment midiTransferDialog = new MidiTransferFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        midiTransferDialog.Q(bundle);
                        // The same "SubFragment" check as kinds 15 and 16.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            midiTransferDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                return true;

            }
            // Kind 18 opens ResetConfirmDialog under "SubFragment". This branch and kind 20 use
            // the reset/resetpress drawables instead of lang/langpress.
            case 18: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            // Cancel and release both restore reset, not lang, so a button using
                            // this kind needs the reset drawable as its normal background to look
                            // unchanged after a touch.
                            view.setBackgroundResource(R.drawable.reset);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.reset);
                        ResetConfirmDialog resetConfirmDialog = new ResetConfirmDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        resetConfirmDialog.Q(bundle);
                        // Checks "SubFragment", so the reset confirmation cannot open while
                        // another "SubFragment" dialog that passes the blocking test is showing.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            resetConfirmDialog
                                .show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    // The pressed drawable here is resetpress, paired with reset above.
                    view.setBackgroundResource(R.drawable.resetpress);
                }
                return true;

            }
            // Kind 19 opens VersionDialog under "SubFragment" with the version/versionpress
            // drawables, the same pair kind 21 uses.
            case 19: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.version);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.version);
                        VersionDialog versionDialog = new VersionDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        versionDialog.Q(bundle);
                        // The same "SubFragment" lookup as kinds 15 to 18.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            versionDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.versionpress);
                }
                return true;

            }
            // Kind 20 opens HelpDialog under "SubFragment" but uses the same reset/resetpress
            // drawables as kind 18.
            case 20: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.reset);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.reset);
                        HelpDialog helpDialog = new HelpDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        helpDialog.Q(bundle);
                        // Help and reset confirmation share "SubFragment", so either one showing
                        // can block the other.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            helpDialog.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.resetpress);
                }
                return true;

            }
            // Kind 21 opens a LevelDialog under "Sub2Fragment" with the version/versionpress
            // drawables, so this button and kind 19's look alike but open dialogs under different
            // tags.
            case 21: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.version);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.version);
                        // The fully qualified name is needed because the simple name LevelDialog
                        // already refers to app.midi.ui.LevelDialog, the class kind 9 uses.
                        app.levels.LevelDialog levelSettingsDialog = new app.levels.LevelDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        levelSettingsDialog.Q(bundle);
                        // Unlike kind 19, which shares its drawables, this branch checks
                        // "Sub2Fragment", so a VersionDialog under "SubFragment" does not block
                        // it.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("Sub2Fragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);
                        if ((dialogFragment != null
                              ? dialogFragment.m0 : null) == null) {
                            levelSettingsDialog.show(fragment.requireActivity().getSupportFragmentManager(), "Sub2Fragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.versionpress);
                }
                return true;

            }
            // Runs for any kind outside 0 to 21, for example -1 or 22, and opens
            // TuningDialogFragment under "SubFragment" with lang/langpress, so a wrong kind still
            // opens a dialog instead of failing.
            default: {
                SettingsFragment fragment = this.fragment;
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            view.setBackgroundResource(R.drawable.lang);
                        }
                    } else {
                        view.setBackgroundResource(R.drawable.lang);
                        TuningDialogFragment tuningDialogFragment = new TuningDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", "");
                        bundle.putString("param2", "");
                        tuningDialogFragment.Q(bundle);

                        // Uses the same "SubFragment" tag as kind 0's TuningFragment, so the two
                        // tuning dialogs block each other while the first passes the q_2 and m0
                        // test.
                        Fragment existing = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SubFragment");
                        q_2 dialogFragment = (q_2)
                            (existing instanceof q_2
                             ? existing : null);

                        // The same four outcomes as in kind 0: absent, not a q_2, or a q_2 with
                        // null m0 all lead to show.
                        if ((dialogFragment != null ? dialogFragment.m0 : null) == null) {
                            tuningDialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "SubFragment");
                        }
                    }
                } else {
                    view.setBackgroundResource(R.drawable.langpress);
                }
                // This final return means every path through the switch returns true, so the
                // method needs no return after the switch.
                return true;
            }
        }
    }
}
