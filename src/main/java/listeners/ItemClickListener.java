package listeners;

import android.view.View;
import android.widget.PopupMenu;

import app.ble.AppSettings;
import app.ble.AppSettings2;
import app.recorder.PageItem;
import app.recorder.RecPopupMenuListener;
import app.ui.list.ItemAdapter;
import jp.co.ralrovia.adsilent2.R;
import jp.co.ralrovia.adsilent2.ui.rec.RecFragment;

/**
 * Row listener of the Rec bank list (ItemAdapter.listener): a title tap selects the bank, a tap on
 * the row's action view opens the row popup handled by RecPopupMenuListener.
 */
public final class ItemClickListener {
    public final RecFragment fragment;
    public final int kind;
    public final ItemAdapter adapter;

    public ItemClickListener(RecFragment fragment, int kind, ItemAdapter adapter) {
        this.fragment = fragment;
        this.kind = kind;
        this.adapter = adapter;
    }

    // While the device plays or records, PollTask moves the selection.
    public final void onItemClick(View view, int position) {
        if (AppSettings2.playState != 0 || AppSettings2.recording != 0) {
            return;
        }
        int old = fragment.selectedIndex;
        if (old == position) {
            return;
        }
        ((PageItem) fragment.songItems.get(old)).selected = false;
        adapter.notifyItemChanged(old);
        fragment.selectedIndex = position;
        ((PageItem) fragment.songItems.get(position)).selected = true;
        adapter.notifyItemChanged(position);
    }

    // Delete and download are enabled only for an unlocked bank with a device connected.
    public final void onMenuClick(View view, int position) {
        PopupMenu popup = new PopupMenu(fragment.requireContext(), view);
        popup.getMenuInflater().inflate(R.menu.rec_row, popup.getMenu());
        boolean locked = ((PageItem) fragment.songItems.get(position)).badge;
        popup.getMenu().findItem(R.id.lock).setChecked(locked);
        boolean enabled = !locked && AppSettings.getDevice() != null;
        popup.getMenu().findItem(R.id.delete).setEnabled(enabled);
        popup.getMenu().findItem(R.id.download).setEnabled(enabled);
        popup.setOnMenuItemClickListener(new RecPopupMenuListener(fragment, position, popup, adapter));
        popup.show();
    }
}
