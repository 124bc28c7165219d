package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the alias recycler.BaseViewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
