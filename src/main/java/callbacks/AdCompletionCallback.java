package callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothScannerActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.DeviceInfoDetailScreen;

import app.ads.interstitial.InterstitialShowCallback;
import app.bluetooth.BluetoothListAdapter;
import models.InfoItem;
import util.BluetoothStateUtil;

/**
 * Runs when the interstitial flow ends, shown or not. Kinds 1-3 close the refresh dialog and
 * rescan (1 mouse, 2 scanner, 3 signal strength); kind 4 opens the detail list of an info row.
 */
public final class AdCompletionCallback implements InterstitialShowCallback {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public AdCompletionCallback(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override // app.ads.interstitial.InterstitialShowCallback
    public final void onResult(boolean shown) {
        Context context = this.kind == 4 ? ((BluetoothListAdapter) this.owner).context : (Context) this.owner;
        // As in the other callbacks, a shown ad restarts the user action count.
        if (shown) {
            BluetoothStateUtil.getInstance(context);
            BluetoothStateUtil.setActionCount(0);
        }
        switch (this.kind) {
            case 1:
                ((AlertDialog) this.extra).dismiss();
                ((BluetoothMouseActivity) this.owner).resetScan();
                return;
            case 2:
                ((AlertDialog) this.extra).dismiss();
                ((BluetoothScannerActivity) this.owner).resetAndScan();
                return;
            case 3:
                ((AlertDialog) this.extra).dismiss();
                ((BluetoothSignalStrength) this.owner).resetAndScan();
                return;
            default:
                // The detail screen compares infoType with the same localized titles.
                Intent intent = new Intent(context, DeviceInfoDetailScreen.class);
                intent.putExtra("infoType", ((InfoItem) this.extra).title);
                context.startActivity(intent);
                return;
        }
    }
}
