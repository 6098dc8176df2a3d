/*
 * Shows nearby Bluetooth devices found by classic discovery. onCreate connects the views, the
 * optional native ad and the premium icon. It registers discoveryReceiver for adapter-state,
 * device-found and discovery start/finish broadcasts, registers bondStateReceiver for bond
 * changes, and then starts discovery. deviceList and deviceAdapter hold the current results;
 * resetAndScan empties both before a new scan, and updateFoundCount shows the tally. When
 * discovery cannot start, the user is asked to turn on GPS, and a true resumeScanPending makes
 * onResume check GPS again. onPause cancels a running discovery, and onDestroy unregisters both
 * receivers.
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
import androidx.recyclerview.widget.RecyclerView

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R

import java.util.ArrayList

import ads.NativeAdLoader

import util.BluetoothStateUtil

import utils.AnalyticsLogger

import app.bluetooth.receivers.ActionClickListener
import app.bluetooth.receivers.CancelDialogClickListener
import app.bluetooth.receivers.DismissDialogClickListener
import app.bluetooth.receivers.LocationSettingsClickListener
import app.bluetooth.receivers.ScannerReceiver

import app.bluetooth.BluetoothListAdapter

import app.purchase.PurchaseDialogController

/**
 * Implements View.OnClickListener itself, so the premium, back and refresh toolbar icons all reach
 * onClick and are told apart by view id.
 */
class BluetoothScannerActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var toolbarTitleText: TextView
    lateinit var scanningText: TextView
    lateinit var deviceFoundNumber: TextView
    lateinit var noDeviceFoundText: TextView
    lateinit var scanningRecyclerView: RecyclerView
    lateinit var premiumIcon: ImageView
    /**
     * Nullable because BluetoothManager.adapter can be null. With a null adapter, startDiscovery()
     * == true is false, so startBluetoothScan takes the GPS-prompt path.
     */
    var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField var deviceAdapter: BluetoothListAdapter? = null
    private lateinit var prefHelper: BluetoothStateUtil
    var premiumManager: PurchaseDialogController? = null
    /**
     * One-shot flag read and cleared in onResume. While it is true, the next resume rechecks GPS
     * and then either prompts again or rescans.
     */
    @JvmField var resumeScanPending = false
    @SuppressLint("MissingPermission")

    @JvmField val deviceList = ArrayList<BluetoothDevice>()
    /**
     * Registered with onBackPressedDispatcher in onCreate. The toolbar back icon also calls its
     * closeScreen(), so system back and the icon share one exit.
     */
    val backCallback = ScreenBackCallback(this, 4)

    // To update device lists dynamically
    val discoveryReceiver = ScannerReceiver(this, 1)


    // Listens for bond state changes
    val bondStateReceiver = ScannerReceiver(this, 0)


    /**
     * The dialog appears only when the GPS provider is off; if GPS is on, the method returns
     * without showing anything. Both button listeners are built with 1, whereas the
     * signal-strength screen passes 2.
     */
    fun promptEnableGps() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!gpsEnabled) {   // GPS IS OFF
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.please_enable_gps_to_scan_your_nearby_bluetooth_devices))
            // Non-cancelable, so back presses and outside taps cannot dismiss it; only the two
            // buttons close it.
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.enable), LocationSettingsClickListener(this, 1))
            builder.setNegativeButton(getString(R.string.cancel), CancelDialogClickListener(1))
            builder.create().show()
        }
    }

    fun getPrefHelper(): BluetoothStateUtil {
        return prefHelper
    }

    /**
     * Empties the adapter and deviceList before counting, so updateFoundCount(0) blanks the
     * counter even when no scan follows.
     */
    fun resetAndScan() {
        deviceAdapter?.clearItems()
        deviceList.clear()
        updateFoundCount(deviceList.size)

            // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when the
            // permission is granted. On Android 12+ without BLUETOOTH_CONNECT nothing happens, and
            // the list stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != 0
            ) {

            } else {
                startBluetoothScan()
            }
    }



    /**
     * Zero clears the text instead of showing a zero count. For example, count 3 gives "3 "
     * followed by the devices_found string.
     */
    fun updateFoundCount(count: Int) {
        if (count == 0) {
            deviceFoundNumber.text = ""
        } else {
            deviceFoundNumber.text = "$count ${getString(R.string.devices_found)}"
        }
    }

    @SuppressLint("MissingPermission")
    fun startBluetoothScan() {

        // On Android 12+ without BLUETOOTH_CONNECT the method returns at once. Otherwise, a true
        // from startDiscovery means results come as ACTION_FOUND broadcasts to discoveryReceiver.
        // A false or a null adapter cancels any discovery still running and then calls
        // promptEnableGps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != 0
        ) {
            return
        }else{
            if (bluetoothAdapter?.startDiscovery() == true) {

            } else {
                if (bluetoothAdapter?.isDiscovering == true) {
                    bluetoothAdapter?.cancelDiscovery()
                }
                promptEnableGps()
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // v is nullable, so a null view matches no branch and the click is ignored.
        when (v?.id) {
            R.id.iv_premium_icon_id -> {
                AnalyticsLogger.logEvent(this, "premium_btn_scan")
                // premiumManager is assigned in onCreate before any click listener is attached, so
                // it is set by the time a click arrives.
                premiumManager!!.showPurchaseDialog(this)
            }
            R.id.iv_left_icon_id -> {
                backCallback.closeScreen()
            }
            // Builds a confirm dialog from refresh_dialog. Cancel goes to
            // DismissDialogClickListener and Yes to ActionClickListener; both get the dialog and
            // the tag 1.
            R.id.iv_right_icon_id -> {
                AnalyticsLogger.logEvent(this, "show_refresh_scan_dg")
                val view: View = LayoutInflater.from(this).inflate(R.layout.refresh_dialog, null)
                val dialog = AlertDialog.Builder(this).create()
                dialog.setView(view)
                val btnYesId: Button = view.findViewById(R.id.btn_yes_id)
                val btnCancelId: Button = view.findViewById(R.id.btn_cancel_id)
                btnCancelId.setOnClickListener(DismissDialogClickListener(dialog, 1))
                btnYesId.setOnClickListener(ActionClickListener(this@BluetoothScannerActivity, 1, dialog))
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    // Transparent window background, so only the inflated layout is drawn and the
                    // default dialog frame is not.
                    dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.show()
            }
        }
    }




    /**
     * setContentView must run before any findViewById, and deviceAdapter must be set before the
     * scan starts inside the try block.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_scanner)
        prefHelper = BluetoothStateUtil.getInstance(this)
        onBackPressedDispatcher.addCallback(this, backCallback)
        bluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        premiumManager = PurchaseDialogController(this)
        toolbarTitleText = findViewById(R.id.tv_toolbar_txt_id)
        scanningText = findViewById(R.id.tv_scanning_id)
        deviceFoundNumber = findViewById(R.id.tv_device_find_counter_id)
        noDeviceFoundText = findViewById(R.id.tv_no_device_found_id)
        scanningRecyclerView = findViewById(R.id.rv_scan_blt_id)
        premiumIcon = findViewById(R.id.iv_premium_icon_id)

        premiumIcon.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right_icon_id).setOnClickListener(this)

        val adFrame = findViewById<FrameLayout>(R.id.native_ad_frame_id)

        getPrefHelper()
        // If the "setIsScanNativeOn" preference is true, a native ad loads into adFrame. Otherwise
        // the frame is hidden only when isNativeAdHidden() is true; if not, it keeps its layout
        // visibility.
        if (BluetoothStateUtil.sharedPreferences.getBoolean("setIsScanNativeOn", false)){
            NativeAdLoader(14).loadNativeAd(this, adFrame, false)
        } else {
            getPrefHelper()
            if (BluetoothStateUtil.isNativeAdHidden()) {
                adFrame.visibility = View.GONE
            }
        }

        toolbarTitleText.setText(getString(R.string.scan_devices))
        // Created before the try block below, because startBluetoothScan can run there.
        deviceAdapter = BluetoothListAdapter(this, 0)
        scanningRecyclerView.setAdapter(deviceAdapter)

        try {

            // Registration and the first scan happen only below Android 12 or with
            // BLUETOOTH_CONNECT granted. Without the permission, neither happens here.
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
               startBluetoothScan()
            }
        } catch (e: Exception) {
            // Registration or discovery failures are ignored
        }



        getPrefHelper()
        // The premium icon is visible only to non-premium users, and only when
        // isPremiumIconEnabled() is true; premium users never see it.
        if (!BluetoothStateUtil.isPremium()) {
            getPrefHelper()
            if (BluetoothStateUtil.isPremiumIconEnabled()) {
                premiumIcon.visibility = View.VISIBLE
            } else {
                premiumIcon.visibility = View.GONE
            }
        } else {
            premiumIcon.visibility = View.GONE
        }


        // Registered outside the permission check, so this registration happens on every onCreate.
        val bondFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        registerReceiver(bondStateReceiver, bondFilter)


    }

    override fun onDestroy() {
        // Unregistered without a try because onCreate always registers it. unregisterReceiver
        // throws IllegalArgumentException for a receiver that was never registered, hence the
        // guard on the next one.
        unregisterReceiver(bondStateReceiver)

        try {
            unregisterReceiver(discoveryReceiver)
        } catch (e: Exception) {
            // The discovery receiver may not have been registered
        }

        super.onDestroy()
    }

    /**
     * Cancels an active discovery when the screen leaves the foreground. finally ensures
     * super.onPause() runs even after the early return for a null adapter or after an exception.
     */
    @SuppressLint("MissingPermission")
    override fun onPause() {
        try {
            if (bluetoothAdapter == null) return

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == 0
            ) {

                if (bluetoothAdapter?.isDiscovering == true) {
                    bluetoothAdapter?.cancelDiscovery()
                }

            }
        } catch (e: Exception) {
            // Failures while stopping discovery are ignored
        } finally {
            super.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before branching, so each time it is set it triggers one check. With
        // GPS off the prompt reopens; with GPS on the list is rebuilt through resetAndScan.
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
