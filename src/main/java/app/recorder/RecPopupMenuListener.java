/*
 * Handles the per-bank popup menu of a RecFragment. Delete and download open dialogs whose answers
 * reach ResultListener kinds 0 and 1. Lock toggles and persists the bank's lock flag and updates
 * the popup's other items. The two rename entries open an edit dialog prefilled with the bank's
 * title. position indexes both frag.songItems and AppSettings2.bankLocks, adapter is passed on so
 * the row can be refreshed, and every branch returns false.
 */
package app.recorder;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.PreferenceManager;
import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.equalizer.ConfirmDialogFragment;
import app.equalizer.MidiFilePickerDialog;
import app.ui.dialog.NoOpClickListener;
import app.ui.list.ItemAdapter;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;
import M.g_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import org.json.JSONArray;

public final class RecPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final RecFragment fragment;
    public final int position;
    public final PopupMenu popup;
    public final ItemAdapter adapter;

    public RecPopupMenuListener(RecFragment fragment, int position, PopupMenu popup, ItemAdapter adapter) {
        this.fragment = fragment;
        this.position = position;
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // JSONArray(Object) declares a checked JSONException, rethrown unchecked
        try {
            RecFragment frag = fragment;
            ItemAdapter adapt = adapter;

            switch (menuItem.getItemId()) {
                // Delete needs a connected device; without one, the item does nothing.
                case R.id.delete:
                    if (AppSettings.getDevice() != null) {
                        String title = frag.getString(2131820573);
                        String message = frag.getString(2131820589);

                        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                        Bundle dialogBundle = new Bundle();
                        dialogBundle.putString("TitleKey", title);
                        dialogBundle.putString("MessageKey", message);
                        dialogBundle.putString("RequestKey", "DeleteKey");
                        dialog.setArguments(dialogBundle);
                        // The dialog's RequestKey "DeleteKey" must match the key registered just
                        // below, or its answer reaches no listener.
                        dialog.show(frag.getChildFragmentManager(), "");

                        // Because it is bound to the view lifecycle owner, the listener is removed
                        // when the fragment's view is destroyed. Registering again for the same
                        // key replaces the earlier listener.
                        frag.getChildFragmentManager().setFragmentResultListener(
                                "DeleteKey",
                                frag.getViewLifecycleOwner(),
                                new ResultListener(frag, position, adapt, 0)
                        );
                    }
                    return false;

                // There is no device check here; ResultListener kind 1 checks the device only
                // after the chosen file has been read and validated.
                case R.id.download: {
                    String title = frag.getString(2131820722);

                    MidiFilePickerDialog dialogFragment = new MidiFilePickerDialog();
                    Bundle dialogBundle = new Bundle();
                    dialogBundle.putString("TitleKey", title);
                    // The picker is limited to the "mid" extension and reports its answer under
                    // "DownloadFile", the key registered below.
                    dialogBundle.putString("ExtensionKey", "mid");
                    dialogBundle.putString("RequestKey", "DownloadFile");
                    dialogFragment.setArguments(dialogBundle);
                    dialogFragment.show(frag.getChildFragmentManager(), "");

                    frag.getChildFragmentManager().setFragmentResultListener(
                            "DownloadFile",
                            frag.getViewLifecycleOwner(),
                            new ResultListener(frag, position, adapt, 1)
                    );
                    return false;
                }

                case R.id.lock:
                    // XOR with true flips the item's current state; for example, a checked item
                    // yields false, which unlocks the bank.
                    boolean checked = true ^ menuItem.isChecked();
                    ((PageItem) frag.songItems.get(position)).badge = checked;
                    // bankLocks mirrors the badge so the lock can be persisted; it must have an
                    // entry at position, or this line throws.
                    AppSettings2.bankLocks[position] = ((PageItem) frag.songItems.get(position)).badge;

                    // The whole lock array is stored as one JSON string under "BankLock" and is
                    // rewritten on each toggle.
                    String json = new JSONArray(AppSettings2.bankLocks).toString();
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(frag.requireContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("BankLock", json);
                    editor.apply();

                    menuItem.setChecked(checked);

                    // Delete and download stay enabled only for an unlocked bank with a device
                    // connected; a lock, or no device, disables both.
                    if (!((PageItem) frag.songItems.get(position)).badge) {
                        if (AppSettings.getDevice() != null) {
                            popup.getMenu().findItem(R.id.delete).setEnabled(true);
                            popup.getMenu().findItem(R.id.download).setEnabled(true);
                        } else {
                            popup.getMenu().findItem(R.id.delete).setEnabled(false);
                            popup.getMenu().findItem(R.id.download).setEnabled(false);
                        }
                    } else {
                        popup.getMenu().findItem(R.id.delete).setEnabled(false);
                        popup.getMenu().findItem(R.id.download).setEnabled(false);
                    }

                    // Refreshes the row so its displayed lock state matches the new badge.
                    adapt.notifyItemChanged(position);
                    return false;

                case R.id.file_rename:
                    // Both rename dialogs use the same entry layout, prefilled with the bank's
                    // current title.
                    View renameView = LayoutInflater.from(frag.getContext()).inflate(2131427378, null);
                    AppCompatEditText editText = (AppCompatEditText) renameView.findViewById(R.id.value_editText);
                    editText.setText(((PageItem) frag.songItems.get(position)).title, TextView.BufferType.NORMAL);
                    D0.f_2 alertBuilder = new D0.f_2(frag.requireActivity(), 2131886397);
                    alertBuilder.f(2131820746);
                    alertBuilder.setView(renameView);

                    if (Build.VERSION.SDK_INT >= 26) {
                        g_2.k(editText);
                    }
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    // ItemRenameListener receives the field, fragment, position and adapter; the
                    // cancel button uses a listener that does nothing.
                    alertBuilder.setPositiveButton(2131820678, new ItemRenameListener(editText, frag, position, adapt));
                    alertBuilder.setNegativeButton(2131820565, new NoOpClickListener());
                    alertBuilder.show();
                    return false;

                case R.id.track_rename:
                    // Track rename queries the device, so it needs a connection.
                    if (AppSettings.getDevice() != null) {
                        // With demoMode 1 a demo stop (0x44) is sent before the track number is
                        // the download path does.
                        if (AppSettings2.demoMode == 1) {
                            frag.messageBuffer.sendTriple(0, AppSettings2.trackIndex, AppSettings2.volume);
                        }
                        // A positive value is the track number handed to TrackRenameListener; zero
                        // or below shows a message instead of the dialog.
                        int trackNum = frag.messageBuffer.readStatusWord(position);
                        if (trackNum > 0) {
                            View entryView = LayoutInflater.from(frag.getContext()).inflate(2131427378, null);
                            AppCompatEditText editText2 = (AppCompatEditText) entryView.findViewById(R.id.value_editText);
                            editText2.setText(((PageItem) frag.songItems.get(position)).title, TextView.BufferType.NORMAL);
                            D0.f_2 alertBuilder2 = new D0.f_2(frag.requireActivity(), 2131886397);
                            alertBuilder2.f(2131820612);
                            alertBuilder2.setView(entryView);

                            if (Build.VERSION.SDK_INT >= 26) {
                                g_2.k(editText2);
                            }
                            editText2.setFocusableInTouchMode(true);
                            editText2.requestFocus();
                            alertBuilder2.setPositiveButton(2131820678, new TrackRenameListener(editText2, frag, trackNum));
                            alertBuilder2.setNegativeButton(2131820565, new NoOpClickListener());
                            alertBuilder2.show();
                        } else {
                            frag.showMessage(2131820662);
                        }
                    }
                    return false;

                default:
                    return false;
            }
        } catch (Throwable thrown) {
            // Any exception, checked or unchecked, leaves this method with its original type.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
