/*
 * Caches the child views of one item_scan_bluetooth row, so mode 0 binding in BluetoothListAdapter
 * can set the icon, name, address, RSSI text and pair button without repeated lookups. Each view
 * is found once in the constructor. owner points back to the adapter, which the bind code and
 * ActionClickListener use to reach the activity.
 */
package app.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScanViewHolder extends RecyclerView.ViewHolder {
    public final BluetoothListAdapter owner;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView dbmView;
    /**
     * onBindViewHolder sets its text from the bond state, and ActionClickListener flips it back to
     * pair when unbonding.
     */
    public final Button pairButton;

    public ScanViewHolder(BluetoothListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;

        View iconById = itemView.findViewById(R.id.iv_device_icon_id);
        // Throws at once if the inflated layout lacks this id, instead of leaving a null field;
        // the same holds for each lookup below.
        Intrinsics.checkNotNullExpressionValue(iconById, "findViewById(...)");
        this.iconView = (ImageView) iconById;

        View nameById = itemView.findViewById(R.id.tv_blt_name_id);
        Intrinsics.checkNotNullExpressionValue(nameById, "findViewById(...)");
        this.nameView = (TextView) nameById;

        View addressById = itemView.findViewById(R.id.tv_blt_adr_id);
        Intrinsics.checkNotNullExpressionValue(addressById, "findViewById(...)");
        this.addressView = (TextView) addressById;

        View dbmById = itemView.findViewById(R.id.tv_dbm_id);
        Intrinsics.checkNotNullExpressionValue(dbmById, "findViewById(...)");
        this.dbmView = (TextView) dbmById;

        View pairById = itemView.findViewById(R.id.btn_pair);
        Intrinsics.checkNotNullExpressionValue(pairById, "findViewById(...)");
        this.pairButton = (Button) pairById;
    }
}
