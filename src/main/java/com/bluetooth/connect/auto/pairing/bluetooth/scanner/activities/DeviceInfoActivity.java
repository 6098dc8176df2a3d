/*
 * Shows a fixed menu of five info categories, each an icon with a title, in a RecyclerView.
 * onCreate binds the toolbar and attaches the back callback. It then decides the native ad slot
 * with the same two flags as the paired-devices screen, builds the item list in display order, and
 * hands it to a BluetoothListAdapter. The list is built once per onCreate and not changed
 * afterwards.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothListAdapter;

import app.bluetooth.receivers.ActivityClickListener;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import androidx.appcompat.app.AppCompatActivity;

import models.InfoItem;

import ads.NativeAdLoader;

import java.util.ArrayList;

import util.BluetoothStateUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoActivity extends AppCompatActivity {
    public RecyclerView infoRecyclerView;
    public BluetoothStateUtil prefHelper;

    /**
     * Added to the back-press dispatcher in onCreate, with this activity as the lifecycle owner.
     */
    public final ScreenBackCallback backCallback = new ScreenBackCallback(this, 7);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        BluetoothStateUtil bluetoothStateUtilInstance = BluetoothStateUtil.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(bluetoothStateUtilInstance, "getInstance(...)");
        this.prefHelper = bluetoothStateUtilInstance;
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        View recyclerViewView = findViewById(R.id.rv_info_id);
        Intrinsics.checkNotNullExpressionValue(recyclerViewView, "findViewById(...)");
        this.infoRecyclerView = (RecyclerView) recyclerViewView;
        // This is the same listener class as on the paired-devices screen, passing 1 instead of 0
        // as the second argument.
        findViewById(R.id.iv_left_icon_id).setOnClickListener(new ActivityClickListener(this, 1));
        FrameLayout frameLayout = findViewById(R.id.native_ad_frame_id);
        BluetoothStateUtil bluetoothStateUtil = this.prefHelper;
        if (bluetoothStateUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // If the show flag is set, a native ad is loaded into the frame; otherwise the frame is
        // hidden only when the hide flag is set, and it keeps its layout visibility when neither
        // flag is set.
        if (BluetoothStateUtil.shouldShowNativeAd()) {
            new NativeAdLoader(14).load(this, frameLayout, true);
        } else {
            BluetoothStateUtil bluetoothStateUtil2 = this.prefHelper;
            if (bluetoothStateUtil2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            if (BluetoothStateUtil.shouldHideNativeAd()) {
                frameLayout.setVisibility(View.GONE);
            }
        }
        ((TextView) findViewById(R.id.tv_toolbar_txt_id)).setText(getString(R.string.device_info));
        // There is no right toolbar action on this screen, so its icon is removed from the layout.
        findViewById(R.id.iv_right_icon_id).setVisibility(View.GONE);
        // Items are added in display order: device, battery, network, display, CPU; so position 0
        // is device info and position 4 is CPU info.
        ArrayList arrayList = new ArrayList();
        String string = getString(R.string.device_info);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Each InfoItem pairs a drawable resource id with a title string that is already resolved.
        arrayList.add(new InfoItem(R.drawable.icon_device_info, string));
        String string2 = getString(R.string.battery_info);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        arrayList.add(new InfoItem(R.drawable.icon_battery_info, string2));
        String string3 = getString(R.string.network_info);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        arrayList.add(new InfoItem(R.drawable.icon_network, string3));
        String string4 = getString(R.string.display_info);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        arrayList.add(new InfoItem(R.drawable.icon_display, string4));
        String string5 = getString(R.string.cpu_info);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        arrayList.add(new InfoItem(R.drawable.icon_cpu, string5));
        // This constructor takes the item list directly, unlike the paired-devices screen, which
        // passes an integer and fills the items afterwards.
        BluetoothListAdapter bluetoothListAdapter = new BluetoothListAdapter(this, arrayList);
        RecyclerView recyclerView = this.infoRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecyclerView");
            throw null;
        }
        recyclerView.setAdapter(bluetoothListAdapter);
    }
}
