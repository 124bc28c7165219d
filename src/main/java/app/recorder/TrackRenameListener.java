/*
 * Exports one bank's song of size bytes under the typed name plus ".mid", taking one of two paths
 * by API level. Below 29 it builds a path in the public Downloads folder. If the file exists it
 * shows a confirm dialog and leaves the write to FileActionListener on the "OverwriteKey" result;
 * otherwise it calls uploadFile directly. From 29 on it inserts a pending MediaStore audio row and
 * opens a stream to it. It then shows a cancellable progress dialog, keeps the screen on, clears
 * the fragment's idle flag and launches MediaExportCoroutine on the main thread. The row values,
 * URI, stream and a shared cancel flag are handed to the coroutine.
 */
package app.recorder;

import android.view.WindowManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.ble.AppSettings;
import app.equalizer.ConfirmDialogFragment;
import app.equalizer.ProgressDialogFragment;
import app.ui.dialog.CancelResultListener;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * OK of the "save to file" dialog: saves the bank's song (size bytes) as "<name>.mid". Before API
 * 29 into the public Downloads folder (asking before an overwrite, then RecFragment.uploadFile);
 * from API 29 as a MediaStore audio entry written by mediaExportCoroutine.
 */
public final class TrackRenameListener implements DialogInterface.OnClickListener {
    public final AppCompatEditText editText;
    public final RecFragment fragment;
    /**
     * Song length in bytes. It is passed to the writer and also divided by the chunk size to give
     * the progress maximum.
     */
    public final int size;

    public TrackRenameListener(AppCompatEditText editText, RecFragment fragment, int size) {
        this.editText = editText;
        this.fragment = fragment;
        this.size = size;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecFragment frag = fragment;
        Editable text = editText.getText();
        String name = text != null ? text.toString() : "";
        // An empty or null text closes the dialog without saving anything.
        if (name.isEmpty()) {
            return;
        }
        String fileName = name + ".mid";
        if (Build.VERSION.SDK_INT < 29) {
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            // Only the pre-29 path checks for an existing file; the MediaStore path always inserts
            // a new row.
            if (new File(folder + "/" + fileName).exists()) {
                ConfirmDialogFragment confirm = new ConfirmDialogFragment();
                Bundle args = new Bundle();
                args.putString("TitleKey", frag.getString(2131820573));
                args.putString("MessageKey", frag.getString(2131820684));
                args.putString("RequestKey", "OverwriteKey");
                confirm.setArguments(args);
                confirm.show(frag.getChildFragmentManager(), "");
                // Registered on the child manager against the view lifecycle, so it is dropped
                // with the view. FileActionListener gets the folder, file name and size it needs
                // to write once the user answers.
                frag.getChildFragmentManager().setFragmentResultListener("OverwriteKey",
                        frag.getViewLifecycleOwner(), new FileActionListener(frag, folder, fileName, size));
            } else {
                frag.uploadFile(folder + "/" + fileName, size);
            }
            // This return keeps the MediaStore code below for API 29 and up only.
            return;
        }
        ContentResolver resolver = frag.requireContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_display_name", fileName);
        values.put("title", name);
        values.put("mime_type", "audio/midi");
        // is_pending 1 keeps the new entry hidden from other apps while it is written. values is
        // passed on to the coroutine with the URI.
        values.put("is_pending", 1);
        // insert can return null, which is handled below together with a failed open.
        Uri uri = resolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values);
        OutputStream output = null;
        if (uri != null) {
            try {
                output = resolver.openOutputStream(uri, "w");
            } catch (FileNotFoundException e) {
                output = null;
            }
            if (output == null) {
                // If no stream could be opened, the empty row just inserted is deleted so no blank
                // entry is left behind.
                resolver.delete(uri, null, null);
            }
        }
        // Covers both a null URI and a failed open, with a single message to the user.
        if (output == null) {
            frag.showMessage(R.string.file_not_found);
            return;
        }
        // Bytes per step: 70 with a large MTU, 35 otherwise.
        int chunkSize = AppSettings.largeMtu ? 70 : 35;
        ProgressDialogFragment progress = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("Message", frag.getString(R.string.recorder_uploading));
        // Integer division drops any remainder. For example, size 7000 gives 100 steps with 70 or
        // 200 with 35, and size 100 with 35 gives 2.
        args.putInt("Max", size / chunkSize);
        args.putString("Key", "UploadCancel");
        progress.setArguments(args);
        progress.show(frag.getChildFragmentManager(), "");
        // The same flag object goes to CancelResultListener (kind 4) for "UploadCancel" and to the
        // coroutine, so the two share it.
        Ref.BooleanRef cancelled = new Ref.BooleanRef();
        frag.getChildFragmentManager().setFragmentResultListener("UploadCancel",
                frag.getViewLifecycleOwner(), new CancelResultListener(cancelled, 4));
        frag.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        frag.idle = false;
        // A fresh Job makes a new scope that is not tied to the fragment's lifecycle; the
        // coroutine runs on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain())),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MediaExportCoroutine(chunkSize, size, cancelled, progress, frag, values, resolver, uri, output));
    }
}
