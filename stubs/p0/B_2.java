package p0;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the minified name p0.B_2: androidx.recyclerview.widget.RecyclerView.Adapter (c = notifyItemChanged). */
public abstract class B_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final void c(int position) {
        notifyItemChanged(position);
    }
}
