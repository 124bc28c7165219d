/*
 * Uploads a file built from folder and filename to the given position of the RecFragment when the
 * confirming dialog answers "Yes".
 */
package app.recorder;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

/**
 * Saves the bank's song (totalBytes bytes) to folder + "/" + filename only when the overwrite dialog
 * counts as no.
 */
public final class FileActionListener implements FragmentResultListener {

    public final RecFragment fragment;
    public final String folder;
    public final String filename;
    public final int position;

    public FileActionListener(RecFragment fragment, String folder, String filename, int position) {
        this.fragment = fragment;
        this.folder = folder;
        this.filename = filename;
        this.position = position;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // A missing Result key reads as the empty string, so any answer other than "Yes",
        // including none, uploads nothing.
        String result = bundle.getString("Result", "");
        if (result.equals("Yes")) {
            // The path joins folder and filename with one slash; for example, folder "/x" and name
            // "a.mid" give "/x/a.mid".
            fragment.uploadFile(folder + "/" + filename, position);
        }
    }
}
