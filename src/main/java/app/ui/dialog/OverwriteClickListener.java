/*
 * Positive-button handler for a file-name dialog that serves two screens by kind. Kind 0 casts
 * owner to MidiTransferFragment and saves a .json backup; any other kind casts it to
 * TuningFragment and exports a .crv file. Both resolve the name inside the app's external
 * Downloads directory and ignore an empty name. If the file exists, both show a
 * ConfirmDialogFragment and register a listener under a request key instead of writing at once.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatEditText;

import app.equalizer.ConfirmDialogFragment;
import app.keyboard.ConfirmResultListener;
import app.tuning.TuningFragment;

import java.io.File;

public final class OverwriteClickListener implements DialogInterface.OnClickListener {
    public final AppCompatEditText input;
    /**
     * Typed as the shared base so one class serves both fragments; kind must match the real type
     * or the cast throws ClassCastException.
     */
    public final D0.q_2 owner;
    public final int kind;

    public OverwriteClickListener(AppCompatEditText input, D0.q_2 owner, int kind) {
        this.input = input;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                final MidiTransferFragment owner = (MidiTransferFragment) this.owner;
                A1.h_2.f("this$0", owner);
                final AppCompatEditText input = this.input;
                CharSequence text = input.getText();
                // A null or empty field ends the click silently, so no file is created or checked.
                if (text != null && text.length() > 0) {
                    String name = String.valueOf(input.getText());
                    File dir = owner.N().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // Example: typing "set1" gives set1.json in the Downloads folder of the app's
                    // external files directory.
                    File file = new File(dir, name + ".json");
                    if (file.exists()) {
                        String titleKey = owner.m(2131820573);
                        A1.h_2.e("getString(...)", titleKey);
                        String messageKey = owner.m(2131820684);
                        A1.h_2.e("getString(...)", messageKey);
                        String requestKey = "BackupConfirmOverwriteKey";

                        ConfirmDialogFragment dialog2 = new ConfirmDialogFragment();
                        Bundle args = new Bundle();
                        args.putString("TitleKey", titleKey);
                        args.putString("MessageKey", messageKey);
                        args.putString("RequestKey", requestKey);
                        dialog2.setArguments(args);
                        dialog2.show(owner.getChildFragmentManager(), "");
                        // BackupConfirmListener kind 0 gets the bare name, not the .json file, so
                        // it has to add the extension again if it writes.
                        owner.getChildFragmentManager().setFragmentResultListener(requestKey, owner.getViewLifecycleOwner(), new BackupConfirmListener(owner, name, 0));
                    } else {
                        // A name with no existing file starts the backup directly, again with the
                        // bare name.
                        owner.startBackup(name);
                    }
                }
                return;
            }
            default: {
                final TuningFragment owner2 = (TuningFragment) this.owner;
                A1.h_2.f("this$0", owner2);
                final AppCompatEditText input2 = this.input;
                CharSequence text2 = input2.getText();
                if (text2 != null && text2.length() > 0) {
                    // Unlike kind 0, the extension is appended before the existence check. The
                    // listener and exportTable therefore both receive the full name, e.g.
                    // "curve1.crv".
                    String fileName = String.valueOf(input2.getText()) + ".crv";
                    File dir2 = owner2.N().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File file2 = new File(dir2, fileName);
                    if (file2.exists()) {
                        String title = owner2.m(2131820573);
                        A1.h_2.e("getString(...)", title);
                        String message = owner2.m(2131820684);
                        A1.h_2.e("getString(...)", message);
                        String requestKey = "TuningConfirmOverwriteKey";
                        ConfirmDialogFragment dialog3 = new ConfirmDialogFragment();
                        Bundle args2 = new Bundle();
                        args2.putString("TitleKey", title);
                        args2.putString("MessageKey", message);
                        args2.putString("RequestKey", requestKey);
                        dialog3.setArguments(args2);
                        dialog3.show(owner2.getChildFragmentManager(), "");
                        // ConfirmResultListener kind 1 gets the same directory and full file name
                        // that the existence check used.
                        owner2.getChildFragmentManager().setFragmentResultListener(requestKey, owner2.getViewLifecycleOwner(), new ConfirmResultListener(owner2, dir2, fileName, 1));
                    } else {
                        // exportTable takes a path string joined with a slash, e.g. <downloads
                        // dir>/curve1.crv.
                        owner2.exportTable(dir2 + "/" + fileName);
                    }
                }
            }
        }
    }
}
