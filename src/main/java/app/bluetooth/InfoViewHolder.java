/*
 * Holds the single text view of an item_detail_info row, which InfoAdapter fills with one string.
 */
package app.bluetooth;

import android.view.View;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.recycler.ItemViewHolder;

public final class InfoViewHolder extends ItemViewHolder {
    public final TextView name;

    public InfoViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.tv_info_name_id);
        this.name = (TextView) viewFindViewById;
    }
}
