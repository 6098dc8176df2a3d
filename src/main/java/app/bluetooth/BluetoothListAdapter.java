/*
 * Feeds RecyclerViews in five list modes chosen by viewType. Mode 0 shows scanned devices with
 * RSSI and a pair button, 1 paired devices with a pair button, 2 devices with an estimated
 * distance and signal icon, 3 info tiles from a caller-supplied list, and 4 fixed layouts from an
 * array of layout ids. The items field is a List for modes 0 to 3 and an int[] for mode 4, and
 * every method switches on viewType to cast it. Button taps in modes 0 and 1 go to
 * ActionClickListener, which calls back into getActivity for strings and permission checks.
 */
package app.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import models.BluetoothDeviceItem;
import models.InfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class BluetoothListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Fixed per instance; it selects the row layout, the holder class, the binding and how items is
    * cast.
    */
   public final int viewType;
   public final Context context;
   /**
    * A List for modes 0 to 3 and an int[] of layout ids for mode 4; typed Object so one field
    * serves both.
    */
   public final Object items;

   /**
    * Both branches do the same thing: they store the activity and create a fresh, empty list owned
    * by the adapter and filled later through addItem. This is the only constructor that yields
    * modes 0, 1 and 2.
    */
   public BluetoothListAdapter(AppCompatActivity context, int viewType) {
          super();
          this.viewType = viewType;
          if (viewType != 1 && viewType != 2) {
             Intrinsics.checkNotNullParameter(context, "appCompatActivity");
             this.context = context;
             this.items = new ArrayList();
          } else {
             Intrinsics.checkNotNullParameter(context, "appCompatActivity");
             this.context = context;
             this.items = new ArrayList();
          }
       }

   /**
    * Mode 4: items holds the caller's layout array, one entry per position. Any Context is
    * accepted here, but getActivity casts it to AppCompatActivity.
    */
   public BluetoothListAdapter(Context context, int[] layoutResourceIds) {
      super();
      this.viewType = 4;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(layoutResourceIds, "layouts");
      this.context = context;
      this.items = layoutResourceIds;
   }

   /**
    * Mode 3 keeps the caller's list by reference rather than copying it. Later changes the caller
    * makes reach the rows once RecyclerView is notified.
    */
   public BluetoothListAdapter(AppCompatActivity context,ArrayList devices ) {
          super();
          this.viewType = 3;
          Intrinsics.checkNotNullParameter(context, "appCompatActivity");
          this.context = context;
          this.items = devices;
       }

   @Override
    public final int getItemCount() {
        // Modes 0 to 3 count list elements. Any other viewType is treated as mode 4 and counts
        // layout ids, so an array of three ids gives three rows.
        int type = this.viewType;
        Object data = this.items;
        switch (type) {
            case 0:
                return ((List) data).size();
            case 1:
                return ((List) data).size();
            case 2:
                return ((List) data).size();
            case 3:
                return ((List) data).size();
            default:
                return ((int[]) data).length;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // In mode 4 each position is its own view type, so onCreateViewHolder receives the
        // position as layoutIndex and one layout is never recycled into another's slot. All other
        // modes use the single type 0.
        switch (this.viewType) {
            case 4:
                return position;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.viewType;
        Object data = this.items;
        // device class values are the BluetoothClass.Device constants
        switch (type) {
            case 0:
                ScanViewHolder scanHolder = (ScanViewHolder) holder;
                BluetoothDeviceItem model = (BluetoothDeviceItem) ((List) data).get(position);
                Intrinsics.checkNotNullParameter(model, "model");
                BluetoothDevice bluetoothDevice = model.device;
                scanHolder.pairButton.setOnClickListener(new ActionClickListener(scanHolder.owner, bluetoothDevice, scanHolder, 0));
                // On API 31 and up, reading a device's class, name and bond state needs
                // BLUETOOTH_CONNECT. Without it, binding stops right after the listener is
                // attached and the row's other views are left as they were.
                if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(scanHolder.owner.getActivity(), "android.permission.BLUETOOTH_CONNECT") != 0) {
                    return;
                }
                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                // getBluetoothClass can return null; the exception is logged, the icon falls back to
                // the generic one, and name, address and label are still set.
                try {
                    int deviceClass = bluetoothClass.getDeviceClass();
                    // The first matching group wins. For example, a class of 1028 is in none of
                    // the laptop, phone or speaker groups, so it gets the headphones icon; a value
                    // in no group gets the generic icon.
                    if (deviceClass == 256 || deviceClass == 260 || deviceClass == 264 || deviceClass == 268 || deviceClass == 272 || deviceClass == 276 || deviceClass == 280 || deviceClass == 1068 || deviceClass == 1080) {
                        scanHolder.iconView.setImageResource(R.drawable.icon_laptop);
                    } else if (deviceClass == 512 || deviceClass == 516 || deviceClass == 520 || deviceClass == 524 || deviceClass == 532) {
                        scanHolder.iconView.setImageResource(R.drawable.icon_phone);
                    } else if (deviceClass == 1024 || deviceClass == 1044 || deviceClass == 1052 || deviceClass == 1064 || deviceClass == 1084) {
                        scanHolder.iconView.setImageResource(R.drawable.icon_speaker);
                    } else if (deviceClass == 1028 || deviceClass == 1032 || deviceClass == 1040 || deviceClass == 1048) {
                        scanHolder.iconView.setImageResource(R.drawable.icon_headphones);
                    } else if (deviceClass == 1056 || deviceClass == 2056) {
                        scanHolder.iconView.setImageResource(R.drawable.icon_car);
                    } else if (deviceClass == 1792 || deviceClass == 1796 || deviceClass == 1800) {
                        scanHolder.iconView.setImageResource(R.drawable.icon_watch);
                    } else {
                        scanHolder.iconView.setImageResource(R.drawable.icon_blt_tethring_main);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getView: " + e.getMessage());
                    scanHolder.iconView.setImageResource(R.drawable.icon_blt_tethring_main);
                }
                // TextUtils.isEmpty is true for both null and an empty name, so either shows
                // Unknown.
                if (TextUtils.isEmpty(bluetoothDevice.getName())) {
                    scanHolder.nameView.setText("Unknown");
                } else {
                    scanHolder.nameView.setText(bluetoothDevice.getName());
                }
                scanHolder.addressView.setText(bluetoothDevice.getAddress());
                // rssi is printed as stored, so -60 gives "-60 dBm".
                scanHolder.dbmView.setText(model.rssi + " dBm");
                // The label shows the action a tap will take: unpair for a bonded device, pair for
                // any other bond state, including bonding in progress.
                if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    scanHolder.pairButton.setText(scanHolder.owner.getActivity().getString(R.string.unpair));
                    return;
                } else {
                    scanHolder.pairButton.setText(scanHolder.owner.getActivity().getString(R.string.pair));
                    return;
                }
            case 1:
                // Mode 1 items are bare BluetoothDevice objects rather than BluetoothDeviceItem,
                // so this row has no RSSI to show.
                DeviceRowHolder rowHolder = (DeviceRowHolder) holder;
                BluetoothDevice pairedDevice = (BluetoothDevice) ((List) data).get(position);
                Intrinsics.checkNotNullParameter(pairedDevice, "bluetoothDevice");
                // Same listener as mode 0 but with type 1; the holder's adapter back-reference
                // serves as target.
                rowHolder.pairButton.setOnClickListener(new ActionClickListener(rowHolder.adapter, pairedDevice, rowHolder, 1));
                if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(rowHolder.adapter.getActivity(), "android.permission.BLUETOOTH_CONNECT") != 0) {
                    return;
                }
                // A null class here falls into the same catch and generic icon as in mode 0.
                BluetoothClass pairedClass = pairedDevice.getBluetoothClass();
                try {
                    int deviceClass = pairedClass.getDeviceClass();
                    if (deviceClass == 256 || deviceClass == 260 || deviceClass == 264 || deviceClass == 268 || deviceClass == 272 || deviceClass == 276 || deviceClass == 280 || deviceClass == 1068 || deviceClass == 1080) {
                        rowHolder.icon.setImageResource(R.drawable.icon_laptop);
                    } else if (deviceClass == 512 || deviceClass == 516 || deviceClass == 520 || deviceClass == 524 || deviceClass == 532) {
                        rowHolder.icon.setImageResource(R.drawable.icon_phone);
                    } else if (deviceClass == 1024 || deviceClass == 1044 || deviceClass == 1052 || deviceClass == 1064 || deviceClass == 1084) {
                        rowHolder.icon.setImageResource(R.drawable.icon_speaker);
                    } else if (deviceClass == 1028 || deviceClass == 1032 || deviceClass == 1040 || deviceClass == 1048) {
                        rowHolder.icon.setImageResource(R.drawable.icon_headphones);
                    } else if (deviceClass == 1056 || deviceClass == 2056) {
                        rowHolder.icon.setImageResource(R.drawable.icon_car);
                    } else if (deviceClass == 1792 || deviceClass == 1796 || deviceClass == 1800) {
                        rowHolder.icon.setImageResource(R.drawable.icon_watch);
                    } else {
                        rowHolder.icon.setImageResource(R.drawable.icon_blt_tethring_main);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getView: " + e.getMessage());
                    rowHolder.icon.setImageResource(R.drawable.icon_blt_tethring_main);
                }
                if (TextUtils.isEmpty(pairedDevice.getName())) {
                    rowHolder.name.setText("Unknown");
                } else {
                    rowHolder.name.setText(pairedDevice.getName());
                }
                rowHolder.address.setText(pairedDevice.getAddress());
                // Same bonded test as mode 0.
                if (pairedDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    rowHolder.pairButton.setText(rowHolder.adapter.getActivity().getString(R.string.unpair));
                    return;
                } else {
                    rowHolder.pairButton.setText(rowHolder.adapter.getActivity().getString(R.string.pair));
                    return;
                }
            case 2:
                SignalViewHolder signalHolder = (SignalViewHolder) holder;
                BluetoothDeviceItem signalModel = (BluetoothDeviceItem) ((List) data).get(position);
                Intrinsics.checkNotNullParameter(signalModel, "model");
                // Unlike modes 0 and 1, the permission check comes before any listener is set, so
                // without the grant the row gets no click handler at all.
                if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(signalHolder.adapter.getActivity(), "android.permission.BLUETOOTH_CONNECT") != 0) {
                    return;
                }
                // dType and mDistance are Kotlin Ref boxes, so they can be assigned inside the
                // branches and then handed to DeviceClickListener. Their defaults are an empty
                // label and 1.0.
                Ref.ObjectRef<String> dType = new Ref.ObjectRef<>();
                dType.element = "";
                BluetoothDevice device = signalModel.device;
                BluetoothClass signalClass = device.getBluetoothClass();
                try {
                    int deviceClass = signalClass.getDeviceClass();
                    if (deviceClass == 256 || deviceClass == 260 || deviceClass == 264 || deviceClass == 268 || deviceClass == 272 || deviceClass == 276 || deviceClass == 280 || deviceClass == 1068 || deviceClass == 1080) {
                        signalHolder.icon.setImageResource(R.drawable.icon_laptop);
                        dType.element = "Laptop";
                    } else if (deviceClass == 512 || deviceClass == 516 || deviceClass == 520 || deviceClass == 524 || deviceClass == 532) {
                        signalHolder.icon.setImageResource(R.drawable.icon_phone);
                        dType.element = "Mobile";
                    } else if (deviceClass == 1024 || deviceClass == 1044 || deviceClass == 1052 || deviceClass == 1064 || deviceClass == 1084) {
                        signalHolder.icon.setImageResource(R.drawable.icon_speaker);
                        dType.element = "Speaker";
                    } else if (deviceClass == 1028 || deviceClass == 1032 || deviceClass == 1040 || deviceClass == 1048) {
                        signalHolder.icon.setImageResource(R.drawable.icon_headphones);
                        dType.element = "Headphones";
                    } else if (deviceClass == 1056 || deviceClass == 2056) {
                        signalHolder.icon.setImageResource(R.drawable.icon_car);
                        dType.element = "Car";
                    } else if (deviceClass == 1792 || deviceClass == 1796 || deviceClass == 1800) {
                        signalHolder.icon.setImageResource(R.drawable.icon_watch);
                        dType.element = "Watch";
                    } else {
                        signalHolder.icon.setImageResource(R.drawable.icon_blt_tethring_main);
                        dType.element = "Unknown";
                    }
                } catch (Exception e) {
                    // When the class lookup throws, dType keeps its empty default rather than
                    // Unknown, and the click listener receives that empty label.
                    Log.d("TAG", "getView: " + e.getMessage());
                    signalHolder.icon.setImageResource(R.drawable.icon_blt_tethring_main);
                }
                String name = device.getName();
                if (TextUtils.isEmpty(name)) {
                    signalHolder.name.setText("Unknown");
                } else {
                    signalHolder.name.setText(name);
                }
                signalHolder.address.setText(device.getAddress());
                Ref.DoubleRef mDistance = new Ref.DoubleRef();
                mDistance.element = 1.0d;
                // rough distance in metres estimated from the RSSI; failures keep the default
                try {
                    float base = 10;
                    // The estimate is m = 10^((-69 - rssi) / 20). An rssi of -69 gives 1.0, -75
                    // gives 10^0.3 ≈ 1.995, and -89 gives 10.0; a signal stronger than -69 gives a
                    // value below 1.
                    double pow = Math.pow(base, ((-69) - signalModel.rssi) / (base * 2.0f));
                    BigDecimal bd = new BigDecimal(pow);
                    // Rounded to three decimals with HALF_EVEN rounding, so 1.99526… becomes
                    // 1.995.
                    double m = bd.setScale(3, RoundingMode.HALF_EVEN).doubleValue();
                    try {
                        // Below 1.2 picks icon_signal_4, below 2.3 icon_signal_3, below 3.2
                        // icon_signal_2, and anything larger icon_signal_1. The 1.995 example gets
                        // icon_signal_3.
                        if (m < 1.2d) {
                            signalHolder.signalIcon.setImageResource(R.drawable.icon_signal_4);
                        } else if (m < 2.3d) {
                            signalHolder.signalIcon.setImageResource(R.drawable.icon_signal_3);
                        } else if (m < 3.2d) {
                            signalHolder.signalIcon.setImageResource(R.drawable.icon_signal_2);
                        } else {
                            signalHolder.signalIcon.setImageResource(R.drawable.icon_signal_1);
                        }
                        // The distance is written and stored only after the icon is set. If
                        // anything in this block throws, the text is left unchanged and mDistance
                        // stays 1.0.
                        signalHolder.distance.setText(m + " m");
                        mDistance.element = m;
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                BluetoothListAdapter bluetoothListAdapter = signalHolder.adapter;
                // The whole row is clickable, and the listener receives the device, its label and
                // the distance from this bind.
                signalHolder.itemView.setOnClickListener(new DeviceClickListener(bluetoothListAdapter, signalHolder, signalModel, device, dType, mDistance));
                return;
            case 3:
                InfoIconViewHolder infoHolder = (InfoIconViewHolder) holder;
                InfoItem infoModel = (InfoItem) ((List) data).get(position);
                Intrinsics.checkNotNullParameter(infoModel, "model");
                infoHolder.icon.setImageResource(infoModel.iconRes);
                infoHolder.name.setText(infoModel.title);
                // This ActionClickListener comes from the receivers package, not this one, hence
                // the qualified name. It receives the adapter, type 6 and the tapped InfoItem.
                infoHolder.itemView.setOnClickListener(new app.bluetooth.receivers.ActionClickListener(infoHolder.adapter, 6, infoModel));
                return;
            default:
                // Mode 4 rows are static layouts, so there is nothing to bind.
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutIndex) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Modes 0 to 3 ignore the view type argument and always inflate the mode's single
                // layout. attachToRoot is false because RecyclerView attaches the view itself.
                View scanView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_bluetooth, parent, false);
                Intrinsics.checkNotNullExpressionValue(scanView, "inflate(...)");
                return new ScanViewHolder(this, scanView);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View pairView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pair_bluetooth, parent, false);
                Intrinsics.checkNotNullExpressionValue(pairView, "inflate(...)");
                return new DeviceRowHolder(this, pairView);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View signalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blt_signal_str, parent, false);
                Intrinsics.checkNotNullExpressionValue(signalView, "inflate(...)");
                return new SignalViewHolder(this, signalView);
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View infoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_info, parent, false);
                Intrinsics.checkNotNullExpressionValue(infoView, "inflate(...)");
                return new InfoIconViewHolder(this, infoView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Mode 4 inflates the layout id at the index that getItemViewType returned, which
                // is the row's position. It uses the adapter's stored context rather than the
                // parent's.
                View view = LayoutInflater.from(this.context).inflate(((int[]) this.items)[layoutIndex], parent, false);
                Intrinsics.checkNotNull(view);
                return new PlaceholderViewHolder(view);
        }
    }

    /**
     * Appends at the end and notifies only that slot: with two rows present, the new item becomes
     * position 2. The cast needs items to be a List, so this applies to the list modes.
     */
    public final void addItem(BluetoothDeviceItem bluetoothDeviceItem) {
        int type = this.viewType;
        Object data = this.items;
        switch (type) {
            case 0:
                List list = (List) data;
                list.add(bluetoothDeviceItem);
                notifyItemInserted(list.size() - 1);
                return;
            default:
                List otherList = (List) data;
                otherList.add(bluetoothDeviceItem);
                notifyItemInserted(otherList.size() - 1);
                return;
        }
    }

    /**
     * Empties the list and redraws every row; even an already empty list triggers a full refresh.
     */
    public final void clearItems() {
        int type = this.viewType;
        Object data = this.items;
        switch (type) {
            case 0:
                ((List) data).clear();
                notifyDataSetChanged();
                return;
            default:
                ((List) data).clear();
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Both branches cast the stored context. Holders and ActionClickListener use the result for
     * strings, messages and permission checks.
     */
    public final AppCompatActivity getActivity() {
        switch (this.viewType) {
            case 0:
            case 1:
                Context context = this.context;
                return (AppCompatActivity) context;
            default:
                Context activityContext = this.context;
                return (AppCompatActivity) activityContext;
        }
    }
}
