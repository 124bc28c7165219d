package app.recorder;

import android.view.View;

import app.ui.list.ItemAdapter;
import listeners.ItemClickListener;

/**
 * Click on a bank row: kind 0 (the title) selects the bank, kind 1 (the action view) opens the
 * row popup. Both go to the adapter's listener, set by RecFragment.
 */
public final class DemoClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final int kind;

    public DemoClickListener(ItemAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener listener = (ItemClickListener) adapter.listener;
        if (kind == 0) {
            listener.onItemClick(view, position);
        } else {
            listener.onMenuClick(view, position);
        }
    }
}
