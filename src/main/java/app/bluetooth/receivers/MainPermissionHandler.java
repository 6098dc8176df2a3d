/*
 * Routes MainActivity to its feature screens and tracks a prompt count kept by BluetoothStateUtil.
 * As an InterstitialShowCallback, onResult opens the screen chosen by kind and resets the count to
 * 0 when told true. As an ActivityResultCallback, onActivityResult ignores kind, raises the count
 * on RESULT_OK and switches the activity between its connected and disconnected displays. The
 * paired-devices route copies the adapter's bonded devices into the launching Intent.
 */
package app.bluetooth.receivers;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.interstitial.InterstitialShowCallback;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothPairedDeviceActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothScannerActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothTetheringActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.DeviceInfoActivity;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.MainActivity;

import java.util.ArrayList;

import util.BluetoothStateUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both callbacks; which one fires depends on where the instance is passed.
 */
public final class MainPermissionHandler implements ActivityResultCallback, InterstitialShowCallback {
    /**
     * Selects the target screen in onResult, matching the constants in ALL_ACTIONS.
     * onActivityResult does not read it.
     */
    public final int kind;
    public final MainActivity activity;

    /** The kinds, by the screen each opens. */
    public static final class ALL_ACTIONS {
        /**
         * Also serves as the fallback: onResult treats any kind outside 1 to 5 like this one and
         * opens the mouse screen.
         */
        public static final int OPEN_MOUSE = 0;
        public static final int OPEN_DEVICE_INFO = 1;
        public static final int OPEN_HOTSPOT = 2;
        public static final int SCAN_DEVICES = 3;
        public static final int OPEN_DEVICES = 4;
        public static final int CHECK_SIGNAL_STRENGTH = 5;
    }

    public MainPermissionHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // app.ads.interstitial.InterstitialShowCallback
    public final void onResult(boolean z) {
        switch (this.kind) {
            case 1:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (z) {
                    mainActivity.getPrefHelper();
                    BluetoothStateUtil.setPromptCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, DeviceInfoActivity.class));
                return;
            case 2:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                if (z) {
                    mainActivity2.getPrefHelper();
                    BluetoothStateUtil.setPromptCount(0);
                }
                mainActivity2.startActivity(new Intent(mainActivity2, BluetoothTetheringActivity.class));
                return;
            case 3:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                if (z) {
                    mainActivity3.getPrefHelper();
                    BluetoothStateUtil.setPromptCount(0);
                }
                mainActivity3.startActivity(new Intent(mainActivity3, BluetoothScannerActivity.class));
                return;
            case 4:
                MainActivity mainActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity4, "this$0");
                if (z) {
                    mainActivity4.getPrefHelper();
                    BluetoothStateUtil.setPromptCount(0);
                }
                try {
                    // Bonded devices are copied into an ArrayList because
                    // putParcelableArrayListExtra accepts only that type, and each BluetoothDevice
                    // is Parcelable.
                    ArrayList arrayList = new ArrayList();
                    BluetoothAdapter bluetoothAdapter = mainActivity4.mBluetoothAdapter;
                    // A null mBluetoothAdapter throws here and is caught below, as is a
                    // SecurityException from getBondedDevices. Either way the paired-devices
                    // screen simply does not open.
                    Intrinsics.checkNotNull(bluetoothAdapter);
                    arrayList.addAll(bluetoothAdapter.getBondedDevices());
                    Intent intent = new Intent(mainActivity4, BluetoothPairedDeviceActivity.class);
                    intent.putParcelableArrayListExtra("pairedDevices", arrayList);
                    mainActivity4.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 5:
                MainActivity mainActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity5, "this$0");
                if (z) {
                    mainActivity5.getPrefHelper();
                    BluetoothStateUtil.setPromptCount(0);
                }
                mainActivity5.startActivity(new Intent(mainActivity5, BluetoothSignalStrength.class));
                return;
            default:
                MainActivity mainActivity6 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity6, "this$0");
                if (z) {
                    mainActivity6.getPrefHelper();
                    BluetoothStateUtil.setPromptCount(0);
                }
                mainActivity6.startActivity(new Intent(mainActivity6, BluetoothMouseActivity.class));
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Fails with ClassCastException unless the launcher's contract delivers an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only an OK result increments the prompt count, e.g. 2 becomes
        // 3, and shows the connected state. Any other result code shows the disconnected state and
        // leaves the count alone.
        if (result.getResultCode() == Activity.RESULT_OK) {
            mainActivity.getPrefHelper();
            MainActivity mainActivity2 = this.activity;
            mainActivity2.getPrefHelper();
            // Reads and writes the count through static accessors, so each OK result adds exactly
            // one to the stored value.
            BluetoothStateUtil.setPromptCount(BluetoothStateUtil.getPromptCount() + 1);
            mainActivity2.showConnectedState();
            return;
        }
        // Handles RESULT_CANCELED and any custom result code the same way.
        this.activity.showDisconnectedState();
    }
}
