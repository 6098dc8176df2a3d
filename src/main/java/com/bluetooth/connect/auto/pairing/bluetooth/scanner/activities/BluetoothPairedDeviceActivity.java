/*
 * Shows the list of paired devices passed in the launching intent. onCreate reads the
 * "pairedDevices" extra, binds the toolbar and list views, and copies the list into a
 * BluetoothListAdapter. It then shows either an empty-state text or, when devices exist, a native
 * ad slot. Last, it registers bondStateReceiver for bond-state broadcasts, and onDestroy
 * unregisters it, so those two calls are paired across the activity's life.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothListAdapter;

import app.bluetooth.receivers.ActivityClickListener;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import base.ActivityReceiver;

import ads.NativeAdLoader;

import java.util.ArrayList;
import java.util.List;

import util.BluetoothStateUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothPairedDeviceActivity extends AppCompatActivity {
    public BluetoothListAdapter pairedAdapter;
    public TextView toolbarTitleText;
    public BluetoothStateUtil prefHelper;
    public ImageView refreshSearchIcon;
    public RecyclerView pairedRecyclerView;
    public TextView deviceNotFoundText;
    /**
     * Starts as an empty list so the size check in onCreate has a list to test when the intent
     * carries no extras; it is replaced when the intent supplies a list.
     */
    public ArrayList pairedDevices = new ArrayList();

    /**
     * Added to the back-press dispatcher in onCreate, with this activity as the lifecycle owner.
     */
    public final ScreenBackCallback backCallback = new ScreenBackCallback(this, 3);

    /**
     * Registered for bond-state broadcasts at the end of onCreate and unregistered in onDestroy;
     * these two calls must stay paired, because unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    public final ActivityReceiver bondStateReceiver = new ActivityReceiver(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_paired_device);
        // Each null check after a field read raises Kotlin's uninitialized-property error if the
        // field is null; every field checked here is assigned earlier in this method, before it is
        // read.
        BluetoothStateUtil bluetoothStateUtilInstance = BluetoothStateUtil.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(bluetoothStateUtilInstance, "getInstance(...)");
        this.prefHelper = bluetoothStateUtilInstance;
        // Without extras the list stays empty and the empty state is shown below
        if (getIntent().getExtras() != null) {
            ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("pairedDevices");
            // A missing key yields null, which is replaced by an empty list so that the later
            // addAll and size calls have a list to work on.
            this.pairedDevices = parcelableArrayListExtra == null ? new ArrayList() : parcelableArrayListExtra;
        }
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        View rightIconView = findViewById(R.id.iv_right_icon_id);
        Intrinsics.checkNotNullExpressionValue(rightIconView, "findViewById(...)");
        this.refreshSearchIcon = (ImageView) rightIconView;
        View toolbarTextView = findViewById(R.id.tv_toolbar_txt_id);
        Intrinsics.checkNotNullExpressionValue(toolbarTextView, "findViewById(...)");
        this.toolbarTitleText = (TextView) toolbarTextView;
        View recyclerViewView = findViewById(R.id.rv_pair_blt_id);
        Intrinsics.checkNotNullExpressionValue(recyclerViewView, "findViewById(...)");
        this.pairedRecyclerView = (RecyclerView) recyclerViewView;
        View noDeviceView = findViewById(R.id.tv_no_device_found_id);
        Intrinsics.checkNotNullExpressionValue(noDeviceView, "findViewById(...)");
        this.deviceNotFoundText = (TextView) noDeviceView;
        // DeviceInfoActivity uses the same listener class for its left icon, passing 1 instead of
        // 0 as the second argument.
        findViewById(R.id.iv_left_icon_id).setOnClickListener(new ActivityClickListener(this, 0));
        ImageView imageView = this.refreshSearchIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshSearchIcon");
            throw null;
        }
        // This screen has no refresh action.
        imageView.setVisibility(View.GONE);
        TextView textView2 = this.toolbarTitleText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitleText");
            throw null;
        }
        textView2.setText(getString(R.string.paired_devices));
        this.pairedAdapter = new BluetoothListAdapter(this, 1);
        RecyclerView recyclerView2 = this.pairedRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pairedRecyclerView");
            throw null;
        }
        recyclerView2.setAdapter(this.pairedAdapter);
        BluetoothListAdapter bluetoothListAdapter = this.pairedAdapter;
        if (bluetoothListAdapter != null) {
            ArrayList arrayList = this.pairedDevices;
            if (arrayList != null) {
                // The adapter's own item list is cleared and refilled in place, and
                // notifyDataSetChanged then rebinds every row; for example, three devices in the
                // extra give three rows.
                List adapterItems = (List) bluetoothListAdapter.items;
                adapterItems.clear();
                adapterItems.addAll(arrayList);
                bluetoothListAdapter.notifyDataSetChanged();
            }
        }
        // With no devices, the text is shown and the list is hidden. The ad
        // slot is only touched when at least one device exists.
        if (this.pairedDevices.size() == 0) {
            TextView textView3 = this.deviceNotFoundText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceNotFoundText");
                throw null;
            }
            textView3.setVisibility(View.VISIBLE);
            RecyclerView recyclerView3 = this.pairedRecyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pairedRecyclerView");
                throw null;
            }
            recyclerView3.setVisibility(View.GONE);
        } else {
            // Ad slot: if the show flag is set, a native ad is loaded into the frame; otherwise
            // the frame is hidden only when the hide flag is set, and it keeps its layout
            // visibility when neither flag is set.
            FrameLayout frameLayout = findViewById(R.id.native_ad_frame_id);
            BluetoothStateUtil bluetoothStateUtil = this.prefHelper;
            if (bluetoothStateUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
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
        }
        // Only BOND_STATE_CHANGED broadcasts pass this filter, and they are delivered while the
        // activity is alive.
        registerReceiver(this.bondStateReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy, so no broadcast reaches the receiver once teardown
        // has begun.
        unregisterReceiver(this.bondStateReceiver);
        super.onDestroy();
    }
}
