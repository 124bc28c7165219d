package app.equalizer;

import android.view.View;
import android.widget.AdapterView;

import app.support.IntHolder;

/**
 * Stores the tapped row position in the shared holder, which ResultSelectListener reads when the
 * dialog is confirmed.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final IntHolder selection;

    public ListItemClickListener(IntHolder intHolder) {
        this.selection = intHolder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        IntHolder intHolder = this.selection;
        A1.h_2.f("$listNumber", intHolder);
        intHolder.value = i;
    }
}
