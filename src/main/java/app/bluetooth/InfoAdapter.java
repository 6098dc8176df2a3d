/*
 * Shows a list of strings with one item_detail_info row each. onCreateViewHolder builds an
 * InfoViewHolder, and onBindViewHolder puts the string at that position into its text view.
 */
package app.bluetooth;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.recycler.DiscoveryController;
import app.recycler.ItemViewHolder;

import java.util.List;

public final class InfoAdapter extends DiscoveryController {
    /**
     * The caller's list itself is kept rather than a copy, so the caller's changes to it change
     * getItemCount, and each element must be a String or the bind cast throws.
     */
    public final List items;

    public InfoAdapter(List list) {
        this.items = list;
    }

    @Override // app.recycler.DiscoveryController
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // app.recycler.DiscoveryController
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
        String string = (String) this.items.get(position);
        infoViewHolder.name.setText(string);
    }

    @Override // app.recycler.DiscoveryController
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_detail_info, recyclerView, false);
        return new InfoViewHolder(viewInflate);
    }
}
