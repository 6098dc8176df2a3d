/*
 * Shows a static tethering screen: onCreate sets the layout and title, hides the right toolbar
 * icon, registers the back callback, and attaches click listeners to the back icon and the
 * tethering row.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import app.bluetooth.receivers.TetheringClickListener;

import androidx.appcompat.app.AppCompatActivity;

import util.BluetoothStateUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothTetheringActivity extends AppCompatActivity {
    public BluetoothStateUtil prefHelper;

    public final ScreenBackCallback backCallback = new ScreenBackCallback(this, 6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_tethring);
        BluetoothStateUtil bluetoothStateUtilInstance = BluetoothStateUtil.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(bluetoothStateUtilInstance, "getInstance(...)");
        this.prefHelper = bluetoothStateUtilInstance;
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        // There are no null checks here, so the layout must contain these ids or the calls below
        // throw NullPointerException.
        TextView textView = findViewById(R.id.tv_toolbar_txt_id);
        findViewById(R.id.iv_right_icon_id).setVisibility(View.GONE);
        textView.setText(getString(R.string.bluetooth_tethering));
        // Both listeners share one class and differ only in the second argument: 0 for the left
        // toolbar icon and 1 for the tethering row.
        findViewById(R.id.iv_left_icon_id).setOnClickListener(new TetheringClickListener(this, 0));
        findViewById(R.id.cl_blt_tethring_layout_id).setOnClickListener(new TetheringClickListener(this, 1));
    }
}
