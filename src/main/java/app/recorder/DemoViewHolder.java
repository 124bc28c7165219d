/*
 * Looks up the index, marker, title, badge and action views of one bank row once, when the holder
 * is created. They are kept in final fields so binding code can set them without further lookups.
 */
package app.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralrovia.adsilent2.R;

/**
 * View holder of a bank row (layout activity_demo_data_row), bound by ItemAdapter.bindItem.
 */
public final class DemoViewHolder extends recycler.BaseViewHolder {
    public final TextView indexView;
    public final TextView markerView;
    public final TextView titleView;
    public final ImageView badgeView;
    public final View actionView;

    public DemoViewHolder(View view) {
        super(view);
        // Each cast expects the layout's widget type for that id. A different type throws
        // ClassCastException at construction.
        this.indexView = (TextView) view.findViewById(R.id.rec_row_index);
        this.markerView = (TextView) view.findViewById(R.id.rec_row_marker);
        this.titleView = (TextView) view.findViewById(R.id.rec_row_title);
        this.badgeView = (ImageView) view.findViewById(R.id.rec_row_lock);
        this.actionView = view.findViewById(R.id.rec_row_menu);
    }
}
