/*
 * Handles fragment results for MidiTransferFragment's backup and load flow, with the branch chosen
 * by kind. Kind 0 answers a confirmation by opening a name dialog whose positive button goes to
 * OverwriteClickListener kind 0. Kind 1 opens a picker for .json files and registers a kind 2
 * listener for its "BackupFile" result. Any other kind parses the picked file as BackupData and
 * launches MidiBankLoader on a main-dispatcher scope. Kinds 0 and 1 act only on "Yes" with a
 * device present and external storage mounted.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentResultListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

import app.ble.AppSettings;
import app.equalizer.MessageDialogFragment2;
import app.equalizer.MidiFilePickerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class BackupResultListener implements app.ui.menu.Y_2 {
    public final MidiTransferFragment owner;
    /**
     * Selects the branch in a: 0, 1, or any other value for the file-load path.
     */
    public final int kind;

    public BackupResultListener(MidiTransferFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void a(String key, Bundle result) {
        // Wrapping every branch sends any throwable out through sneakyThrow instead of handling it
        // here.
        try {
            switch (this.kind) {
                case 0:
                    final MidiTransferFragment owner = this.owner;
                    A1.h_2.f("this$0", owner);
                    A1.h_2.f("<unused var>", key);
                    // A missing "Result" defaults to the empty string, so anything but exactly
                    // "Yes" ends the handler without action.
                    String response = result.getString("Result", "");
                    if (response.equals("Yes")) {
                        if (AppSettings.getDevice() != null) {
                            int errorRes;
                            // Unmounted external storage shows an error message instead of the
                            // name dialog.
                            if (!"mounted".equals(Environment.getExternalStorageState())) {
                                errorRes = 2131820610;
                                owner.showMessage(errorRes);
                            } else {
                                // The inflated view supplies the text field whose content
                                // OverwriteClickListener kind 0 turns into a .json file name.
                                View view = LayoutInflater.from(owner.getActivity()).inflate(2131427378, (ViewGroup) null);
                                AppCompatEditText text = (AppCompatEditText) view.findViewById(2131230943);
                                D0.f_2 builder = new D0.f_2(owner.L(), 2131886397);
                                builder.f(2131820612);
                                builder.setView(view);
                                int positive = 2131820678;
                                // setFocusedByDefault exists only from API 26, so older versions
                                // rely on the focus requests that follow.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    text.setFocusedByDefault(true);
                                }
                                text.setFocusableInTouchMode(true);
                                text.requestFocus();
                                // The positive button hands the field and fragment to
                                // OverwriteClickListener kind 0, which checks for an existing file
                                // before backing up. The negative listener adds nothing to the
                                // dialog's own closing.
                                builder.setPositiveButton(positive, new OverwriteClickListener(text, owner, 0));
                                builder.setNegativeButton(2131820565, new NoOpClickListener());
                                builder.show();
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
                        if (AppSettings.getDevice() != null) {
                            if (!"mounted".equals(Environment.getExternalStorageState())) {
                                owner2.showMessage(2131820610);
                            } else {
                                String title = owner2.m(2131820722);
                                A1.h_2.e("getString(...)", title);
                                // The picker receives this key in its arguments and the kind 2
                                // listener is registered under it, so the two must match.
                                String requestKey = "BackupFile";
                                String extension = "json";
                                MidiFilePickerDialog dialog2 = new MidiFilePickerDialog();
                                Bundle args2 = new Bundle();
                                args2.putString("TitleKey", title);
                                args2.putString("ExtensionKey", extension);
                                args2.putString("RequestKey", requestKey);
                                dialog2.setArguments(args2);
                                dialog2.show(owner2.getChildFragmentManager(), "");
                                // Registering with the view lifecycle owner ties the listener to
                                // the fragment's view; this new listener runs the default branch.
                                owner2.getChildFragmentManager().setFragmentResultListener(requestKey, owner2.getViewLifecycleOwner(), new BackupResultListener(owner2, 2));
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

                    // The picked name is resolved inside the app's external Downloads directory,
                    // the same place the backup branch writes to.
                    File dir = owner3.N().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File backup = new File(dir, name);
                    try {
                    FileInputStream stream = new FileInputStream(backup);

                    final Json json = Json.Default;
                    json.getClass();
                    P1.a_2 deserializer = BackupData.Companion.serializer();
                    A1.h_2.f("deserializer", deserializer);
                    Object obj;
                    try {
                        // Parses the whole stream as JSON into BackupData. The finally block
                        // closes the stream whether parsing succeeds or throws, and an IOException
                        // or SerializationException lands in the catch below.
                        obj = JvmStreamsKt.decodeFromStream(json, deserializer, stream);
                    } finally {
                        stream.close();
                    }
                    BackupData midiPatchData = (BackupData) obj;

                        // The device check comes after parsing, so a valid file with no device
                        // present leads to no dialog and no load.
                        if (AppSettings.getDevice() != null) {
                            MessageDialogFragment2 dlg = new MessageDialogFragment2();
                            Bundle args3 = new Bundle();
                            args3.putString("Message", owner3.m(2131820651));
                            dlg.setArguments(args3);
                            Dialog dialog = dlg.getDialog();
                            if (dialog != null) {
                                dialog.setCanceledOnTouchOutside(true);
                            }
                            dlg.show(owner3.requireActivity().getSupportFragmentManager(), "");

                            // A fresh Job joined with the main dispatcher forms the scope.
                            // MidiBankLoader receives the parsed data, the shown message dialog,
                            // the file name and that scope.
                            Job job = JobKt.Job(null);
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MidiBankLoader(owner3, midiPatchData, dlg, name, scope));
                        }
                    } catch (IOException | SerializationException e) {
                        // A missing, unreadable or malformed backup file shows an error.
                        owner3.showMessage(2131820607);
                    }
            }
        } catch (Throwable thrown) {
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
