/*
 * Adapter for the list of found Bluetooth devices, where each row shows an icon chosen from the
 * device class, a name, an address and a connect button. The devices list starts empty and is
 * filled by code holding the public field, and getItemCount follows its size. onCreateViewHolder
 * inflates item_pair_bluetooth into a DeviceViewHolder that points back to this adapter.
 * onBindViewHolder fills that holder from the BluetoothDeviceItem at the same position, and reads
 * device details only when the connect permission check passes.
 */
package app.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.bluetooth.receivers.ActionClickListener;
import app.bluetooth.receivers.MouseActivityHolder;
import models.BluetoothDeviceItem;
import permissions.PermissionUtil;
import app.recycler.DiscoveryController;
import app.recycler.ItemViewHolder;

import java.util.ArrayList;

public final class DeviceListAdapter extends DiscoveryController {
    public final AppCompatActivity activity;
    /**
     * Raw list whose elements must be BluetoothDeviceItem, because onBindViewHolder casts each one
     * without a check.
     */
    public final ArrayList devices;
    public final MouseActivityHolder listener;

    public DeviceListAdapter(AppCompatActivity activity, MouseActivityHolder listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.devices = new ArrayList();
    }

    @Override // app.recycler.DiscoveryController
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override // app.recycler.DiscoveryController
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        Object obj = this.devices.get(position);
        BluetoothDeviceItem item = (BluetoothDeviceItem) obj;
        // The button listener is set before the permission check, so the button is wired to the
        // row's device even when the texts and icon below are skipped.
        deviceViewHolder.pairButton.setOnClickListener(new ActionClickListener(deviceViewHolder.adapter, 5, item.device));
        // The holder's adapter is this adapter, since onCreateViewHolder passes this, so its
        // activity is the one used for the permission check and the button label.
        DeviceListAdapter deviceListAdapter = deviceViewHolder.adapter;
        // From API 31 reading device details needs the BLUETOOTH_CONNECT permission
        boolean permissionMissing = false;
        // Below API 31 the check is skipped entirely, and from 31 on any non-zero result from
        // checkPermission counts as missing.
        if (Build.VERSION.SDK_INT >= 31 && PermissionUtil.checkPermission(deviceListAdapter.activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
            permissionMissing = true;
        }
        // Without the permission nothing in the row is set here, so its views keep whatever they
        // showed before.
        if (!permissionMissing) {
            TextView textView = deviceViewHolder.name;
            TextView textView2 = deviceViewHolder.address;
            ImageView imageView = deviceViewHolder.icon;
            Button button = deviceViewHolder.pairButton;
            BluetoothDevice bluetoothDevice = item.device;
            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
            try {
                // Pick the icon from the Bluetooth device class
                int deviceClass = bluetoothClass.getDeviceClass();
                // The device class codes are grouped so that each group selects one drawable
                // (laptop, phone, speaker, headphones, car or watch), and a code outside every
                // group falls to the default icon.
                switch (deviceClass) {
                    case 256:
                    case 260:
                    case 264:
                    case 268:
                    case 272:
                    case 276:
                    case 280:
                    case 1068:
                    case 1080:
                        imageView.setImageResource(R.drawable.icon_laptop);
                        break;
                    case 512:
                    case 516:
                    case 520:
                    case 524:
                    case 532:
                        imageView.setImageResource(R.drawable.icon_phone);
                        break;
                    case 1024:
                    case 1044:
                    case 1052:
                    case 1064:
                    case 1084:
                        imageView.setImageResource(R.drawable.icon_speaker);
                        break;
                    case 1028:
                    case 1032:
                    case 1040:
                    case 1048:
                        imageView.setImageResource(R.drawable.icon_headphones);
                        break;
                    case 1056:
                    case 2056:
                        imageView.setImageResource(R.drawable.icon_car);
                        break;
                    case 1792:
                    case 1796:
                    case 1800:
                        imageView.setImageResource(R.drawable.icon_watch);
                        break;
                    default:
                        imageView.setImageResource(R.drawable.icon_blt_tethring_main);
                        break;
                }
            } catch (Exception e) {
                // No class (null): the default icon, so a recycled row drops the previous one.
                Log.d("TAG", "getView: " + e.getMessage());
                imageView.setImageResource(R.drawable.icon_blt_tethring_main);
            }
            // TextUtils.isEmpty is true for null as well as for an empty string, so a device with
            // no name and one with an empty name both show Unknown.
            if (TextUtils.isEmpty(bluetoothDevice.getName())) {
                textView.setText("Unknown");
            } else {
                textView.setText(bluetoothDevice.getName());
            }
            textView2.setText(bluetoothDevice.getAddress());
            // The label is set on every bind from the connect string resource of the adapter's
            // activity.
            button.setText(deviceListAdapter.activity.getString(R.string.connect));
        }
    }

    @Override // app.recycler.DiscoveryController
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed only so the layout params are resolved.
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_pair_bluetooth, recyclerView, false);
        return new DeviceViewHolder(this, viewInflate);
    }
}
