/*
 * Runs one of seven click behaviours, chosen by the index fixed at construction, and casts target
 * and extra to the types that branch expects, so a mismatched index and target fails with
 * ClassCastException at the cast. The three refresh branches and the list-item branch do not do
 * their work here. They pass an AdCompletionCallback, tagged 1, 2, 3 or 4 and holding the target
 * and extra, to InterstitialManager.showInterstitial.
 */
package app.bluetooth.receivers;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothScannerActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.MainActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SignalStrengthDetailActivity;

import app.ads.interstitial.InterstitialManager;
import app.bluetooth.BluetoothListAdapter;
import app.bluetooth.DeviceListAdapter;
import callbacks.AdCompletionCallback;
import kotlin.jvm.internal.Intrinsics;
import models.InfoItem;
import utils.AnalyticsLogger;

/**
 * Click listener handling different actions based on index:
 * 0: Handles okay button click for refresh action in BluetoothMouseActivity.
 * 1: Handles okay button click for refresh action in BluetoothScannerActivity.
 * 2: Handles okay button click for refresh action in BluetoothSignalStrength.
 * 3: Opens the app details settings from MainActivity and dismisses the dialog.
 * 4: Handles not-now button click for rating in SignalStrengthDetailActivity.
 * 5: Handles device pairing in DeviceListAdapter.
 * Other: Handles model view click in BluetoothListAdapter.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick(); it never changes after construction.
     */
    public final int index;
    /**
     * Activity or adapter whose runtime type must match the index, or the cast in onClick()
     * throws.
     */
    public final Object target;
    /**
     * A dialog, a BluetoothDevice or an InfoItem, depending on the index.
     */
    public final Object extra;

    /**
     * Argument order is target, index, extra; swapping the two Object arguments still compiles but
     * fails at the cast when clicked.
     */
    public ActionClickListener(Object obj, int i, Object obj2) {
        this.index = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                BluetoothMouseActivity activity = (BluetoothMouseActivity) target;
                AlertDialog dialog = (AlertDialog) extra;
                // checkNotNullParameter throws NullPointerException, naming the value, if either
                // is null, before any event is logged or ad requested.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                AnalyticsLogger.logEvent(activity, "okay_refresh_click");
                // The dialog is not dismissed here; it is handed with the activity and tag 1 to
                // the callback that showInterstitial receives, along with the flag true.
                InterstitialManager.getInstance().showInterstitial(activity, new AdCompletionCallback(activity, 1, dialog), true);
                return;
            case 1:
                BluetoothScannerActivity activity2 = (BluetoothScannerActivity) target;
                AlertDialog dialog2 = (AlertDialog) extra;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$alertDialog");
                AnalyticsLogger.logEvent(activity2, "okay_refresh_click");
                // Same as case 0 but for the scanner activity, with tag 2.
                InterstitialManager.getInstance().showInterstitial(activity2, new AdCompletionCallback(activity2, 2, dialog2), true);
                return;
            case 2:
                BluetoothSignalStrength strength = (BluetoothSignalStrength) target;
                AlertDialog dialog3 = (AlertDialog) extra;
                Intrinsics.checkNotNullParameter(strength, "this$0");
                Intrinsics.checkNotNullParameter(dialog3, "$alertDialog");
                // Unlike cases 0 and 1, no analytics event is logged before the ad; the callback
                // carries tag 3.
                InterstitialManager.getInstance().showInterstitial(strength, new AdCompletionCallback(strength, 3, dialog3), true);
                return;
            case 3:
                Context context = (MainActivity) target;
                Dialog dialog4 = (Dialog) extra;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                // The data URI built from "package" and this app's package name selects which
                // app's details screen the settings action opens.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(268435456);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                // The dialog is dismissed only after startActivity returns; if startActivity
                // throws, the dialog stays shown.
                dialog4.dismiss();
                return;
            case 4:
                SignalStrengthDetailActivity signalStrengthDetailActivity = (SignalStrengthDetailActivity) target;
                // The extra is cast to AlertDialog but held as its superclass AppCompatDialog,
                // since only dismiss() is called.
                AppCompatDialog dialog5 = (AlertDialog) extra;
                Intrinsics.checkNotNullParameter(signalStrengthDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog5, "$alertDialog");
                AnalyticsLogger.logEvent(signalStrengthDetailActivity, "not_now_rate_btn");
                dialog5.dismiss();
                return;
            case 5:
                DeviceListAdapter deviceListAdapter = (DeviceListAdapter) target;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) extra;
                Intrinsics.checkNotNullParameter(deviceListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bluetoothDevice, "$bluetoothDevice");
                // Below API 31 no runtime permission is checked; from 31 on, the click does
                // nothing unless BLUETOOTH_CONNECT is granted, which checkSelfPermission reports
                // as 0.
                if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(deviceListAdapter.activity, "android.permission.BLUETOOTH_CONNECT") == 0) {
                    MouseActivityHolder holder = deviceListAdapter.listener;
                    // getClass() on the holder throws NullPointerException if the adapter's
                    // listener is null, before its activity is read.
                    holder.getClass();
                    BluetoothMouseActivity activity3 = holder.activity;
                    if (Build.VERSION.SDK_INT >= 31) {
                        // This check runs against the mouse activity taken from the holder, not
                        // the adapter's activity.
                        if (ContextCompat.checkSelfPermission(activity3, "android.permission.BLUETOOTH_CONNECT") != 0) {
                            return;
                        }
                    }
                    // Connecting and bonding run only on API 28 or higher; older versions get just
                    // the unsupported-version toast.
                    if (28 <= Build.VERSION.SDK_INT) {
                        // A device that is already paired is
                        // connected directly instead of being bonded again.
                        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                            String string = activity3.getString(R.string.connecting_with_your_device);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.showToast(activity3, string);
                            BluetoothMouseActivity.connectDevice(activity3, bluetoothDevice);
                            return;
                        }
                        activity3.getClass();
                        // pendingDevice is stored on the activity before the bond request starts,
                        // so it is set even if the request fails.
                        activity3.pendingDevice = bluetoothDevice;
                        try {
                            // createBond is reached by reflection; any exception, such as a
                            // missing method or a failed invoke, is printed and swallowed, so the
                            // click ends with no message to the user.
                            bluetoothDevice.getClass().getMethod("createBond").invoke(bluetoothDevice);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    String string2 = activity3.getString(R.string.older_version_can_t_support_this);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AnalyticsLogger.showToast(activity3, string2);
                    return;
                }
                // Reached on API 31 or higher when the adapter's activity lacks BLUETOOTH_CONNECT.
                return;
            default:
                BluetoothListAdapter bluetoothListAdapter = (BluetoothListAdapter) target;
                InfoItem infoItem = (InfoItem) extra;
                Intrinsics.checkNotNullParameter(bluetoothListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(infoItem, "$model");
                // The adapter's context must be an AppCompatActivity or this cast throws; the
                // callback gets tag 4 with the adapter and the clicked item.
                InterstitialManager.getInstance().showInterstitial((AppCompatActivity) bluetoothListAdapter.context, new AdCompletionCallback(bluetoothListAdapter, 4, infoItem), true);
                return;
        }
    }
}
