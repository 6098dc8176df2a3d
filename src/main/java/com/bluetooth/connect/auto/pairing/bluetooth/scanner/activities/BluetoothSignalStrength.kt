/*
 * Lists nearby Bluetooth devices for a signal-strength view using classic discovery, with the same
 * setup as the scanner screen but a BluetoothListAdapter built with 2. onCreate connects the
 * views, the ad and the premium icon. It registers discoveryReceiver for adapter-state,
 * device-found and discovery start/finish broadcasts and bondStateReceiver for bond changes, then
 * starts a scan. startDiscovery runs in lifecycleScope on Dispatchers.IO, and when it fails a
 * SignalStrengthCoroutine is launched on Dispatchers.Main. deviceList and deviceAdapter hold the
 * results, resetAndScan empties them, and onResume rescans while resumeScanPending is true.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import util.BluetoothStateUtil

import utils.AnalyticsLogger

import app.bluetooth.receivers.ActionClickListener
import app.bluetooth.receivers.CancelDialogClickListener
import app.bluetooth.receivers.DismissDialogClickListener
import app.bluetooth.receivers.LocationSettingsClickListener
import app.bluetooth.receivers.SignalStrengthCoroutine
import app.bluetooth.receivers.SignalStrengthReceiver

import app.bluetooth.BluetoothListAdapter

import app.purchase.PurchaseDialogController

import ads.NativeAdLoader

/**
 * Handles the premium, back and refresh icons through its own onClick, told apart by view id.
 */
class BluetoothSignalStrength : AppCompatActivity(), View.OnClickListener {
    lateinit var toolbarText: TextView
    lateinit var scanningText: TextView
    lateinit var totalFoundDevicesText: TextView
    lateinit var noDeviceFoundText: TextView
    lateinit var premiumIcon: ImageView
    lateinit var recyclerView: RecyclerView
    /**
     * Nullable because BluetoothManager.adapter can be null. With a null adapter, startDiscovery()
     * == true is false, so the fallback branch runs.
     */
    var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField var deviceAdapter: BluetoothListAdapter?=null
    var premiumManager: PurchaseDialogController? = null
    /**
     * Built with 5, where the scanner screen passes 4. It is registered for system back and also
     * called by the toolbar back icon.
     */
    val backCallback = ScreenBackCallback(this, 5)

    /**
     * One-shot flag read and cleared in onResume. While it is true, the next resume checks GPS and
     * then prompts or rescans.
     */
    @JvmField var resumeScanPending = false
    lateinit var prefHelper: BluetoothStateUtil

    @SuppressLint("MissingPermission")

    @JvmField val deviceList = ArrayList<BluetoothDevice>()

    /**
     * Built with 0 and registered for discovery broadcasts. The numbering is the reverse of
     * ScannerReceiver on the scanner screen, where the discovery receiver takes 1.
     */
    val discoveryReceiver = SignalStrengthReceiver(this, 0)

    /**
     * Built with 1 and registered in onCreate without a permission check, so onDestroy unregisters
     * it directly.
     */
    val bondStateReceiver = SignalStrengthReceiver(this, 1)


    /**
     * The GPS check matches the scanner screen, but here any exception from the provider check or
     * from showing the dialog is swallowed. Both listeners are built with 2.
     */
    fun promptEnableGps() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (!gpsEnabled) {   // GPS IS OFF
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.please_enable_gps_to_scan_your_nearby_bluetooth_devices))
                builder.setCancelable(false)
                builder.setPositiveButton(getString(R.string.enable), LocationSettingsClickListener(this, 2))
                builder.setNegativeButton(getString(R.string.cancel), CancelDialogClickListener(2))
                builder.create().show()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Empties the adapter and deviceList first, so the counter is blank even when the permission
     * check then blocks the scan.
     */
    fun resetAndScan() {
        deviceAdapter?.clearItems()
        deviceList.clear()
        updateFoundCount(deviceList.size)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != 0
            ) {

            } else {
                startScanInBackground()
            }
    }


    /**
     * Zero clears the text. For example, count 5 gives "5 " followed by the devices_found string.
     */
    @SuppressLint("MissingPermission")
    fun updateFoundCount(count: Int) {
        if (count == 0) {
            totalFoundDevicesText.text = ""
        } else {
            totalFoundDevicesText.text = "$count ${getString(R.string.devices_found)}"
        }
    }

    /**
     * On Android 12+ without BLUETOOTH_CONNECT nothing happens. Otherwise startDiscovery runs on
     * Dispatchers.IO in lifecycleScope, so the coroutine is cancelled when the activity is
     * destroyed.
     */
    @SuppressLint("MissingPermission")
    fun startScanInBackground() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != 0
        ) {

        } else {
            /* Non-blocking background call */
            lifecycleScope.launch(Dispatchers.IO) {
                if (bluetoothAdapter?.startDiscovery() == true) {

                } else {
                    // Any discovery still running is cancelled before the fallback runs on the
                    // main thread.
                    if (bluetoothAdapter?.isDiscovering == true) {
                        bluetoothAdapter?.cancelDiscovery()
                    }
                    // The dialog must be built on the main thread.
                    launch(Dispatchers.Main, block = SignalStrengthCoroutine(this@BluetoothSignalStrength, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // A null view matches no branch. Unlike the premium branch, the refresh branch logs no
        // analytics event.
        when (v?.id) {
            R.id.iv_premium_icon_id -> {
                AnalyticsLogger.logEvent(this, "premium_btn_str")
                // premiumManager is assigned in onCreate before the listeners are attached, so it
                // is set when clicks arrive.
                premiumManager!!.showPurchaseDialog(this)

            }
            R.id.iv_left_icon_id -> {
                backCallback.closeScreen()
            }
            R.id.iv_right_icon_id -> {

                    // Builds a confirm dialog from refresh_dialog. Cancel goes to
                    // DismissDialogClickListener and Yes to ActionClickListener; both get the
                    // dialog and the tag 2.
                    val view: View = LayoutInflater.from(this).inflate(R.layout.refresh_dialog, null)
                    val dialog = AlertDialog.Builder(this).create()
                    dialog.setView(view)
                    val btnYesId: Button = view.findViewById(R.id.btn_yes_id)
                    val btnCancelId: Button = view.findViewById(R.id.btn_cancel_id)
                    btnCancelId.setOnClickListener(DismissDialogClickListener(dialog, 2))
                    btnYesId.setOnClickListener(ActionClickListener(this@BluetoothSignalStrength, 2, dialog))
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    val dialogWindow = dialog.window
                    if (dialogWindow != null) {
                        // Transparent window background, so only the inflated layout is drawn.
                        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.show()

            }
        }
    }

    /**
     * setContentView runs before every findViewById, and deviceAdapter is created before the first
     * scan in the try block.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_signal_strength)

        onBackPressedDispatcher.addCallback(this, backCallback)

        prefHelper = BluetoothStateUtil.getInstance(this)

        premiumManager = PurchaseDialogController(this)
        bluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        toolbarText = findViewById(R.id.tv_toolbar_txt_id)
        scanningText = findViewById(R.id.tv_scanning_id)
        totalFoundDevicesText = findViewById(R.id.tv_device_find_counter_id)
        noDeviceFoundText = findViewById(R.id.tv_no_device_found_id)
        recyclerView = findViewById(R.id.rv_strength_blt_id)
        premiumIcon = findViewById(R.id.iv_premium_icon_id)

        premiumIcon.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right_icon_id).setOnClickListener(this)

        val adFrame = findViewById<FrameLayout>(R.id.native_ad_frame_id)

        // A native ad loads when isSignalNativeOn() is true. Otherwise adFrame is hidden only when
        // isNativeAdHidden() is true.
        if (BluetoothStateUtil.isSignalNativeOn()){
            NativeAdLoader(14).loadNativeAd(this, adFrame, false)
        } else {
            if (BluetoothStateUtil.isNativeAdHidden()) {
                adFrame.visibility = View.GONE
            }
        }
        toolbarText.setText(getString(R.string.signal_strength))
        deviceAdapter = BluetoothListAdapter(this, 2)
        recyclerView.setAdapter(deviceAdapter)
        // The premium icon is visible only to non-premium users, and only when
        // isPremiumIconEnabled() is true.
        if (!BluetoothStateUtil.isPremium()) {
            if (BluetoothStateUtil.isPremiumIconEnabled()){
                premiumIcon.visibility = View.VISIBLE
            } else {
                premiumIcon.visibility = View.GONE
            }
        } else {
            premiumIcon.visibility = View.GONE
        }


        try {

            // Registration and the first scan happen only below Android 12 or with
            // BLUETOOTH_CONNECT granted, where checkSelfPermission returns 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == 0
            ) {
                val filterLevel1 = IntentFilter()

                filterLevel1.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                filterLevel1.addAction(BluetoothDevice.ACTION_FOUND)
                filterLevel1.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                filterLevel1.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)


                registerReceiver(discoveryReceiver, filterLevel1)
                startScanInBackground()
            }
        } catch (e: Exception) {
            // Registration or discovery failures are ignored
        }

        // Registered outside the permission check on every onCreate.
        val bondFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        registerReceiver(bondStateReceiver,bondFilter)


    }

    override fun onDestroy() {
        // Unregistered without a try because onCreate always registers it. The next unregister is
        // guarded because unregisterReceiver throws for a receiver that was never registered.
        unregisterReceiver(bondStateReceiver)

        try {
            unregisterReceiver(discoveryReceiver)
        } catch (e: Exception) {
            // The discovery receiver may not have been registered
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before branching, so each time it is set it causes one GPS check.
        // GPS off reopens the prompt, and GPS on rebuilds the list through resetAndScan.
        if (resumeScanPending) {
            val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            resumeScanPending = false
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                promptEnableGps()
            } else {
                resetAndScan()
            }
        }
    }

}
