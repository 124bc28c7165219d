/*
 * Handles the tuning screen's file popup menu. The load item opens a picker for "crv" files and
 * routes the chosen name to ResultListener mode 1. The save item asks for a name in a text dialog
 * whose confirm button goes to OverwriteClickListener. Both items first require external storage
 * to be mounted and show a message otherwise.
 */
package app.tuning;

import jp.co.ralrovia.adsilent2.R;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import androidx.appcompat.widget.AppCompatEditText;
import app.ui.dialog.NoOpClickListener;
import app.ui.dialog.OverwriteClickListener;
import compat.ViewApi26;
import app.equalizer.MidiFilePickerDialog;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import sheets.AlertDialogBuilder;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TuningFragment owner;

    public MenuItemClickListener(TuningFragment tuningFragment) {
        owner = tuningFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TuningFragment self = owner;

        Intrinsics.checkNotNullParameter(self, "this$0");
        switch (item.getItemId()) {
            case R.id.miLoadFromFile:
                // External storage must report "mounted" before any file dialog opens; otherwise
                // only a message is shown.
                if (!"mounted".equals(Environment.getExternalStorageState())) {
                    self.showMessage(2131820610);
                } else {
                    String string = self.getString(2131820722);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                    MidiFilePickerDialog midiFilePickerDialog = new MidiFilePickerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("TitleKey", string);
                    // The picker lists files with this extension and returns the chosen name under
                    // "CurveFile", the same key the listener below registers for.
                    bundle.putString("ExtensionKey", "crv");
                    bundle.putString("RequestKey", "CurveFile");
                    midiFilePickerDialog.setArguments(bundle);
                    midiFilePickerDialog.show(self.getParentFragmentManager(), "");
                    self.getParentFragmentManager().setFragmentResultListener(
                            "CurveFile",
                            self.getViewLifecycleOwner(),
                            new ResultListener(self, 1));
                }
                break;

            case R.id.miSaveToFile:
                if (!"mounted".equals(Environment.getExternalStorageState())) {
                    self.showMessage(2131820610);
                } else {
                    View view = LayoutInflater.from(self.getActivity()).inflate(
                            2131427378,
                            null);
                    AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.value_editText);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(
                            self.requireActivity(),
                            2131886397);
                    alertDialogBuilder.setTitle(2131820612);
                    alertDialogBuilder.setView(view);

                    // configureEditText runs only on API 26 and later; on older versions the field
                    // keeps its defaults. Focus is requested so the name can be typed at once.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ViewApi26.configureEditText(appCompatEditText);
                    }
                    appCompatEditText.setFocusableInTouchMode(true);
                    appCompatEditText.requestFocus();

                    // The positive button hands the edit text and the fragment to
                    // OverwriteClickListener in mode 1; the negative button closes without further
                    // action.
                    alertDialogBuilder.setPositiveButton(
                            2131820678,
                            new OverwriteClickListener(appCompatEditText, self, 1));

                    alertDialogBuilder.setNegativeButton(2131820565, new NoOpClickListener());


                    alertDialogBuilder.show();
                }
                break;
        }

        // Every item, including ids not matched above, returns false, so the click is never
        // reported as consumed.
        return false;
    }
}
