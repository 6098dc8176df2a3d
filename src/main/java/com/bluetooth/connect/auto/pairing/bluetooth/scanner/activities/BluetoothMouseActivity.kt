/*
 * Scans for nearby Bluetooth devices, lists them, and lets the phone act as a Bluetooth HID mouse
 * through a bound HidService. onCreate registers a discovery receiver and a bond-state receiver,
 * starts discovery and, from Android P, binds the HID service and adds touch listeners to the
 * cursor and scroll areas. connectDevice stops discovery and hands the chosen device to the
 * service's HID proxy. The shared connectionState LiveData then sets hidServiceBound, which gates
 * the click reports and onStop's unbind. onStop and onStart unbind and rebind the service, with
 * hidServiceUnbound keeping unbindService from running twice.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.bluetooth.DeviceListAdapter
import app.bluetooth.receivers.ActionClickListener
import app.bluetooth.receivers.ActivityTouchListener
import app.bluetooth.receivers.CancelDialogClickListener
import app.bluetooth.receivers.DismissDialogClickListener
import app.bluetooth.receivers.LiveDataCallbackWrapper
import app.bluetooth.receivers.LocationSettingsClickListener
import app.bluetooth.receivers.MouseActivityHolder
import app.bluetooth.receivers.MouseScanReceiver
import app.connection.MultiServiceConnection
import app.purchase.PurchaseDialogController

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.hidservice.HidService

import state.ConnectionStateHolder

import ads.NativeAdLoader

import effects.VibrationEffects

import util.BluetoothStateUtil

import permissions.PermissionUtil

import utils.AnalyticsLogger

import hid.HidConnector

import snapshots.CallbackAdapter

class BluetoothMouseActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var toolbarText: TextView
    lateinit var noDeviceFoundText: TextView
    lateinit var scanningText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var mouseLayout: ConstraintLayout
    lateinit var mouseImage: ImageView
    lateinit var premiumIcon: ImageView
    var bluetoothAdapter: BluetoothAdapter? = null
    @JvmField var deviceAdapter: DeviceListAdapter? = null
    lateinit var prefHelper: BluetoothStateUtil
    /**
     * Read and cleared in onResume: when true, GPS is checked again and either the prompt returns
     * or the scan restarts.
     */
    @JvmField var awaitingLocationSettings = false
    /**
     * Set only by the connectionState observer in onCreate and by onStop; true only while the
     * state is 2, so clicks send nothing before a host is connected.
     */
    @JvmField var hidServiceBound = false
    @JvmField var hidService: HidService? = null
    // hidServiceBound follows the host connection, so whether the service is unbound is tracked
    // apart from it.
    private var hidServiceUnbound = false
    var premiumHelper: PurchaseDialogController? = null
    var vibrator: Vibrator? = null
    @JvmField var pendingDevice: BluetoothDevice? = null
    /**
     * Set by connectDevice; while it is true, a further connect attempt only shows a message and
     * returns.
     */
    @JvmField var connectionInProgress = false

    /**
     * Cleared together with the adapter's own list in resetScan.
     */
    @JvmField val devices = ArrayList<BluetoothDevice>()

    /**
     * Registered with the back dispatcher in onCreate; the toolbar's left icon closes the screen
     * through it too.
     */
    val backCallback = ScreenBackCallback(this, 2)

    /**
     * Bound in onCreate and onStart, and unbound in onStop or onDestroy depending on
     * hidServiceUnbound.
     */
    internal val hidServiceConnection = MultiServiceConnection(this, 2)

    /**
     * Shows nothing when the GPS provider is already on. The dialog cannot be cancelled, so the
     * user must press Enable or Cancel.
     */
    fun promptEnableGps() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER).not()) {
            AlertDialog.Builder(this).apply {

                setMessage(getString(R.string.please_enable_gps_to_scan_your_nearby_bluetooth_devices))

                setCancelable(false)

                setPositiveButton(
                    getString(R.string.enable),
                    LocationSettingsClickListener(this@BluetoothMouseActivity, 0)
                )

                setNegativeButton(
                    getString(R.string.cancel),
                    CancelDialogClickListener(0)
                )
            }.create().show()
        }
    }

    /**
     * Registered in onCreate for adapter state, device found and discovery start and finish, only
     * when the connect permission check passes.
     */
    val discoveryReceiver = MouseScanReceiver(this, 1)

    /**
     * Registered unconditionally in onCreate for bond-state changes, so onDestroy can unregister
     * it outside the try.
     */
    val bondStateReceiver = MouseScanReceiver(this, 0)

    /**
     * Empties both lists first, so the next discovery fills an empty list. The clearing happens
     * even when the permission is missing and no scan follows.
     */
    fun resetScan() {
        deviceAdapter?.let {
            it.devices.clear()
            it.notifyDataSetChanged()
        }
        devices.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            PermissionUtil.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED) return
        startScan()
    }

    fun startScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            PermissionUtil.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED) return
        // A null adapter also counts as not started, so with no adapter the GPS prompt path runs.
        val started = bluetoothAdapter?.startDiscovery() == true
        if (!started) {
            // Any discovery already running is cancelled before the GPS prompt, which itself shows
            // only if GPS is off.
            if (bluetoothAdapter?.isDiscovering == true) bluetoothAdapter?.cancelDiscovery()
            promptEnableGps()
        }
    }

    companion object {
        const val defaultState = 0

        /**
         * Checks run in order: permission on S and above, then the single-connection guard, then
         * discovery is cancelled before connecting, because a running discovery slows a
         * connection. Below P, only the flag and the cancel take effect.
         */
        @JvmStatic
        fun connectDevice(activity: BluetoothMouseActivity, device: BluetoothDevice) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.S) {
                if (PermissionUtil.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) !=
                    PackageManager.PERMISSION_GRANTED) return
            }
            if (activity.connectionInProgress) {
                AnalyticsLogger.showMessage(activity, activity.getString(R.string.already_one_connection_in_progress))
                return
            }
            // Set before the service is checked, so it is true even when hidService or its proxy
            // is null and no connect call is made.
            activity.connectionInProgress = true
            activity.bluetoothAdapter?.cancelDiscovery()
            if (sdk >= Build.VERSION_CODES.P) {
                activity.hidService?.let { svc ->
                    if (sdk < Build.VERSION_CODES.S ||
                        PermissionUtil.checkSelfPermission(svc, Manifest.permission.BLUETOOTH_CONNECT) ==
                        PackageManager.PERMISSION_GRANTED) {
                        // The target is stored on the service even when hidDevice is null and no
                        // connect call follows.
                        svc.targetDevice = device
                        svc.hidDevice?.let { proxy ->
                            HidConnector.connect(proxy, device)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels first, so rapid taps restart the buzz instead of queuing it. Below O, a fixed 100 ms
     * vibration is used.
     */
    fun vibrate() {
        if (vibrator?.hasVibrator() == true) {
            vibrator?.cancel()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffects.defaultEffect())
            } else {
                vibrator?.vibrate(100)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_left_icon_id -> {
                backCallback.closeScreen()
            }

            R.id.iv_right_icon_id -> {
                AnalyticsLogger.logEvent(this, "show_refresh_scan_dg")

                // A Yes tap goes to ActionClickListener with the dialog; a No tap dismisses it.
                val refreshDialog = AlertDialog.Builder(this)

                val customView =
                    LayoutInflater.from(this).inflate(R.layout.refresh_dialog, null)

                refreshDialog.apply {
                    setView(customView)
                }

                val dialogInstance = refreshDialog.create()

                val yesBtn = customView.findViewById<Button>(R.id.btn_yes_id)
                val noBtn = customView.findViewById<Button>(R.id.btn_cancel_id)

                noBtn.setOnClickListener(DismissDialogClickListener(dialogInstance, 0))

                yesBtn.setOnClickListener(ActionClickListener(this, 0, dialogInstance))

                dialogInstance.setCancelable(true)
                dialogInstance.setCanceledOnTouchOutside(true)
                // A transparent window background lets the inflated layout draw its own shape.
                dialogInstance.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogInstance.show()
            }

            R.id.iv_premium_icon_id -> {
                AnalyticsLogger.logEvent(this, "premium_btn_mouse")
                // premiumHelper is set in onCreate, so the !! holds for any click after onCreate.
                premiumHelper!!.showPurchaseDialog(this)
            }

            // Button report: 1 = left, 2 = right, 0 = released
            R.id.tv_mouse_left_id -> {
                // Two reports, pressed then released, make one click on the host. Both are skipped
                // unless the state is 2.
                if (hidServiceBound) {
                    vibrate()
                    hidService?.let { svc ->
                        svc.sendMouseReport(1, 0, 0, 0)
                        svc.sendMouseReport(0, 0, 0, 0)
                    }
                }
            }

            R.id.tv_mouse_right_id -> {
                if (hidServiceBound) {
                    vibrate()
                    hidService?.let { svc ->
                        svc.sendMouseReport(2, 0, 0, 0)
                        svc.sendMouseReport(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up only after setContentView; every lateinit view below relies on this
        // order.
        setContentView(R.layout.activity_bluetooth_mouse)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        prefHelper = BluetoothStateUtil.getInstance(this)
        onBackPressedDispatcher.addCallback(this, backCallback)
        premiumHelper = PurchaseDialogController(this)

        toolbarText = findViewById(R.id.tv_toolbar_txt_id)
        scanningText = findViewById(R.id.tv_scanning_id)
        noDeviceFoundText = findViewById(R.id.tv_no_device_found_id)
        recyclerView = findViewById(R.id.rv_mouse_blt_id)
        mouseLayout = findViewById(R.id.cl_mouse_id)
        mouseImage = findViewById(R.id.iv_mouse_id)
        premiumIcon = findViewById(R.id.iv_premium_icon_id)

        premiumIcon.setOnClickListener(this)

        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right_icon_id).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_mouse_left_id).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_mouse_right_id).setOnClickListener(this)

        val sdk = Build.VERSION.SDK_INT
        // Same Android P floor as the service binding, so touch handling is attached only where
        // the HID service is bound.
        if (sdk >= Build.VERSION_CODES.P) {
            findViewById<TextView>(R.id.tv_cursor_id).setOnTouchListener(ActivityTouchListener(this, 0))
            findViewById<ImageView>(R.id.iv_scroll_id)
                .setOnTouchListener(ActivityTouchListener(this, 1))
        }

        bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        val adFrame = findViewById<FrameLayout>(R.id.native_ad_frame_id)

        // The ad loads when shouldShowNativeAd is true. The frame is hidden only when
        // shouldHideNativeAd is true; otherwise it keeps its layout visibility.
        if (prefHelper.shouldShowNativeAd()) NativeAdLoader(14)
            .load(this, adFrame, false)
        else if (prefHelper.shouldHideNativeAd()) adFrame.visibility = View.GONE

        toolbarText.text = getString(R.string.bluetooth_mouse)

        deviceAdapter = DeviceListAdapter(this, MouseActivityHolder(this))
        recyclerView.adapter = deviceAdapter

        // The receiver is registered before startScan, so the discovery-started and device-found
        // broadcasts of this scan are caught. Any exception leaves the screen without a scan.
        try {
            if (sdk < Build.VERSION_CODES.S ||
                PermissionUtil.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED) {
                val filter = IntentFilter().apply {
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothDevice.ACTION_FOUND)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                }
                registerReceiver(discoveryReceiver, filter)
                startScan()
            }
        } catch (_: Exception) {}

        // The icon is shown only for users who have not purchased and when shouldShowPremiumIcon
        // allows it.
        if (!prefHelper.isPurchased() && prefHelper.shouldShowPremiumIcon()) premiumIcon.visibility = View.VISIBLE
        else premiumIcon.visibility = View.GONE

        val bondFilter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        registerReceiver(bondStateReceiver, bondFilter)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bindService(Intent(this, HidService::class.java), hidServiceConnection, BIND_AUTO_CREATE)
        }

        // State 2 means the HID host is connected
        ConnectionStateHolder.connectionState.observe(this) { state ->
            hidServiceBound = state == 2
        }
        // 0 failed, 1 connecting, 2 connected: CallbackAdapter kind 6 shows the mouse pad or the failure
        ConnectionStateHolder.connectionState.observe(this, LiveDataCallbackWrapper(CallbackAdapter(this, 6)))
    }

    /**
     * The discovery receiver may never have been registered, so its unregister sits inside the
     * try, where a failure is ignored. unbindService is skipped when onStop already unbound.
     */
    override fun onDestroy() {
        unregisterReceiver(bondStateReceiver)
        try {
            // On P and above, the service is stopped before it is unbound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) hidService?.stop()
            if (!hidServiceUnbound) unbindService(hidServiceConnection)
            unregisterReceiver(discoveryReceiver)
        } catch (_: Exception) {}
        super.onDestroy()
    }

    /**
     * Stops the HID service and any running discovery; super.onPause sits in finally, so it runs
     * even if either step throws.
     */
    override fun onPause() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) hidService?.stop()
        } catch (_: Exception) {}
        try {
            if (bluetoothAdapter != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    PermissionUtil.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
                    PackageManager.PERMISSION_GRANTED) {
                    if (bluetoothAdapter?.isDiscovering == true) bluetoothAdapter?.cancelDiscovery()
                }
            }
        } catch (_: Exception) {
        } finally {
            super.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (awaitingLocationSettings) {
            val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Cleared before acting, so each return from settings is handled once. GPS still off
            // prompts again; GPS on clears and rescans.
            awaitingLocationSettings = false
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) promptEnableGps() else resetScan()
        }
    }

    override fun onStart() {
        super.onStart()
        // Back after onStop's unbind: the service is bound again so the controls reach it.
        if (hidServiceUnbound) {
            bindService(Intent(this, HidService::class.java), hidServiceConnection, BIND_AUTO_CREATE)
            hidServiceUnbound = false
        }
    }

    /**
     * Acts only while connected. It publishes defaultState - 1, which is 0 - 1 = -1, a value
     * outside 0, 1 and 2, and marks the service unbound so onStart rebinds it.
     */
    override fun onStop() {
        super.onStop()
        if (hidServiceBound) {
            ConnectionStateHolder.connectionState.value = defaultState - 1
            // Unbinds here so the HID link is dropped once the screen is hidden; onStart binds
            // again, or onDestroy skips its unbind.
            if (!hidServiceUnbound) unbindService(hidServiceConnection)
            hidServiceUnbound = true
            // Cleared here as well as by the observer, so a later click sends nothing until the
            // state returns to 2.
            hidServiceBound = false
        }
    }
}
