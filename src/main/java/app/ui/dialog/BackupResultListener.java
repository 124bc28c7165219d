package app.ui.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import app.ble.AppSettings;
import app.equalizer.MessageDialogFragment2;
import app.equalizer.MidiFilePickerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Handles dialog results for the backup flow. Kind 0 answers the backup confirmation by asking for
 * a file name. Kind 1 answers the restore confirmation by opening a .json file picker. Any other
 * kind reads the chosen file and starts loading it.
 */
public final class BackupResultListener implements app.ui.menu.Y_2 {
    public final MidiTransferFragment owner;
    public final int kind;

    public BackupResultListener(MidiTransferFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void a(String key, Bundle result) {
        try {
            switch (this.kind) {
                case 0:
                    final MidiTransferFragment owner = this.owner;
                    A1.h_2.f("this$0", owner);
                    A1.h_2.f("<unused var>", key);
                    // A missing Result reads as "", which counts as a refusal; only the exact
                    // string "Yes" goes ahead.
                    String response = result.getString("Result", "");
                    if (response.equals("Yes")) {
                        AppSettings settings = AppSettings.INSTANCE;
                        if (AppSettings.getDevice() != null) {
                            int errorRes;
                            // External storage must be mounted before the Downloads folder is
                            // touched; otherwise an error is shown and nothing else happens.
                            if (!"mounted".equals(Environment.getExternalStorageState())) {
                                errorRes = 2131820610;
                                owner.showError(errorRes);
                            } else {
                                View view = LayoutInflater.from(owner.g()).inflate(2131427378, (ViewGroup) null);
                                AppCompatEditText text = (AppCompatEditText) view.findViewById(2131230943);
                                D0.f_2 builder = new D0.f_2(owner.L(), 2131886397);
                                builder.f(2131820612);
                                ((h.b_2) builder.h_3).o = view;
                                int positive = 2131820678;
                                if (Build.VERSION.SDK_INT >= 26) {
                                    M.g_2.k(text);
                                }
                                // Focus is requested so the name field is ready for typing when
                                // the prompt opens.
                                text.setFocusableInTouchMode(true);
                                text.requestFocus();
                                // The positive button hands the typed name to
                                // OverwriteClickListener kind 0, which checks for an existing file
                                // before saving.
                                builder.d(positive, new OverwriteClickListener(text, owner, 0));
                                builder.c(2131820565, new NoOpClickListener());
                                builder.g();
                            }
                        }
                    }
                    return;
                case 1:
                    final MidiTransferFragment owner2 = this.owner;
                    A1.h_2.f("this$0", owner2);
                    A1.h_2.f("key", key);
                    String answer = result.getString("Result", "");
                    if (answer.equals("Yes")) {
                        AppSettings settings2 = AppSettings.INSTANCE;
                        if (AppSettings.getDevice() != null) {
                            if (!"mounted".equals(Environment.getExternalStorageState())) {
                                owner2.showError(2131820610);
                            } else {
                                String title = owner2.m(2131820722);
                                A1.h_2.e("getString(...)", title);
                                String requestKey = "BackupFile";
                                String extension = "json";
                                MidiFilePickerDialog dialog2 = new MidiFilePickerDialog();
                                Bundle args2 = new Bundle();
                                args2.putString("TitleKey", title);
                                args2.putString("ExtensionKey", extension);
                                args2.putString("RequestKey", requestKey);
                                dialog2.Q(args2);
                                dialog2.Z(owner2.h(), "");
                                // The listener is registered right after the picker is shown, so
                                // the chosen name returns to this class as kind 2.
                                owner2.h().b0(requestKey, owner2.n(), new BackupResultListener(owner2, 2));
                            }
                        }
                    }
                    return;
                default:
                    MidiTransferFragment owner3 = this.owner;
                    A1.h_2.f("this$0", owner3);
                    A1.h_2.f("<unused var>", key);

                    String name = result.getString("Result", "");
                    result.getInt("Id", 0);

                    // The picked name is resolved in the app's Downloads folder, the same folder
                    // OverwriteClickListener writes backups to.
                    File dir = owner3.N().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File backup = new File(dir, name);
                    FileInputStream stream = new FileInputStream(backup);

                    final T1.b_2 json = T1.c_2.d;
                    json.getClass();
                    P1.a_2 deserializer = BackupData.Companion.serializer();
                    A1.h_2.f("deserializer", deserializer);
                    A0.c_2 reader = new A0.c_2(stream);
                    Object obj;
                    // The reader is released in finally, so a parse failure still frees it before
                    // the exception propagates.
                    try {
                        obj = U1.n_2.e(json, deserializer, reader);
                    } finally {
                        reader.r();
                    }
                    BackupData midiPatchData = (BackupData) obj;
                    stream.close();

                    try {
                        if (false) {
                            throw (IOException) null;
                        }

                        AppSettings settings3 = AppSettings.INSTANCE;
                        if (AppSettings.getDevice() != null) {
                            MessageDialogFragment2 dlg = new MessageDialogFragment2();
                            Bundle args3 = new Bundle();
                            args3.putString("Message", owner3.m(2131820651));
                            dlg.Q(args3);
                            // The dialog may not exist yet, so the touch-outside setting is
                            // applied only when it does.
                            Dialog dialog = dlg.m0;
                            if (dialog != null) {
                                dialog.setCanceledOnTouchOutside(true);
                            }
                            dlg.Z(owner3.L().x(), "");

                            I1.T_2 job = I1.v_2.b();
                            O1.d_2 dispatcher = I1.B_2.a;
                            M1.c_2 scope = I1.v_2.a(i0.A_2.y(job, M1.m_2.a));
                            // The message dialog is shown before the load starts. It is passed to
                            // the loader together with the file name and the new scope.
                            I1.v_2.i(scope, null, new MidiBankLoader(owner3, midiPatchData, dlg, name, scope, null), 3);
                        }
                    } catch (IOException e) {
                        owner3.showError(2131820607);
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the file read, such as FileNotFoundException, reach the
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
