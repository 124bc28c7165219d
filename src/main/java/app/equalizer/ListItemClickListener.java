/*
 * Records the position of the last clicked list item in an IntRef, so a dialog button listener
 * holding the same IntRef, such as ResultSelectListener, can read the choice later.
 */
package app.equalizer;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.support.IntHolder;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final Ref.IntRef selection;

    public ListItemClickListener(Ref.IntRef intHolder) {
        this.selection = intHolder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Ref.IntRef intHolder = this.selection;
        A1.h_2.f("$listNumber", intHolder);
        intHolder.element = i;
    }
}
