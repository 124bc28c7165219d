/*
 * Saves the text typed in a rename dialog as the title of bank position. The title goes into that
 * row's PageItem and into AppSettings2.bankTitles at the same index. The whole array is then
 * stored as JSON, and only that row is redrawn.
 */
package app.recorder;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.PreferenceManager;

import app.ble.AppSettings2;
import app.ui.list.ItemAdapter;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * OK of the "rename title" dialog: the row and AppSettings2.bankTitles take the text, saved under
 * "BankTitle". An empty text changes nothing.
 */
public final class ItemRenameListener implements DialogInterface.OnClickListener {
    public final AppCompatEditText editText;
    public final RecFragment fragment;
    /**
     * Indexes both fragment.songItems and AppSettings2.bankTitles, so it must be in range for
     * both.
     */
    public final int position;
    public final ItemAdapter adapter;

    public ItemRenameListener(AppCompatEditText editText, RecFragment fragment, int position, ItemAdapter adapter) {
        this.editText = editText;
        this.fragment = fragment;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Editable text = editText.getText();
        // A null Editable counts as empty text, so the dialog closes with nothing changed.
        String title = text != null ? text.toString() : "";
        if (title.isEmpty()) {
            return;
        }
        ((PageItem) fragment.songItems.get(position)).title = title;
        // Set before serialising, so the stored JSON already holds the new title.
        AppSettings2.bankTitles[position] = title;
        String json;
        try {
            // The whole array is encoded on every rename. JSONArray(Object) throws only when given
            // a non-array, which is rethrown unchecked.
            json = new JSONArray(AppSettings2.bankTitles).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit();
        editor.putString("BankTitle", json);
        // apply() writes in the background. The in-memory array is already current, so readers
        // need not wait.
        editor.apply();
        adapter.notifyItemChanged(position);
    }
}
