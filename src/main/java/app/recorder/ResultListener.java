/*
 * Routes fragment dialog results by kind. Kind 0 handles a RecFragment delete confirmation: it
 * shows a message dialog and launches BankTitleSyncCoroutine. Kind 1 reads the file chosen in the
 * download picker, checks its size and header, and asks the device to prepare the bank. It then
 * shows a cancellable progress dialog and launches FileCopyCoroutine to send the data in packets.
 * Any other kind answers a TuningFragment table prompt, either committing and switching the table
 * or restoring the spinner.
 */
package app.recorder;

import android.view.WindowManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.equalizer.MessageDialogFragment2;
import app.equalizer.ProgressDialogFragment;
import app.tuning.TuningFragment;
import app.ui.dialog.CancelResultListener;
import app.ui.list.ItemAdapter;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class ResultListener implements FragmentResultListener {

    /**
     * A RecFragment for kinds 0 and 1 and a TuningFragment otherwise; the cast in each case fails
     * if the wrong type was passed.
     */
    public final Fragment target;
    public final int position;
    /**
     * An ItemAdapter for kinds 0 and 1 and a Spinner otherwise.
     */
    public final Object payload;
    // selects which dialog result this listener handles
    public final int kind;

    public ResultListener(Fragment target, int position, Object payload, int kind) {
        this.target = target;
        this.position = position;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (kind) {
            case 0: {
                RecFragment frag = (RecFragment) target;
                ItemAdapter adapter = (ItemAdapter) payload;
                String result = bundle.getString("Result", "");
                if (result.equals("Yes")) {
                    if (AppSettings.getDevice() != null) {
                        // Nothing is deleted while recording or playback is active.
                        if (AppSettings2.recording == 1 || AppSettings2.playState == 1) {
                            return;
                        }
                        MessageDialogFragment2 newFragment = new MessageDialogFragment2();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("Message", frag.getString(2131820697));
                        newFragment.setArguments(bundle2);
                        Dialog dialog = newFragment.getDialog();
                        if (dialog != null) {
                            dialog.setCanceledOnTouchOutside(true);
                        }
                        newFragment.show(frag.requireActivity().getSupportFragmentManager(), "");

                        // The scope gets a fresh Job with no parent on the main dispatcher, so
                        // nothing shown here cancels the coroutine along with the fragment.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new BankTitleSyncCoroutine(frag, position, newFragment, adapter));
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                RecFragment frag = (RecFragment) target;
                ItemAdapter adapter = (ItemAdapter) payload;
                String result = bundle.getString("Result", "");
                // On API 29 and up, the picker's Id selects a MediaStore audio row. Below 29, the
                // Result string is used as a file name in the public Downloads folder.
                int fileId = bundle.getInt("Id", 0);

                byte[] inputBuffer;
                if (Build.VERSION.SDK_INT >= 29) {
                    Uri uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            (long) fileId);
                    ContentResolver resolver = frag.requireContext().getContentResolver();
                    try (InputStream input = resolver.openInputStream(uri)) {
                        // available() sets both the size limit check and the buffer length. Files
                        // over 196602 bytes are rejected before any buffer is allocated; the
                        // try closes the stream on every way out.
                        int fileLength = input.available();
                        if (fileLength > 196602) {
                            frag.showMessage(2131820611);
                            return;
                        }
                        BufferedInputStream reader = new BufferedInputStream(input);
                        inputBuffer = new byte[fileLength];
                        int readTotal = 0;
                        int readCount;
                        // Reading stops once the buffer is full or read returns 0 or -1; any
                        // unread tail of the buffer stays zero.
                        while (readTotal < fileLength
                                && (readCount = reader.read(inputBuffer, readTotal, fileLength - readTotal)) > 0) {
                            readTotal += readCount;
                        }
                    } catch (IOException e) {
                        frag.showMessage(2131820607);
                        return;
                    }
                } else {
                    File downloadsDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS);
                    File folder = new File(downloadsDir.getPath());
                    try (FileInputStream input = new FileInputStream(folder + "/" + result)) {
                        int fileLength = input.available();
                        if (fileLength > 196602) {
                            frag.showMessage(2131820611);
                            return;
                        }
                        BufferedInputStream reader = new BufferedInputStream(input);
                        inputBuffer = new byte[fileLength];
                        reader.read(inputBuffer, 0, fileLength);
                    } catch (IOException e) {
                        frag.showMessage(2131820607);
                        return;
                    }
                }

                // expects a Standard MIDI File header ("MThd") of format 0
                if (inputBuffer.length < 10 ||
                        inputBuffer[0] != 77 ||
                        inputBuffer[1] != 84 ||
                        inputBuffer[2] != 104 ||
                        inputBuffer[3] != 100 ||
                        inputBuffer[8] != 0 ||
                        inputBuffer[9] != 0) {
                    // Reached when the file is shorter than 10 bytes or any header byte differs.
                    // || stops at the length test, so a short buffer is never indexed past its
                    // end.
                    frag.showMessage(2131820664);
                    return;
                }

                // The device check comes after reading, so an invalid file is reported even with
                // no device connected, while a valid file does nothing without one.
                if (AppSettings.getDevice() == null) {
                    return;
                }
                // With demoMode 1 a demo stop (0x44) is sent before the counter read, as the track
                // menu does.
                if (AppSettings2.demoMode == 1) {
                    frag.messageBuffer.sendTriple(0, AppSettings2.trackIndex, AppSettings2.volume);
                }
                // A zero return lets the transfer start; any other code shows a message and sends
                // no data.
                if (frag.messageBuffer.readCounterValue(position, inputBuffer.length) == 0) {
                    // The packet size follows the MTU flag, and Max counts whole packets. For
                    // example, 7010 bytes give 7010 / 70 = 100 with largeMtu and 7010 / 35 = 200
                    // without it.
                    int packetSize = AppSettings.largeMtu ? 70 : 35;

                    ProgressDialogFragment progressDialog = new ProgressDialogFragment();
                    Bundle progressBundle = new Bundle();
                    progressBundle.putString("Message", frag.getString(2131820651));
                    progressBundle.putInt("Max", inputBuffer.length / packetSize);
                    progressBundle.putString("Key", "DownloadCancel");
                    progressDialog.setArguments(progressBundle);
                    Dialog fragDialog = progressDialog.getDialog();
                    if (fragDialog != null) {
                        fragDialog.setCanceledOnTouchOutside(true);
                    }
                    progressDialog.show(frag.getChildFragmentManager(), "");

                    // The same BooleanRef is handed to the cancel listener and to
                    // FileCopyCoroutine, so both share a single flag.
                    final Ref.BooleanRef cancelFlag = new Ref.BooleanRef();
                    frag.getChildFragmentManager().setFragmentResultListener(
                            "DownloadCancel",
                            frag.getViewLifecycleOwner(),
                            new CancelResultListener(cancelFlag, 3));
                    // FLAG_KEEP_SCREEN_ON keeps the screen awake during the transfer. idle is
                    // cleared here as well.
                    frag.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    frag.idle = false;

                    // Runs on the main dispatcher in a new scope with its own Job, as in kind 0.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FileCopyCoroutine(
                                    packetSize,
                                    inputBuffer.length,
                                    cancelFlag,
                                    progressDialog,
                                    frag,
                                    inputBuffer,
                                    result,
                                    position,
                                    adapter));
                    return;
                } else {
                    frag.showMessage(2131820607);
                    return;
                }
            }
            default: {
                TuningFragment frag = (TuningFragment) target;
                Spinner spinner = (Spinner) payload;
                String result = bundle.getString("Result", "");
                if (result.equals("Yes")) {
                    // On "Yes", the current table is committed before selectTable switches to the
                    // table at position.
                    frag.commitTable();
                    TuningFragment.selectTable(frag, position);
                    return;
                }
                // Any other answer, including a missing Result, sets the spinner back to
                // frag.tableIndex, undoing the user's selection.
                spinner.setSelection(frag.tableIndex);
                return;
            }
        }
    }
}
