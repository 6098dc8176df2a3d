package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base of the app's lists: subclasses create their holders from the RecyclerView itself.
 */
public abstract class DiscoveryController extends RecyclerView.Adapter<ItemViewHolder> {
    public final DiscoveryController notifier = this;

    public abstract ItemViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
