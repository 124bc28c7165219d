package recycler;

import android.view.ViewGroup;

/**
 * Stand-in for the alias recycler.AdapterNotifier: androidx.recyclerview.widget.RecyclerView.Adapter
 * (through p0.B_2) over BaseViewHolder. Subclasses write onCreateViewHolder without the view type;
 * refreshItem = notifyItemChanged.
 */
public abstract class AdapterNotifier extends p0.B_2<BaseViewHolder> {
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
