/*
 * Caches the icon and name views of an info row, looked up once by id, together with the
 * BluetoothListAdapter it belongs to, so that binding code fills them through these fields.
 */
package app.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.recycler.ItemViewHolder;

public final class InfoIconViewHolder extends ItemViewHolder {
    public final BluetoothListAdapter adapter;
    public final ImageView icon;
    public final TextView name;

    public InfoIconViewHolder(BluetoothListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View viewFindViewById = view.findViewById(R.id.iv_info_icon_id);
        this.icon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_info_name);
        this.name = (TextView) viewFindViewById2;
    }
}
