/*
 * View holder for a demo row; it looks up the row container and its four text views once, when the
 * holder is created, so each bind can reuse them.
 */
package app.ui.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralrovia.adsilent2.R;
import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public final LinearLayout container;
    public final TextView indexView;
    public final TextView indicatorView;
    public final TextView nameView;
    public final TextView detailView;

    public ItemViewHolder(View view) {
        super(view);
        // The adapter attaches the row click to this container, and its id is the one
        // HomeClickListener checks before acting.
        this.container = (LinearLayout) view.findViewById(R.id.demoItemLayout);
        this.indexView = (TextView) view.findViewById(R.id.demoIndexLabel);
        this.indicatorView = (TextView) view.findViewById(R.id.demoProgramLabel);
        this.nameView = (TextView) view.findViewById(R.id.demoIndexSelection);
        this.detailView = (TextView) view.findViewById(R.id.demoDetailLabel);
    }
}
