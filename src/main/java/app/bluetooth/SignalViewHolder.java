/*
 * Caches the views of one signal row (device icon, name, address, distance text and signal icon),
 * each found once by id in the constructor, and keeps its BluetoothListAdapter.
 * SignalDetailCallback reads name and distance from this holder when it builds the detail screen
 * extras.
 */
package app.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.recycler.ItemViewHolder;

public final class SignalViewHolder extends ItemViewHolder {
    public final BluetoothListAdapter adapter;
    public final ImageView icon;
    public final ImageView signalIcon;
    /**
     * Whatever text this view displays is what the detail screen receives as
     * deviceDistanceInMeter.
     */
    public final TextView distance;
    public final TextView name;
    public final TextView address;

    public SignalViewHolder(BluetoothListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View viewFindViewById = view.findViewById(R.id.iv_device_icon_id);
        this.icon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_blt_name_id);
        this.name = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tv_blt_adr_id);
        this.address = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.tv_distance_id);
        this.distance = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.iv_signal_id);
        this.signalIcon = (ImageView) viewFindViewById5;
    }
}
