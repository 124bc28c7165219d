/*
 * Drives a recorder screen that shows 20 bank rows, record, stop and play buttons and two seek
 * bars, and that exports and shares MIDI files. w fills songItems, and x passes that list to an
 * ItemAdapter; x also creates handler and progressUpdater, which D posts and C removes. D
 * registers midiReceiver for BLE_MIDI broadcasts and C unregisters it. exportGsMidi reads a stored
 * file, rewrites header bytes 32 and 35 through patchRemapTable, saves the result as a new _gs
 * entry and passes it to shareUri. uploadFile opens a target file, shows a progress dialog and
 * hands both to a RecordingTransfer coroutine, and failures are reported through showMessage.
 */
package jp.co.ralrovia.adsilent2.ui.rec;

import android.view.WindowManager;
import app.ui.menu.s_2;
import app.ui.menu.y_2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import device.protocol.DeviceProtocol;

import app.ble.ConnectReceiver;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.ble.KeyNames;

import app.equalizer.ProgressDialogFragment;
import app.equalizer.MessageDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.CancelResultListener;

import app.ui.list.ItemAdapter;
import listeners.ItemClickListener;

import ui.insets.MultiCallback;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import jp.co.ralrovia.adsilent2.MyApp;
import jp.co.ralrovia.adsilent2.R;

import app.recorder.PageItem;
import app.recorder.BleResultListener;
import app.recorder.RecMenuProvider;
import app.recorder.ProgressListener;
import app.recorder.PollTask;
import app.recorder.RecClickListener;
import app.recorder.RecordingTransfer;
import A1.k_2;
import app.ui.menu.M_2;
import i0.A_2;

/**
 * The static helpers take the fragment as an explicit argument and reach its resources and context
 * through it, so they can be called from the listener classes this fragment creates.
 */
public final class RecFragment extends y_2 {

    public final DeviceProtocol messageBuffer = new DeviceProtocol(15);
    /**
     * Holds PageItem rows; w adds exactly 20 of them, and x hands this same list to the
     * ItemAdapter.
     */
    public final ArrayList songItems = new ArrayList();
    /**
     * Starts true; uploadFile sets it to false just before it launches the transfer coroutine.
     */
    public boolean idle = true;
    public int selectedIndex;
    /**
     * Registering in a field initializer runs during construction, which the Activity Result API
     * requires to happen before the fragment is created. BleResultListener mode 0 is used here,
     * and modes 1 and 2 are used in x.
     */
    public final ActivityResultLauncher<Intent> pickFileLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new BleResultListener(this, 0)
        );
    /**
     * Null until x creates it on the main looper; C and D check for null before using it.
     */
    public Handler handler;
    /**
     * Built in x from the adapter, buttons, list and seek bars; D posts it on handler and C
     * removes any pending run.
     */
    public PollTask progressUpdater;
    
    // Replacement values for header bytes 32 and 35: {{found 32, found 35}, {new 32, new 35}}
    public final Byte[][][] patchRemapTable = {
        {{64, 0}, {8, 0}},
        {{66, 0}, {8, 1}},
        {{67, 0}, {2, 0}},
        {{64, 1}, {8, 0}},
        {{66, 1}, {8, 1}},
        {{67, 1}, {2, 0}},
        {{64, 2}, {8, 0}},
        {{66, 2}, {8, 1}},
        {{67, 2}, {2, 0}},
        {{64, 3}, {24, 0}},
        {{64, 4}, {25, 0}},
        {{64, 5}, {8, 1}},
        {{64, 6}, {8, 4}},
        {{64, 7}, {8, 5}},
        {{64, 8}, {16, 6}},
        {{64, 9}, {0, 19}},
        {{64, 10}, {0, 16}},
        {{64, 11}, {0, 17}},
        {{63, 2}, {8, 2}},
        {{63, 3}, {8, 3}},
        {{63, 11}, {8, 11}},
        {{63, 52}, {8, 52}}
    };
    /**
     * Registered in D for the BLE_MIDI action and unregistered in C, so it only receives while the
     * fragment sits between those two calls.
     */
    public final ConnectReceiver midiReceiver = new ConnectReceiver(8, this);

    /**
     * Opens a share chooser for an existing file. On API 29 and up the file is found by its
     * MediaStore audio id, fileId, and fileName is ignored; below that it is found by fileName in
     * the public Downloads folder, and fileId is ignored.
     */
    public static final void shareMidi(RecFragment fragment, String fileName, long fileId) {
        Intent shareIntent;
        String title;
        ActivityNotFoundException notFound;
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, fileId
            );
            shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("audio/midi");
            shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
            try {
                title = fragment.m(R.string.share_title);
            } catch (ActivityNotFoundException e) {
                notFound = e;
                return;
            }
        } else {
            File downloads = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            );
            // The file is expected to sit directly in Downloads under fileName, the same place
            // exportGsMidi reads from on older devices.
            File file = new File(downloads.getPath() + "/" + fileName);
            // The authority is the package name plus .fileprovider, and it must match the provider
            // the app declares, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(
                fragment.N(),
                fragment.N().getPackageName() + ".fileprovider",
                file
            );
            shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("audio/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // FileProvider Uri.
            shareIntent.addFlags(1);
            try {
                title = fragment.m(R.string.share_title);
            } catch (ActivityNotFoundException e) {
                notFound = e;
                return;
            }
        }
        try {
            // An ActivityNotFoundException from starting the chooser is caught and dropped, so
            // when no app can take the intent nothing at all is shown.
            fragment.R(Intent.createChooser(shareIntent, title));
        } catch (ActivityNotFoundException e) {
            notFound = e;
        }
    }

    /**
     * Copies a MIDI file, patches two header bytes when the marker bytes match, stores the copy as
     * a new file and shares it. Every early exit, and every path that ends without a shared Uri,
     * shows file_not_found.
     */
    public static final void exportGsMidi(RecFragment fragment, String fileName, long fileId) {
        Uri resultUri;
        InputStream input = null;
        Byte[][][] patchTable = fragment.patchRemapTable;
        if (Build.VERSION.SDK_INT >= 29) {
            Uri sourceUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, fileId
            );
            ContentResolver resolver = fragment.N().getContentResolver();
            try {
                input = resolver.openInputStream(sourceUri);
                Intrinsics.checkNotNull(input);
                // available() serves as the file length; the single read below must return exactly
                // that many bytes, or the export stops with file_not_found.
                int available = input.available();
                byte[] data;
                // Files under 128 bytes are rejected, which also guarantees that indexes 30 to 35,
                // read below, exist.
                if (available >= 128) {
                    BufferedInputStream bufferedInput = new BufferedInputStream(input);
                    data = new byte[available];
                    int bytesRead = bufferedInput.read(data, 0, available);
                    input.close();
                    if (bytesRead != available) {
                        fragment.showMessage(R.string.file_not_found);
                        return;
                    }
                } else {
                    input.close();
                    fragment.showMessage(R.string.file_not_found);
                    return;
                }
                // Patch bytes 32 and 35 when the expected marker bytes are present
                if (data[30] == -79 && data[31] == 0 && data[34] == -63) {
                    for (int mapIndex = 0; mapIndex < patchTable.length; mapIndex++) {
                        if (data[32] == patchTable[mapIndex][0][0].byteValue() &&
                            data[35] == patchTable[mapIndex][0][1].byteValue()
                        ) {
                            data[32] = patchTable[mapIndex][1][0];
                            data[35] = patchTable[mapIndex][1][1];
                            break;
                        }
                    }
                }
                // fileName must contain a dot. For example, take1.mid gives take1, so the new
                // entry is named take1_gs.
                String baseName = fileName.substring(0, fileName.lastIndexOf("."));
                Uri collection = Build.VERSION.SDK_INT >= 29
                    ? MediaStore.Audio.Media.getContentUri("external_primary")
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                ContentValues values = new ContentValues();
                // The display name carries no extension; ensureMidExtension later renames the
                // stored file so that it ends in .mid.
                values.put("_display_name", baseName + "_gs");
                values.put("title", baseName + "_gs");
                values.put("mime_type", "audio/midi");
                if (Build.VERSION.SDK_INT >= 29) {
                    // The row stays pending while it is written so other apps do not see a partly
                    // written file. Every path below clears the flag again, and a failed open or
                    // write then deletes the row.
                    values.put("is_pending", 1);
                }
                // insert returns null when the row cannot be created; resultUri then stays null
                // and the method ends at file_not_found.
                resultUri = resolver.insert(collection, values);
                if (resultUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = resolver.openOutputStream(resultUri, "w");
                        // With no stream, the row is taken out of pending and then deleted, and
                        // resultUri is set to null so the final message is shown.
                        if (outputStream == null) {
                            values.clear();
                            if (Build.VERSION.SDK_INT >= 29) {
                                values.put("is_pending", 0);
                            }
                            resolver.update(resultUri, values, null, null);
                            resolver.delete(resultUri, null, null);
                            resultUri = null;
                        } else {
                            // Writes the same number of bytes that were read, patched copy
                            // included.
                            outputStream.write(data, 0, available);
                            outputStream.flush();
                            outputStream.close();
                            values.clear();
                            if (Build.VERSION.SDK_INT >= 29) {
                                values.put("is_pending", 0);
                            }
                            resolver.update(resultUri, values, null, null);
                            // A failed rename shows file_not_found, but resultUri stays set, so
                            // the share chooser still opens afterwards.
                            if (!ensureMidExtension(resolver, resultUri)) {
                                fragment.showMessage(R.string.file_not_found);
                            }
                        }
                    } catch (IOException ioException) {
                        closeQuietly(outputStream);
                        values.clear();
                        if (Build.VERSION.SDK_INT >= 29) {
                            values.put("is_pending", 0);
                        }
                        resolver.update(resultUri, values, null, null);
                        resolver.delete(resultUri, null, null);
                        resultUri = null;
                    }
                }
            } catch (IOException ioException) {
                // This catch also covers a failure of openInputStream itself, where input may
                // still be null; closeQuietly accepts null.
                closeQuietly(input);
                resultUri = null;
            }
            // Only a fully written entry reaches shareUri; every other outcome on this branch
            // falls through to the message at the end.
            if (resultUri != null) {
                fragment.shareUri(resultUri);
                return;
            }
        } else {
            // Before API 29 the source is read from Downloads by fileName, and fileId is not used.
            File downloads = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            );
            FileInputStream fileInput = null;
            try {
                fileInput = new FileInputStream(
                    new File(downloads.getPath() + "/" + fileName)
                );
                int available = fileInput.available();
                byte[] data;
                if (available >= 128) {
                    BufferedInputStream bufferedInput = new BufferedInputStream(fileInput);
                    data = new byte[available];
                    int bytesRead = bufferedInput.read(data, 0, available);
                    fileInput.close();
                    if (bytesRead != available) {
                        fragment.showMessage(R.string.file_not_found);
                        return;
                    }
                } else {
                    fileInput.close();
                    fragment.showMessage(R.string.file_not_found);
                    return;
                }
                // Patch bytes 32 and 35 when the expected marker bytes are present
                if (data[30] == -79 && data[31] == 0 && data[34] == -63) {
                    for (int mapIndex = 0; mapIndex < patchTable.length; mapIndex++) {
                        if (data[32] == patchTable[mapIndex][0][0].byteValue() &&
                            data[35] == patchTable[mapIndex][0][1].byteValue()
                        ) {
                            data[32] = patchTable[mapIndex][1][0];
                            data[35] = patchTable[mapIndex][1][1];
                            break;
                        }
                    }
                }
                String baseName = fileName.substring(0, fileName.lastIndexOf("."));
                // Picks a free name: take1_gs.mid first, then take1_gs(1).mid, take1_gs(2).mid and
                // so on, until no file by that name exists.
                File outputFile = new File(downloads.getPath() + "/" + baseName + "_gs.mid");
                int counter = 0;
                while (outputFile.exists()) {
                    counter++;
                    outputFile = new File(
                        downloads.getPath() + "/" + baseName + "_gs" + "(" + counter + ").mid"
                    );
                }
                FileOutputStream fileOutput = null;
                try {
                    fileOutput = new FileOutputStream(outputFile);
                    fileOutput.write(data, 0, available);
                    fileOutput.flush();
                    fileOutput.close();
                    String outputName = outputFile.getName();
                    // Rebuilds the same path from the chosen name so that FileProvider gets a File
                    // inside Downloads.
                    File sharedFile = new File(downloads.getPath() + "/" + outputName);
                    Uri uriResult = FileProvider.getUriForFile(
                        fragment.N(),
                        fragment.N().getPackageName() + ".fileprovider",
                        sharedFile
                    );
                    Intrinsics.checkNotNull(uriResult);
                    fragment.shareUri(uriResult);
                    return;
                } catch (FileNotFoundException fnfe) {
                    // falls through to the error message
                } catch (IOException writeError) {
                    closeQuietly(fileOutput);
                    // falls through to the error message
                }
            } catch (IOException ioException) {
                closeQuietly(fileInput);
                // falls through to the error message
            }
        }
        // Shared exit for every failed export path on both API branches.
        fragment.showMessage(R.string.file_not_found);
    }

    /**
     * Closes a stream on an error path. It ignores null and swallows any IOException from close,
     * so the cleanup cannot replace the outcome already chosen.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    // Gives the stored media file a .mid extension; returns false if its path is unknown or the rename fails
    public static boolean ensureMidExtension(ContentResolver resolver, Uri uri) {
        // The _data column holds the file-system path of the media row, which the rename below
        // works on.
        String[] projection = {"_data"};
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        String mediaPath;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    mediaPath = cursor.getString(columnIndex);
                } else {
                    mediaPath = null;
                }
            } catch (Throwable e) {
                // On an error the cursor is closed with that exception attached, then the
                // exception is rethrown.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            // Normal path: the cursor is closed once the path has been read.
            CloseableKt.closeFinally(cursor, null);
        }
        else {
            mediaPath = null;
        }
        if (mediaPath == null) return false;
        File diskFile = new File(mediaPath);
        String extension = diskFile.getName();
        // substringAfterLast returns an empty string when the name has no dot, so a name without
        // an extension is treated as not yet .mid.
        extension = StringsKt.substringAfterLast(extension, '.', "");
        if (extension.equals("mid")) return true;
        // Collisions get a counter with a space before it: if take1_gs.mid exists, take1_gs
        // (1).mid is tried, then take1_gs (2).mid.
        String candidateName = FilesKt.getNameWithoutExtension(diskFile).concat(".mid");
        File candidateFile = new File(diskFile.getParent(), candidateName);
        int counter = 1;
        while (candidateFile.exists()) {
            candidateName = FilesKt.getNameWithoutExtension(diskFile) + " (" + counter + ").mid";
            candidateFile = new File(diskFile.getParent(), candidateName);
            counter++;
        }
        // The file is renamed on disk first, and only after success is _display_name updated to
        // match. If the rename fails, the row is left as it was and false is returned.
        if (diskFile.renameTo(new File(diskFile.getParent(), candidateName))) {
            ContentValues newValues = new ContentValues();
            newValues.put("_display_name", candidateName);
            resolver.update(uri, newValues, null, null);
            return true;
        }
        return false;
    }

    /**
     * Undoes what D sets up: it unregisters midiReceiver, removes any pending run of
     * progressUpdater and resets the shared playback position and state in AppSettings2 to 0.
     */
    @Override
    public final void C() {
        this.J_2 = true;
        Context appContext = MyApp.instance;
        Context applicationContext;
        if (appContext != null) {
            applicationContext = appContext.getApplicationContext();
        } else {
            applicationContext = null;
        }
        // Throws if MyApp.instance is null.
        Intrinsics.checkNotNull(applicationContext);
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(this.midiReceiver);
        PollTask pollTask = this.progressUpdater;
        // Both progressUpdater and handler are null until x runs, hence the checks.
        if (pollTask != null) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(pollTask);
            }
        }
        // These are static fields, so every other reader of AppSettings2 sees playback back at 0.
        AppSettings2.playPosition = 0;
        AppSettings2.playState = 0;
    }

    /**
     * Registers midiReceiver for local BLE_MIDI broadcasts, posts progressUpdater once on the
     * main-looper handler and asks the activity to rebuild its options menu.
     */
    @Override
    public final void D() {
        this.J_2 = true;
        Context appContext = MyApp.instance;
        Context applicationContext;
        if (appContext != null) {
            applicationContext = appContext.getApplicationContext();
        } else {
            applicationContext = null;
        }
        Intrinsics.checkNotNull(applicationContext);
        LocalBroadcastManager helper = LocalBroadcastManager.getInstance(applicationContext);
        // Only local broadcasts whose action is exactly BLE_MIDI reach midiReceiver.
        IntentFilter filter = new IntentFilter("BLE_MIDI");
        helper.registerReceiver(this.midiReceiver, filter);
        PollTask pollTask = this.progressUpdater;
        if (pollTask != null) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(pollTask);
            }
        }
        Activity activity = g();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Opens a share chooser for a Uri that is already built, with read access granted through flag
     * 1. Unlike shareMidi, this method catches no ActivityNotFoundException.
     */
    public final void shareUri(Uri fileUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType("audio/*");
        shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
        shareIntent.addFlags(1);
        String chooserTitle = m(R.string.share_title);
        R(Intent.createChooser(shareIntent, chooserTitle));
    }

    public final void uploadFile(String filePath, int totalBytes) {
        // The chunk is 70 bytes when largeMtu is set and 35 otherwise. totalChunks uses integer
        // division: 1000 bytes at 35 gives 28, so the last 20 bytes add no step to the dialog's
        // maximum.
        int chunkSize = AppSettings.largeMtu ? 70 : 35;
        int totalChunks = totalBytes / chunkSize;

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("Message", m(R.string.recorder_uploading));
        args.putInt("Max", totalChunks);
        // The UploadCancel key here is the same key the cancel listener is attached under a few
        // lines below.
        args.putString("Key", "UploadCancel");
        dialog.setArguments(args);

        Dialog innerDialog = dialog.getDialog();
        if (innerDialog != null) {
            innerDialog.setCanceledOnTouchOutside(true);
        }
        dialog.show(getChildFragmentManager(), "");

        // The same BooleanRef goes to CancelResultListener and to RecordingTransfer, so it is the
        // one flag the two share.
        Ref.BooleanRef cancelled = new Ref.BooleanRef();
        h().b0("UploadCancel", n(), new CancelResultListener(cancelled, 4));

        FileOutputStream outputStream;
        try {
            // Creates or truncates the file at filePath. If opening fails, the dialog is dismissed
            // before the screen flag is set or idle is changed, so nothing needs to be undone.
            outputStream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            dialog.dismiss();
            showMessage(R.string.file_not_found);
            return;
        }

        Window window = L().getWindow();
        // FLAG_KEEP_SCREEN_ON keeps the screen on while the upload runs. idle is false until the
        // transfer changes it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.idle = false;

        // Hand the open file and the progress dialog to the transfer coroutine
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher unused = Dispatchers.getDefault();
        // Runs on the main dispatcher. outputStream is not closed here after launch, so
        // RecordingTransfer receives it open along with the dialog and the cancel flag.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new RecordingTransfer(chunkSize, totalBytes, cancelled, dialog, this, filePath, outputStream));
    }

    /**
     * Shows a message dialog titled with message_title and the given text. It goes through the
     * activity's fragment manager rather than this fragment's child manager.
     */
    public final void showMessage(int resId) {
        String title = m(R.string.message_title);
        String message = m(resId);
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("TitleKey", title);
        args.putString("MessageKey", message);
        dialog.setArguments(args);
        dialog.show(requireActivity().getSupportFragmentManager(), "");
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // Builds exactly 20 items, so AppSettings2.bankTitles and bankLocks need at least 20 entries. The
        // first item starts out selected.
        for (int i = 0; i < 20; i++) {
            int itemCount = AppSettings2.initMarker;
            String title = AppSettings2.bankTitles[i];
            boolean isEnabled = AppSettings2.bankLocks[i];
            // Each row copies its title and lock flag from AppSettings2 at index i, with badge
            // taken from bankLocks, and starts unselected with state 0.
            PageItem page = new PageItem();
            page.title = title;
            page.selected = false;
            page.badge = isEnabled;
            page.state = 0;
            this.songItems.add(page);
        }
        ((PageItem) this.songItems.get(0)).selected = true;
    }

    /**
     * Requests the storage permission if needed, inflates fragment_rec, wires the list, buttons
     * and seek bars, and creates the handler and poll task that D and C use.
     */
    @Override
    public final View x(LayoutInflater inflater, ViewGroup parent) {
        // API 33 and up checks READ_MEDIA_AUDIO, and older versions check WRITE_EXTERNAL_STORAGE.
        // -1 is PERMISSION_DENIED, and only that value triggers a request.
        if (Build.VERSION.SDK_INT > 32) {
            String permission = "android.permission.READ_MEDIA_AUDIO";
            int perm = L().checkSelfPermission("android.permission.READ_MEDIA_AUDIO");
            if (perm != -1) {
                int itemCount = AppSettings2.initMarker;
            } else {
                ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
                MultiCallback callback = new MultiCallback(5);
                registerForActivityResult(contract, (ActivityResultCallback) callback).launch(permission);
            }
        } else {
            String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            int perm = L().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (perm != -1) {
                int itemCount = AppSettings2.initMarker;
            } else {
                ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
                MultiCallback callback = new MultiCallback(6);
                registerForActivityResult(contract, (ActivityResultCallback) callback).launch(permission);
            }
        }

        // attachToRoot is false, so the returned view is not yet added to parent.
        View rootView = inflater.inflate(R.layout.fragment_rec, parent, false);
        L().h(new RecMenuProvider(this, rootView), n());

        ImageButton recButton = (ImageButton) rootView.findViewById(R.id.rec_button);
        ImageButton stopButton = (ImageButton) rootView.findViewById(R.id.stop_button);
        ImageButton playButton = (ImageButton) rootView.findViewById(R.id.play_button);
        SeekBar seekRecSong = (SeekBar) rootView.findViewById(R.id.seek_rec_song);
        TextView seekRecSongText = (TextView) rootView.findViewById(R.id.seek_rec_song_text);
        SeekBar seekCalibration = (SeekBar) rootView.findViewById(R.id.seek_calibration);
        TextView calibrationText = (TextView) rootView.findViewById(R.id.seek_calibration_text);

        // The adapter wraps songItems, and its click listener is attached after setAdapter, using
        // mode 10.
        ItemAdapter adapter = new ItemAdapter(this.songItems, 1);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_list_view);
        recyclerView.setAdapter(adapter);
        adapter.listener = new ItemClickListener(this, 10, adapter);

        // Each button gets a RecClickListener with its own mode: 0 for stop, 1 for rec and 2 for
        // play.
        stopButton.setOnClickListener(new RecClickListener(this, 0));
        recButton.setOnClickListener(new RecClickListener(this, 1));
        playButton.setOnClickListener(new RecClickListener(this, 2));

        // A max of 10 gives positions 0 to 10, so primaryIndex must be in that range and
        // primaryLabels needs at least 11 entries.
        seekRecSong.setMax(10);
        seekRecSong.setProgress(AppSettings2.primaryIndex);
        seekRecSongText.setText((CharSequence) KeyNames.primaryLabels.get(AppSettings2.primaryIndex));

        // A max of 11 gives positions 0 to 11, so secondaryIndex must be in that range and
        // secondaryLabels needs at least 12 entries.
        seekCalibration.setMax(11);
        seekCalibration.setProgress(AppSettings2.secondaryIndex);
        calibrationText.setText((CharSequence) KeyNames.secondaryLabels.get(AppSettings2.secondaryIndex));

        // Each ProgressListener gets the TextView next to its bar and mode 0 or 1.
        seekRecSong.setOnSeekBarChangeListener(new ProgressListener(this, seekRecSongText, 0));
        seekCalibration.setOnSeekBarChangeListener(new ProgressListener(this, calibrationText, 1));

        // The main looper makes progressUpdater run on the UI thread, where the views it holds may
        // be touched.
        this.handler = new Handler(Looper.getMainLooper());
        this.progressUpdater = new PollTask(this, adapter, recButton, stopButton, playButton,
            recyclerView, seekRecSong, seekCalibration);

        // BleResultListener modes 1 and 2 are tied to the InitializeRequestKey and
        // CalibrationRequestKey keys here; mode 0 belongs to pickFileLauncher.
        L().x().b0("InitializeRequestKey", n(),
            new BleResultListener(this, 1));
        L().x().b0("CalibrationRequestKey", n(),
            new BleResultListener(this, 2));

        return rootView;
    }
}
