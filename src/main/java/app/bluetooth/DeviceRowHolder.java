/*
 * Holds the icon, name, address and pair button of one device row, each looked up once by id in
 * the constructor so that binding does not search the view tree again. It uses the same view ids
 * as DeviceViewHolder but keeps a BluetoothListAdapter instead of a DeviceListAdapter.
 */
package app.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.recycler.ItemViewHolder;

public final class DeviceRowHolder extends ItemViewHolder {
    public final BluetoothListAdapter adapter;
    public final ImageView icon;
    public final Button pairButton;
    public final TextView name;
    public final TextView address;

    public DeviceRowHolder(BluetoothListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View viewFindViewById = view.findViewById(R.id.iv_device_icon_id);
        this.icon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_blt_name_id);
        this.name = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tv_blt_adr_id);
        this.address = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.btn_pair);
        this.pairButton = (Button) viewFindViewById4;
    }
}
