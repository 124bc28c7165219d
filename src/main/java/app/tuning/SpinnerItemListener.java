/*
 * Reacts to a new tuning table chosen in the spinner. When the current table's customModes entry
 * differs from the fragment's savedTable, it asks for confirmation and hands the chosen index and
 * the spinner to the recorder package's ResultListener in mode 2. Otherwise it switches at once
 * through TuningFragment.selectTable. For a table whose mode is 1, any of its 88 keys differing
 * from savedKeys also triggers the confirmation.
 */
package app.tuning;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import compat.ViewApi26;
import app.equalizer.ConfirmDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ble.AppSettings2;
import app.recorder.ResultListener;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final Spinner spinner;
    public final TuningFragment owner;

    public SpinnerItemListener(Spinner spinner, TuningFragment tuningFragment) {
        super();
        this.spinner = spinner;
        this.owner = tuningFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int selected, long l) {
        Spinner spinner2 = this.spinner;
        // While the spinner is not focusable, the selection is ignored; on API 26 and later the
        // spinner is first passed to configureSpinner.
        if (!spinner2.isFocusable()) {
            if (Build.VERSION.SDK_INT >= 26) {
                ViewApi26.configureSpinner(spinner2);
                return;
            }
            return;
        }
        // Reselecting the current table does nothing.
        if (owner.tableIndex != selected) {
            // A mismatch between this table's customModes entry and savedTable always asks before
            // switching.
            if (AppSettings2.customModes[owner.tableIndex] != owner.savedTable) {

                String string = owner.getString(2131820573);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string);

                String string2 = owner.getString(2131820758);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string2);

                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();

                Bundle bundle = new Bundle();
                bundle.putString("TitleKey", string);
                bundle.putString("MessageKey", string2);
                bundle.putString("RequestKey", "TuningTableChangeKey");
                confirmDialogFragment.setArguments(bundle);

                confirmDialogFragment.show(
                        owner.getParentFragmentManager(),
                        "");

                // ResultListener here is the app.recorder class, not the tuning one. It gets the
                // new index, the spinner and mode 2, and it listens on the same
                // "TuningTableChangeKey" put in the bundle.
                owner.getParentFragmentManager().setFragmentResultListener(
                        "TuningTableChangeKey",
                        owner.getViewLifecycleOwner(),
                        new ResultListener(owner, selected, spinner2, 2));

            } else {
                // Tables whose mode is not 1 switch without comparing keys.
                if (AppSettings2.customModes[owner.tableIndex] != 1) {

                    TuningFragment.selectTable(owner, selected);

                } else {
                    for (int i = 0; i < 88; i++) {
                        // The scan stops at the first key that differs from savedKeys; for
                        // example, a change only at key 40 shows the dialog and returns without
                        // switching.
                        if (AppSettings2.tuningTables[owner.tableIndex][i] != owner.savedKeys[i]) {

                            String string3 = owner.getString(2131820573);
                            Intrinsics.checkNotNullExpressionValue("getString(...)", string3);

                            String string4 = owner.getString(2131820758);
                            Intrinsics.checkNotNullExpressionValue("getString(...)", string4);

                            ConfirmDialogFragment confirmDialogFragment2 = new ConfirmDialogFragment();

                            Bundle bundle2 = new Bundle();
                            bundle2.putString("TitleKey", string3);
                            bundle2.putString("MessageKey", string4);
                            bundle2.putString("RequestKey", "TuningTableChangeKey");
                            confirmDialogFragment2.setArguments(bundle2);

                            confirmDialogFragment2.show(
                                    owner.getParentFragmentManager(),
                                    "");

                            owner.getParentFragmentManager().setFragmentResultListener(
                                    "TuningTableChangeKey",
                                    owner.getViewLifecycleOwner(),
                                    new ResultListener(owner, selected, spinner2, 2));

                            return;
                        }
                    }

                    // Reached only when all 88 keys match the saved ones.
                    TuningFragment.selectTable(owner, selected);

                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
