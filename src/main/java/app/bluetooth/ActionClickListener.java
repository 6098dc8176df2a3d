/*
 * Handles clicks for three kinds of control, picked by an integer type fixed at construction.
 * Types 0 and 1 are the pair buttons on scanned and paired device rows bound by
 * BluetoothListAdapter. A tap there unbonds a bonded device through a reflective removeBond call,
 * or shows a pairing message and starts bonding through a reflective createBond call. Any other
 * type applies the theme picked in a ThemeDialogFragment radio group: it stores the choice under
 * the themeHint preference and switches AppCompatDelegate's default night mode. The three Object
 * fields are cast according to type, so callers must pass the matching classes in the
 * constructor's order.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.theme.dialog.ThemeDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import util.BluetoothStateUtil;
import utils.AnalyticsLogger;

import java.lang.reflect.Method;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Branch selector: 0 for a scan row, 1 for a paired row, any other value for the theme dialog.
    */
   public final int type;
   /**
    * For types 0 and 1, target is the BluetoothListAdapter, payload the BluetoothDevice and holder
    * the row's view holder. For any other type they are the ThemeDialogFragment, its RadioGroup
    * and a BluetoothStateUtil.
    */
   public final Object target;
   public final Object payload;
   public final Object holder;

   /**
    * type comes last, after the three objects; BluetoothListAdapter passes (adapter, device,
    * holder, 0 or 1).
    */
   public ActionClickListener(Object target, Object payload, Object holder, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object holder = this.holder;
        Object payload = this.payload;
        Object target = this.target;
        // 0: scanned device row, 1: paired device row, otherwise: theme chooser
        switch (type) {
            case 0:
                BluetoothListAdapter scanAdapter = (BluetoothListAdapter) target;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) payload;
                ScanViewHolder scanHolder = (ScanViewHolder) holder;
                // These checks throw at once if any bound object is null, before any view or
                // device is touched.
                Intrinsics.checkNotNullParameter(scanAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bluetoothDevice, "$bluetoothDevice");
                Intrinsics.checkNotNullParameter(scanHolder, "this$1");
                // Below API 31 no runtime BLUETOOTH_CONNECT grant is needed. On 31 and up the tap
                // does nothing unless the permission is granted (0 is PERMISSION_GRANTED).
                if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(scanAdapter.getActivity(), "android.permission.BLUETOOTH_CONNECT") == 0) {
                    // Bonded means the button was showing unpair, so the tap unbonds. The label
                    // flips to pair before removeBond is called and is not restored if that call
                    // fails.
                    if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                        String pairText = scanAdapter.getActivity().getString(R.string.pair);
                        scanHolder.pairButton.setText(pairText);
                        try {
                            // removeBond is looked up by name via reflection. A missing method or
                            // a failure inside it lands in the catch, which only prints the stack
                            // trace and returns.
                            Method removeBondMethod = bluetoothDevice.getClass().getMethod("removeBond");
                            Intrinsics.checkNotNullExpressionValue(removeBondMethod, "getMethod(...)");
                            removeBondMethod.invoke(bluetoothDevice);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // scanHolder.owner is the same adapter that onBindViewHolder passed as target,
                    // so either one supplies the activity.
                    BluetoothListAdapter bluetoothListAdapter = scanHolder.owner;
                    AppCompatActivity activity = bluetoothListAdapter.getActivity();
                    String pairingText = bluetoothListAdapter.getActivity().getString(R.string.pairing);
                    Intrinsics.checkNotNullExpressionValue(pairingText, "getString(...)");
                    // The pairing message is shown before createBond runs, so it appears even when
                    // bonding then fails.
                    AnalyticsLogger.showMessage(activity, pairingText);
                    try {
                        // createBond is invoked reflectively and its result is ignored. The button
                        // label is left for the next bind to update.
                        Method createBondMethod = bluetoothDevice.getClass().getMethod("createBond");
                        Intrinsics.checkNotNullExpressionValue(createBondMethod, "getMethod(...)");
                        createBondMethod.invoke(bluetoothDevice);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            // Same flow as type 0, but the holder is a DeviceRowHolder whose back-reference to the
            // adapter is the adapter field.
            case 1:
                BluetoothListAdapter pairedAdapter = (BluetoothListAdapter) target;
                BluetoothDevice pairedDevice = (BluetoothDevice) payload;
                DeviceRowHolder pairedHolder = (DeviceRowHolder) holder;
                Intrinsics.checkNotNullParameter(pairedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(pairedDevice, "$bluetoothDevice");
                Intrinsics.checkNotNullParameter(pairedHolder, "this$1");
                if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(pairedAdapter.getActivity(), "android.permission.BLUETOOTH_CONNECT") == 0) {
                    if (pairedDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                        String rowPairText = pairedAdapter.getActivity().getString(R.string.pair);
                        pairedHolder.pairButton.setText(rowPairText);
                        try {
                            Method removeBondMethod = pairedDevice.getClass().getMethod("removeBond");
                            Intrinsics.checkNotNullExpressionValue(removeBondMethod, "getMethod(...)");
                            removeBondMethod.invoke(pairedDevice);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    BluetoothListAdapter rowAdapter = pairedHolder.adapter;
                    AppCompatActivity rowActivity = rowAdapter.getActivity();
                    String rowPairingText = rowAdapter.getActivity().getString(R.string.pairing);
                    Intrinsics.checkNotNullExpressionValue(rowPairingText, "getString(...)");
                    AnalyticsLogger.showMessage(rowActivity, rowPairingText);
                    try {
                        Method createBondMethod = pairedDevice.getClass().getMethod("createBond");
                        Intrinsics.checkNotNullExpressionValue(createBondMethod, "getMethod(...)");
                        createBondMethod.invoke(pairedDevice);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                ThemeDialogFragment dialog = (ThemeDialogFragment) target;
                RadioGroup appRadioGroup = (RadioGroup) payload;
                BluetoothStateUtil buttonStateHelper = (BluetoothStateUtil) holder;
                // getClass() throws NullPointerException on a null dialog, so it acts as a null
                // check; the same holds for the helper's getClass() calls below.
                dialog.getClass();
                // Only the checked button decides. If none of the three ids is checked, the tap
                // changes nothing.
                if (appRadioGroup.getCheckedRadioButtonId() == R.id.light_radio) {
                    buttonStateHelper.getClass();
                    // Choosing light or dark raises the theme hint counter by one through the
                    // static accessors; system default does not.
                    BluetoothStateUtil.setThemeHintCount(BluetoothStateUtil.getThemeHintCount() + 1);
                    dialog.refreshTheme();
                    // The stored themeHint equals the night mode applied: 1 (MODE_NIGHT_NO) for
                    // light, and 2 (MODE_NIGHT_YES) in the dark branch below.
                    BluetoothStateUtil.sharedPreferences.edit().putInt("themeHint", 1).apply();
                    AppCompatDelegate.setDefaultNightMode(1);
                    return;
                }
                if (appRadioGroup.getCheckedRadioButtonId() == R.id.dark_radio) {
                    buttonStateHelper.getClass();
                    BluetoothStateUtil.setThemeHintCount(BluetoothStateUtil.getThemeHintCount() + 1);
                    dialog.refreshTheme();
                    BluetoothStateUtil.sharedPreferences.edit().putInt("themeHint", 2).apply();
                    AppCompatDelegate.setDefaultNightMode(2);
                    return;
                }
                if (appRadioGroup.getCheckedRadioButtonId() == R.id.system_default) {
                    dialog.refreshTheme();
                    buttonStateHelper.getClass();
                    // System default stores 0 but applies -1 (MODE_NIGHT_FOLLOW_SYSTEM), so
                    // readers of themeHint must map 0 to follow-system themselves.
                    BluetoothStateUtil.sharedPreferences.edit().putInt("themeHint", 0).apply();
                    AppCompatDelegate.setDefaultNightMode(-1);
                    return;
                }
                return;
        }
    }
}
