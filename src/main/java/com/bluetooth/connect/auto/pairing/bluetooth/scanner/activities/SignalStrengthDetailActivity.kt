/*
 * Shows one Bluetooth device's details, passed in as intent extras, and turns its estimated
 * distance into a gauge reading. onCreate binds the views and reads the extras. It fills the
 * labels and gauge, then sets ad and premium-icon visibility. If BLUETOOTH_CONNECT is granted or
 * not needed, it registers scanReceiver for adapter-state, device-found and discovery start/finish
 * broadcasts and launches a scan on the IO dispatcher. onClick routes the back, premium and
 * found-it buttons, where the found-it path toggles dialogShown to choose between the feedback
 * dialog and the purchase dialog. onPause cancels any running discovery, and onDestroy unregisters
 * the receiver.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R
import com.github.anastr.speedviewlib.PointerSpeedometer

import app.bluetooth.receivers.ActionClickListener
import app.bluetooth.receivers.DiscoveryStopCoroutine
import app.bluetooth.receivers.FeedbackRatingListener
import app.purchase.PurchaseDialogController

import compat.DeviceScanReceiver

import ads.NativeAdLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import util.BluetoothStateUtil

import permissions.PermissionUtil

import utils.AnalyticsLogger

class SignalStrengthDetailActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var loadingProgress: ProgressBar
    lateinit var speedometer: PointerSpeedometer
    lateinit var premiumIcon: ImageView
    var premiumAdHelper: PurchaseDialogController? = null
    lateinit var yourDeviceText: TextView
    lateinit var deviceAwayText: TextView
    lateinit var deviceNameText: TextView
    lateinit var deviceClassText: TextView
    lateinit var deviceRSSIText: TextView
    /**
     * Set in onCreate from the system BluetoothManager; it is null on hardware without Bluetooth,
     * which onPause checks before touching discovery.
     */
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    lateinit var prefHelper: BluetoothStateUtil
    /**
     * Flipped on each found-it press: false sends the next press through the premium check, true
     * makes it show the feedback dialog directly.
     */
    private var dialogShown = false
    var deviceName: String = ""
    var deviceAddress: String = ""
    /**
     * This and the RSSI string below are display text taken from the extras and shown unchanged;
     * they stay empty when the extra is missing.
     */
    @JvmField var deviceDistanceInMeter: String = ""
    @JvmField var deviceDistanceInRssi: String = ""
    var deviceType: String = ""
    /**
     * Distance in meters that drives the gauge; the 1.0 default, used when no extras arrive, maps
     * to a reading of 8.9.
     */
    var deviceDistanceValue: Double = 1.0
    private val backPressedCallback = ScreenBackCallback(this, 12)
    
    // Maps the estimated distance in meters to a gauge reading; nearer devices read higher.
    fun setSpeedometerForDistance(distance:Double) {
        // Branches are tested top to bottom, so the first bound the distance is below wins: 2.0 m
        // is not below 1.8 but is below 2.3, giving 7.9. Negative values read 9.4, and anything
        // from 20.0 upward, or NaN, falls through to 1.0.
        when {
            distance < 0.3 -> speedometer.setSpeedAt(9.4f)
            distance < 0.5 -> speedometer.setSpeedAt(9.2f)
            distance < 0.8 -> speedometer.setSpeedAt(9.0f)
            distance < 1.2 -> speedometer.setSpeedAt(8.9f)
            distance < 1.5 -> speedometer.setSpeedAt(8.5f)
            distance < 1.8 -> speedometer.setSpeedAt(8.1f)
            distance < 2.3 -> speedometer.setSpeedAt(7.9f)
            distance < 3.2 -> speedometer.setSpeedAt(6.9f)
            distance < 5.2 -> speedometer.setSpeedAt(5.5f)
            distance < 7.2 -> speedometer.setSpeedAt(5.0f)
            distance < 9.2 -> speedometer.setSpeedAt(4.0f)
            distance < 12.0 -> speedometer.setSpeedAt(3.5f)
            distance < 16.0 -> speedometer.setSpeedAt(3.0f)
            distance < 20.0 -> speedometer.setSpeedAt(2.0f)
            else -> speedometer.setSpeedAt(1.0f)
        }
    }

    private val scanReceiver = DeviceScanReceiver(this, 4)

    private fun showFoundDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.i_found_my_device, null)
        val alertDialog = AlertDialog.Builder(this).create()
        // Attach the inflated layout as the dialog's custom view
        alertDialog.setView(view)

        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)

        // Both the rating listener and the cancel listener receive the same alertDialog instance,
        // so either can act on the dialog that is showing.
        val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar_id)
        ratingBar.onRatingBarChangeListener =
            FeedbackRatingListener(this, alertDialog)

        btnCancel.setOnClickListener(
            ActionClickListener(
                this,
                4,
                alertDialog
            )
        )

        alertDialog.setCancelable(true)
        alertDialog.setCanceledOnTouchOutside(true)

        // A transparent window background leaves only the inflated layout's own drawing visible
        // instead of the default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Any exception from show() is swallowed, so a failed show leaves the screen without a
        // dialog rather than crashing.
        try {
            alertDialog.show()
        } catch (e: Exception) {
        }
    }


    private fun startBluetoothScan() {
        // On API 31 and later, the method returns without launching anything unless
        // BLUETOOTH_CONNECT is granted; earlier versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtil.checkPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) return
        }
        // lifecycleScope ties the coroutine to this activity's lifecycle, and Dispatchers.IO keeps
        // it off the main thread.
        lifecycleScope.launch(Dispatchers.IO, block = DiscoveryStopCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_left_icon_id -> {
                backPressedCallback.closeScreen()
            }
            R.id.iv_premium_icon_id ->{
                `AnalyticsLogger`.logEvent(this, "premium_btn_str_detail")
                // The premium icon only receives clicks when it is visible, which onCreate allows
                // only for non-premium users with the offer enabled.
                premiumAdHelper!!.showPurchaseDialog(this)
            }
            R.id.btn_found_it_id -> {
                `AnalyticsLogger`.logEvent(this, "i_found_device")
                // Press sequence: the first press (false) sets true and shows one of the two
                // dialogs, the second resets to false and always shows the feedback dialog, and
                // the third behaves like the first.
                if (!dialogShown) {
                    dialogShown = true
                    // Premium users, and everyone when the offer is disabled, get the feedback
                    // dialog; other users get the purchase dialog instead.
                    if (prefHelper.isPremiumUser() || !prefHelper.isPremiumOfferEnabled()) {
                        showFoundDialog()
                    } else {
                        premiumAdHelper?.showPurchaseDialog(this)
                    }
                } else {
                    dialogShown = false
                    showFoundDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_strength_detail)
        prefHelper = `BluetoothStateUtil`.getInstance(this)
        // Registering with the activity as lifecycle owner keeps the callback active only while
        // this activity is at least started.
        onBackPressedDispatcher.`addCallback`(this, backPressedCallback)
        premiumAdHelper = PurchaseDialogController(this)

        loadingProgress = findViewById(R.id.pb_loading_id)
        speedometer = findViewById(R.id.speedometer)
        premiumIcon = findViewById(R.id.iv_premium_icon_id)
        premiumIcon.setOnClickListener(this)
        yourDeviceText = findViewById(R.id.tv_your_device_id)
        deviceAwayText = findViewById(R.id.tv_meter_away_id)
        deviceNameText = findViewById(R.id.tv_name_id)
        deviceClassText = findViewById(R.id.tv_class_id)
        deviceRSSIText = findViewById(R.id.tv_rssi_id)
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)

        findViewById<Button>(R.id.btn_found_it_id).setOnClickListener(this)

        bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        // Each extra falls back on its own, so a launch without extras shows blank labels and sets
        // the gauge to 8.9.
        val bundle = intent?.extras
        if (bundle != null) {
            deviceName = bundle.getString("deviceName", "")
            deviceAddress = bundle.getString("deviceAddress", "")
            deviceDistanceInMeter = bundle.getString("deviceDistanceInMeter", "")
            deviceDistanceInRssi = bundle.getString("deviceDistanceInRssi", "")
            deviceType = bundle.getString("deviceType", "")
            deviceDistanceValue = bundle.getDouble("deviceDistanceValue", 1.0)
        }

        val nativeFrame = findViewById<FrameLayout>(R.id.native_ad_frame_id)
        // The first true branch wins: an enabled native ad is loaded into the frame, otherwise a
        // hidden flag collapses it, and if neither holds, the frame keeps its layout state.
        when {
            prefHelper.isNativeAdEnabled() -> NativeAdLoader(14).load(this, nativeFrame, false)
            prefHelper.isNativeAdHidden() -> nativeFrame.visibility = FrameLayout.GONE
        }

        findViewById<ImageView>(R.id.iv_right_icon_id).visibility = View.INVISIBLE
        val labelTxt = findViewById<TextView>(R.id.tv_toolbar_txt_id)
        // The match is exact and case-sensitive: only "Unknown" gets the generic title, while an
        // empty name produces the distance title followed by a trailing space.
        if (deviceName == "Unknown")
            labelTxt.text = getString(R.string.device_strength)
        else
            labelTxt.text = getString(R.string.device_distance) + " " + deviceName


        yourDeviceText.text = getString(R.string.your_device_is) + " " + deviceName
        deviceAwayText.text = deviceDistanceInMeter + " " + getString(R.string.away_from_you)

        deviceNameText.text = deviceName
        deviceClassText.text = deviceType
        deviceRSSIText.text = deviceDistanceInRssi

        setSpeedometerForDistance(deviceDistanceValue)

        // The icon is shown under the same condition in which found-it opens the purchase dialog
        // rather than the feedback dialog.
        if (!prefHelper.isPremiumUser() && prefHelper.isPremiumOfferEnabled()) {
            premiumIcon.visibility = View.VISIBLE
        } else {
            premiumIcon.visibility = View.GONE
        }
        // Returning here skips both receiver registration and the scan, leaving the labels and
        // gauge already filled from the extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtil.checkPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) return
        }
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        registerReceiver(scanReceiver, filter)
        startBluetoothScan()
    }

    override fun onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, as happens after the early return in onCreate, so the exception is
            // caught.
            unregisterReceiver(scanReceiver)
        } catch (_: Exception) {}
        super.onDestroy()
    }

    override fun `onPause`() {
        // Discovery is checked and cancelled only when an adapter exists and, on API 31 and later,
        // BLUETOOTH_CONNECT is granted.
        if (bluetoothAdapter != null &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                PermissionUtil.checkPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // Discovery stops whenever the screen leaves the foreground, and nothing here restarts
            // it on resume because the scan is launched only from onCreate.
            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter?.cancelDiscovery()
            }
        }
        super.`onPause`()
    }
}
