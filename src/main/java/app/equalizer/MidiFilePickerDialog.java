/*
 * Builds a single-choice list dialog of file names with one extension and hands the choice to
 * ResultSelectListener on OK. The title, extension and request key come from the arguments. For
 * "mid" on API 29 and later, it queries MediaStore audio rows with MIME type audio/midi and
 * collects names and row ids. For "mid" on older APIs, it scans the public Downloads directory.
 * For any other extension, it scans the app's own external Downloads directory. When nothing
 * matches, it returns a plain dialog with only an OK button instead of the list.
 */
package app.equalizer;

import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import jp.co.ralrovia.adsilent2.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MidiFilePickerDialog extends DialogFragment {
    /**
     * These fields default to empty strings and are overwritten from the arguments; with no
     * arguments the extension stays empty, and in the directory scans endsWith("") accepts every
     * file.
     */
    public String extension = "";
    public String requestKey = "";
    public String title = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.title = arguments.getString("TitleKey", "");
            this.extension = arguments.getString("ExtensionKey", "");
            this.requestKey = arguments.getString("RequestKey", "");
        }
        // Holds MediaStore row ids in the same order as the names in fileList; only the API 29+
        // path fills it, and the directory scans leave it empty.
        ArrayList<Integer> uriList = new ArrayList<>();
        ArrayList fileList = new ArrayList();
        // Counts the matches found; in the MediaStore path it is also the next free slot in files.
        int count = 0;
        if (A1.h_2.a(this.extension, "mid")) {
            String[] midiMimeTypes = {"audio/midi"};
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = requireContext().getContentResolver();
                A1.h_2.e("getContentResolver(...)", resolver);
                // Rows are filtered by MIME type and already sorted by title ignoring case, so
                // this path does no further sort.
                Cursor cursor2 = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "mime_type=?", midiMimeTypes, "title COLLATE NOCASE ASC");
                if (cursor2 != null && cursor2.moveToFirst()) {
                    // The array is sized to all returned rows; only the first count slots receive
                    // names, and the null slots left over are skipped when building fileList.
                    String[] files = new String[cursor2.getCount()];
                    do {
                        int nameIndex = cursor2.getColumnIndex("_display_name");
                        if (nameIndex != -1) {
                            String name = cursor2.getString(nameIndex);
                            A1.h_2.e("getString(...)", name);
                            // The extension is the text after the last dot, and it must equal
                            // this.extension exactly: "song.mid" gives "mid" and is kept, while
                            // "SONG.MID" gives "MID" and is dropped. A name with no dot yields the
                            // whole name, because lastIndexOf returns -1 and substring(0) follows.
                            String fileExtension = name.substring(name.lastIndexOf(".") + 1);
                            A1.h_2.e("substring(...)", fileExtension);
                            if (fileExtension.equals(this.extension)) {
                                int idIndex = cursor2.getColumnIndex("_id");
                                // A name is stored only when the row also has an _id column, which
                                // keeps names and ids paired index for index.
                                if (idIndex != -1) {
                                    files[count] = name;
                                    uriList.add(Integer.valueOf(cursor2.getInt(idIndex)));
                                    count++;
                                }
                            }
                        }
                    } while (cursor2.moveToNext());
                    // Every row was rejected, so the cursor is closed before the empty-result
                    // dialog is returned.
                    if (count == 0) {
                        cursor2.close();
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            // The empty-result dialog uses the select_midi_file_title and
                            // invalid_export_directory_message strings and an OK button with no
                            // listener.
                            D0.f_2 builder = new D0.f_2(activity, R.style.ThemeOverlay_MaterialComponents_Dialog);
                            builder.f(R.string.select_midi_file_title);
                            builder.setMessage(R.string.invalid_export_directory_message);
                            builder.setPositiveButton(R.string.ok, null);
                            return builder.create();
                        }
                        // Reached only when the fragment has no activity.
                        throw new IllegalStateException("Activity cannot be null");
                    }
                    for (String it3 : files) {
                        if (it3 != null) {
                            fileList.add(it3);
                        }
                    }
                    cursor2.close();
                } else {
                    // A null cursor or a query with no rows gets the same empty-result dialog as a
                    // query with no matches.
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        D0.f_2 builder2 = new D0.f_2(activity2, R.style.ThemeOverlay_MaterialComponents_Dialog);
                        builder2.f(R.string.select_midi_file_title);
                        builder2.setMessage(R.string.invalid_export_directory_message);
                        builder2.setPositiveButton(R.string.ok, null);
                        return builder2.create();
                    }
                    throw new IllegalStateException("Activity cannot be null");
                }
            } else {
                // Before API 29 the public Downloads directory is listed directly; the first pass
                // only counts matches, so the empty-result dialog can be returned before any list
                // is built.
                File exportDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                A1.h_2.e("getExternalStoragePublicDirectory(...)", exportDirectory);
                File deviceDirectory = new File(exportDirectory.getPath());
                File[] files2 = deviceDirectory.listFiles();
                A1.h_2.e("listFiles(...)", files2);
                for (File element : files2) {
                    if (element.isFile()) {
                        String name2 = element.getName();
                        A1.h_2.e("getName(...)", name2);
                        // This is a plain case-sensitive suffix test with no dot required, unlike
                        // the dot-split comparison on the MediaStore path.
                        if (name2.endsWith(this.extension)) {
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    FragmentActivity activity3 = getActivity();
                    if (activity3 != null) {
                        D0.f_2 builder3 = new D0.f_2(activity3, R.style.ThemeOverlay_MaterialComponents_Dialog);
                        builder3.f(R.string.select_midi_file_title);
                        builder3.setMessage(R.string.invalid_export_directory_message);
                        builder3.setPositiveButton(R.string.ok, null);
                        return builder3.create();
                    }
                    throw new IllegalStateException("Activity cannot be null");
                }
                // The second pass repeats the same test to collect the names; listFiles gives no
                // fixed order, so the list is sorted afterwards.
                for (File element2 : files2) {
                    if (element2.isFile()) {
                        String name3 = element2.getName();
                        A1.h_2.e("getName(...)", name3);
                        if (name3.endsWith(this.extension)) {
                            String it4 = element2.getName();
                            A1.h_2.e("getName(...)", it4);
                            fileList.add(it4);
                        }
                    }
                }
                // This is natural String order, which is case-sensitive, so names starting with
                // uppercase letters sort before lowercase ones.
                if (fileList.size() > 1) {
                    Collections.sort(fileList);
                }
            }
        } else {
            // Other extensions use the app-specific Downloads directory; a null directory or a
            // failed listing both become an empty array, which leads to the empty-result dialog.
            File exportDirectory2 = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File[] files3;
            if (exportDirectory2 != null) {
                files3 = exportDirectory2.listFiles();
            } else {
                files3 = null;
            }
            if (files3 == null) {
                files3 = new File[0];
            }
            for (File element3 : files3) {
                if (element3.isFile()) {
                    String name4 = element3.getName();
                    A1.h_2.e("getName(...)", name4);
                    if (name4.endsWith(this.extension)) {
                        count++;
                    }
                }
            }
            if (count == 0) {
                FragmentActivity activity4 = getActivity();
                if (activity4 != null) {
                    D0.f_2 builder4 = new D0.f_2(activity4, R.style.ThemeOverlay_MaterialComponents_Dialog);
                    builder4.f(R.string.select_midi_file_title);
                    builder4.setMessage(R.string.invalid_export_directory_message);
                    builder4.setPositiveButton(R.string.ok, null);
                    return builder4.create();
                }
                throw new IllegalStateException("Activity cannot be null");
            }
            for (File element4 : files3) {
                if (element4.isFile()) {
                    String name5 = element4.getName();
                    A1.h_2.e("getName(...)", name5);
                    if (name5.endsWith(this.extension)) {
                        String it5 = element4.getName();
                        A1.h_2.e("getName(...)", it5);
                        fileList.add(it5);
                    }
                }
            }
            if (fileList.size() > 1) {
                Collections.sort(fileList);
            }
        }
        FragmentActivity activity5 = getActivity();
        if (activity5 != null) {
            LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
            A1.h_2.e("getLayoutInflater(...)", layoutInflater);
            // Inflated without a parent; the view is attached to the dialog through setView below.
            View fragmentView = layoutInflater.inflate(R.layout.fragment_file_picker_list, null);
            // The single-choice rows are backed directly by fileList, so the row positions match
            // the indices of fileList and uriList.
            ArrayAdapter adapter = new ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, fileList);
            adapter.getContext().setTheme(R.style.ThemeOverlay_MaterialComponents_Dialog);
            ListView listView = (ListView) fragmentView.findViewById(R.id.fragment_file_picker_list_view);
            listView.setAdapter(adapter);
            // This one IntRef instance goes to both the click listener and the OK listener, so
            // they share a single value that starts at -1.
            Ref.IntRef selectedPosition = new Ref.IntRef();
            selectedPosition.element = -1;
            listView.setOnItemClickListener(new ListItemClickListener(selectedPosition));
            D0.f_2 builder5 = new D0.f_2(activity5, R.style.ThemeOverlay_MaterialComponents_Dialog);
            String dialogTitle = this.title;
            MaterialAlertDialogBuilder params = builder5;
            params.setTitle(dialogTitle);
            params.setView(fragmentView);
            // OK passes the shared position, this fragment, the names and their ids to
            // ResultSelectListener; Cancel has no listener.
            builder5.setPositiveButton(R.string.ok, new ResultSelectListener(selectedPosition, this, fileList, uriList));
            builder5.setNegativeButton(R.string.cancel, null);
            return builder5.create();
        }
        throw new IllegalStateException("Activity cannot be null");
    }
}
