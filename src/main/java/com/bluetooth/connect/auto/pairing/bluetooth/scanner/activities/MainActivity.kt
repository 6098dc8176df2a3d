/*
 * Main menu screen of a Bluetooth utility: it shows a Bluetooth on/off toggle and a set of tiles,
 * and sends each tile tap to its target screen. Every tap goes through an interstitial ad, with a
 * MainPermissionHandler carrying the action to open. The scan, pair, signal-strength and mouse
 * tiles first pass a permission check and a Bluetooth-on check in checkPermissionAndRun. If
 * Bluetooth is off, the chosen action is parked in enableTarget until the system enable prompt
 * returns its result. onCreate must run before onClick or onResume because it sets the adapter,
 * the preference helper and the lateinit views; it also starts a Play update check and decides
 * whether the premium icon and purchase dialog appear.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.bluetooth.receivers.MainPermissionHandler
import app.ads.interstitial.InterstitialManager
import ads.NativeAdLoader
import util.BluetoothStateUtil
import app.purchase.PurchaseDialogController
import utils.AnalyticsLogger

/**
 * One onClick handles every tappable view on this screen, dispatching on the view id; onCreate
 * registers the activity itself as the listener for each view.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var mainEnableDisableBtn: ImageView
    private lateinit var taptoConnectText: TextView
    private lateinit var bluetoothScanLayoutBtn: ConstraintLayout
    private lateinit var bluetoothPairLayoutBtn: ConstraintLayout
    private lateinit var preimiumIcon: ImageView
    private lateinit var bluetoothSignalStrengthLayoutBtn: ConstraintLayout
    /**
     * Stays null when the device has no Bluetooth hardware, because BluetoothManager.getAdapter
     * returns null there; checkPermissionAndRun and onResume test for that case.
     */
    @JvmField var mBluetoothAdapter: BluetoothAdapter? = null
    @JvmField var premiumHelper: PurchaseDialogController? = null
    private lateinit var prefHelper: BluetoothStateUtil
    @JvmField var permissionDialog: Dialog? = null
    private var dialogView: View? = null
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * The same code is used for the runtime permission requests and for the in-progress update
     * flow resumed in onResume.
     */
    private val REQUEST_CODE = 110
    /**
     * Written just before each launch of the enable prompt and read in its result callback, so the
     * callback knows which screen the tap was heading for; it defaults to the scanner.
     */
    private var enableTarget = MainPermissionHandler.ALL_ACTIONS.SCAN_DEVICES

    /**
     * Result of the system "turn Bluetooth on" prompt. Acceptance continues to the screen of the
     * tile that asked (the scanner from the on/off button). Refusal or cancel resets the button to
     * the disconnected look.
     */
    private val enablediscoveryResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // enableTarget is read only when the result arrives, so both launch sites assign it
            // before calling launch.
            InterstitialManager.getInstance().showInterstitial(
                this, MainPermissionHandler(this, enableTarget),true
            )
        } else {
            showDisconnectedState()
        }
    }

    /**
     * Added in onCreate with this activity as lifecycle owner and enabled from construction, so
     * every back press ends the activity through finish.
     */
    private val backPressedCallback =object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            finish()
        }

    }


    /**
     * Launchers must be registered before the activity reaches STARTED, which is why this is a
     * property initializer; its result callback is empty.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Registered at construction for the same reason and exposed as a public field; the callback
     * ignores the result.
     */
    @JvmField val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    /**
     * Switches the toggle to its "on" look; called from onResume when the adapter reports enabled.
     */
    fun showConnectedState() {
        mainEnableDisableBtn.setImageResource(R.drawable.icon_blt_enable)
        taptoConnectText.text = getString(R.string.connected)
    }

    /**
     * Called from onResume, from the enable-prompt refusal and right after disable() on API levels
     * below 33.
     */
    fun showDisconnectedState() {
        mainEnableDisableBtn.setImageResource(R.drawable.icon_blt_disable)
        taptoConnectText.text = getString(R.string.tap_to_connect)
    }

    /**
     * Asks for the whole group at once if any one permission in it is missing, and does nothing
     * when all are held. It is called on every onCreate and again when checkPermissionAndRun finds
     * a denial the user can still be asked about; answers arrive in onRequestPermissionsResult.
     */
    private fun requestBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ permissions
            if (checkSelfPermission(
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                    Manifest.permission.BLUETOOTH_ADMIN
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                // The order of this array fixes the order of grantResults, so index 0 is
                // BLUETOOTH_CONNECT.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADMIN
                    ), REQUEST_CODE
                )
            }
        } else {
            // Pre-Android 12 permissions (API < 31)
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Here index 0 of grantResults is ACCESS_FINE_LOCATION.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), REQUEST_CODE
                )

            }
        }
    }

    /**
     * navigate is one of "scan", "pair", "strength" or "mouse". The method sends the user to app
     * settings, asks for permissions again, or (with permission held) either opens the target
     * screen or asks to turn Bluetooth on first. Example: "pair" with permission granted and
     * Bluetooth off sets enableTarget to OPEN_DEVICES and shows the enable prompt; accepting it
     * opens the devices screen from the result callback.
     */
    private fun checkPermissionAndRun(navigate: String) {
        // This early return is what makes the later mBluetoothAdapter!! safe to reach.
        if (mBluetoothAdapter == null) {
            AnalyticsLogger.showToast(this, "Try again")
            return
        }

        // Only one permission stands for the whole group: BLUETOOTH_SCAN on API 31+, fine location
        // below.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_SCAN
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
        // "block" means the permission was denied without a rationale to show, i.e. permanently
        val permissionStatus = if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            "grant"
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            "denied"
        } else {
            "block"
        }

        when (permissionStatus) {
            "block" -> {
                // Custom dialog explaining the permission. setCancelable(false) is applied after
                // show but still stops back or outside taps from closing it, so the only ways out
                // are its two buttons.
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.permission_dialog)
                dialog.show()
                dialog.setCancelable(false)
                // If the layout lacks either button id, the null view makes setOnClickListener
                // throw and the dialog is dismissed instead of staying open with no way out.
                try {
                    val tvDeny = dialog.findViewById<Button>(R.id.btn_deny_id)
                    val tvAllow = dialog.findViewById<Button>(R.id.btn_allow_id)
                    tvDeny.setOnClickListener {
                        dialog.dismiss()
                    }
                    tvAllow.setOnClickListener {
                        dialog.dismiss()
                        // Opens this app's system details page, where a permanently denied
                        // permission can still be granted; onResume runs again when the user comes
                        // back.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    dialog.dismiss()
                }
            }

            "denied" -> {
                requestBluetoothPermissions()
            }


            else -> {
                // Bluetooth is off: the key is mapped to the action to run after the prompt, and
                // any unmatched key, including "scan", falls back to the scanner.
                if (!mBluetoothAdapter!!.isEnabled) {
                    try {
                        enableTarget = when (navigate) {
                            "pair" -> MainPermissionHandler.ALL_ACTIONS.OPEN_DEVICES
                            "strength" -> MainPermissionHandler.ALL_ACTIONS.CHECK_SIGNAL_STRENGTH
                            "mouse" -> MainPermissionHandler.ALL_ACTIONS.OPEN_MOUSE
                            else -> MainPermissionHandler.ALL_ACTIONS.SCAN_DEVICES
                        }
                        // On API 31+ this intent needs BLUETOOTH_CONNECT, so a SecurityException
                        // is possible; it gets a toast, and any other exception is swallowed
                        // silently.
                        enablediscoveryResultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    } catch (e: Exception) {
                        if (e is SecurityException) {
                            AnalyticsLogger.showToast(this, "Permission denied")
                        }
                    }


                } else {
                    // Bluetooth is on: the screen opens at once. Unlike the off branch there is no
                    // else here, so an unknown key does nothing.
                    when (navigate) {
                        "pair" -> {
                            // The check above only looked at BLUETOOTH_SCAN, so the paired list
                            // also needs BLUETOOTH_CONNECT on API 31+; without it the tap is
                            // ignored with no message.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                                    this, Manifest.permission.BLUETOOTH_CONNECT
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                return
                            }
                            InterstitialManager.getInstance().showInterstitial(
                                this,
                                MainPermissionHandler(this, MainPermissionHandler.ALL_ACTIONS.OPEN_DEVICES),
                                true
                            )
                        }


                        "scan" -> {
                            InterstitialManager.getInstance().showInterstitial(
                                this, MainPermissionHandler(this, MainPermissionHandler.ALL_ACTIONS.SCAN_DEVICES),true
                            )
                        }

                        "strength" -> {
                            InterstitialManager.getInstance().showInterstitial(
                                this, MainPermissionHandler(this, MainPermissionHandler.ALL_ACTIONS.CHECK_SIGNAL_STRENGTH),true
                            )
                        }

                        "mouse" -> {
                            InterstitialManager.getInstance().showInterstitial(
                                this, MainPermissionHandler(this, MainPermissionHandler.ALL_ACTIONS.OPEN_MOUSE),true
                            )
                        }


                    }
                }
            }
        }
    }

    /**
     * Public accessor for the helper set in onCreate; calling it earlier throws because prefHelper
     * is lateinit.
     */
    fun getPrefHelper(): BluetoothStateUtil {
        return prefHelper
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The toggle icon and its caption act as one button.
            R.id.tv_tap_to_con_id, R.id.iv_btl_enable_id -> {
                try {
                    // A null adapter gives false here, so it takes the "turn on" branch.
                    if (mBluetoothAdapter?.isEnabled == true) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                                this, Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                        // From API 33 the user is sent to the system Bluetooth settings to switch
                        // off; below that, disable() is called and the button is redrawn right
                        // away without waiting for the adapter's state change. The tap count rises
                        // by one in both cases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getPrefHelper().setTapCount(getPrefHelper().getTapCount() + 1)
                            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                        } else {
                            getPrefHelper().setTapCount(getPrefHelper().getTapCount() + 1)
                            mBluetoothAdapter?.disable()
                            showDisconnectedState()
                        }
                    } else {
                        try {
                            // From the toggle, accepting the prompt always leads to the scanner.
                            enableTarget = MainPermissionHandler.ALL_ACTIONS.SCAN_DEVICES
                            enablediscoveryResultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                        } catch (e: Exception) {
                            if (e is SecurityException) {
                                AnalyticsLogger.showToast(this, "Grant permissions")
                            }
                        }

                    }
                } catch (_: Exception) {

                }
            }

            R.id.iv_right_icon_id -> {
                AnalyticsLogger.logEvent(this, "setting_btn_click")
                startActivity(Intent(this, SettingsActivity::class.java))
            }

            R.id.iv_premium_icon_id -> {
                AnalyticsLogger.logEvent(this, "premium_btn_click_main")
                premiumHelper?.showPurchaseDialog(this)
            }

            // Tethering and device info skip checkPermissionAndRun and open through the
            // interstitial with no adapter or permission check.
            R.id.cl_blt_tethring_id -> {
                AnalyticsLogger.logEvent(this, "blt_tethring_main_click")
                try {
                    InterstitialManager.getInstance().showInterstitial(
                        this, MainPermissionHandler(this, MainPermissionHandler.ALL_ACTIONS.OPEN_HOTSPOT),true
                    )
                } catch (_: Exception) {

                }
            }

            R.id.cl_device_info_id -> {
                InterstitialManager.getInstance().showInterstitial(
                    this, MainPermissionHandler(this, MainPermissionHandler.ALL_ACTIONS.OPEN_DEVICE_INFO),true
                )
            }

            // The four Bluetooth tiles share checkPermissionAndRun, differing only in the key
            // passed.
            R.id.cl_blt_scan_devices_id -> {
                AnalyticsLogger.logEvent(this, "blt_scan_main_click")
                checkPermissionAndRun("scan")
            }

            R.id.cl_blt_paired_devices_id -> {
                AnalyticsLogger.logEvent(this, "blt_pair_main_click")
                checkPermissionAndRun("pair")
            }

            R.id.cl_signal_strength_id -> {
                AnalyticsLogger.logEvent(this, "blt_signal_str_main_click")
                checkPermissionAndRun("strength")
            }

            R.id.cl_blt_mouse_id -> {
                AnalyticsLogger.logEvent(this, "blt_mouse_main_click")
                checkPermissionAndRun("mouse")
            }

        }


    }

    /**
     * Order matters: prefHelper is set first because the ad and premium logic below read it, and
     * the views are looked up before listeners are attached to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        prefHelper = BluetoothStateUtil.getInstance(this)

        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        premiumHelper = PurchaseDialogController(this)

        bluetoothScanLayoutBtn = findViewById(R.id.cl_blt_scan_devices_id)
        bluetoothPairLayoutBtn = findViewById(R.id.cl_blt_paired_devices_id)
        bluetoothSignalStrengthLayoutBtn = findViewById(R.id.cl_signal_strength_id)
        mainEnableDisableBtn = findViewById(R.id.iv_btl_enable_id)
        taptoConnectText =  findViewById(R.id.tv_tap_to_con_id)
        preimiumIcon = findViewById(R.id.iv_premium_icon_id)

        findViewById<ImageView>(R.id.iv_right_icon_id).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_blt_tethring_id).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_device_info_id).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_blt_mouse_id).setOnClickListener(this)

        bluetoothScanLayoutBtn.setOnClickListener(this)
        bluetoothPairLayoutBtn.setOnClickListener(this)
        preimiumIcon.setOnClickListener(this)


        bluetoothSignalStrengthLayoutBtn.setOnClickListener(this)
        mainEnableDisableBtn.setOnClickListener(this)
        taptoConnectText.setOnClickListener(this)

        // Three cases: load a native ad into the frame, hide the frame when the user is ad-free,
        // or otherwise leave the frame as laid out.
        val adContainer = findViewById<FrameLayout>(R.id.native_ad_frame_id)
        if (getPrefHelper().shouldShowNativeAd()) {

            var nativeAdLoader = NativeAdLoader()
                nativeAdLoader.load(this, adContainer, true)

        } else if (getPrefHelper().isAdFree()
        ) {
            adContainer.visibility = View.GONE
        }


        // Must be set before onResume, which reads it to pick the toggle state or lock the tiles.
        mBluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter

        requestBluetoothPermissions()

        try {
            appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
            // The check is asynchronous. When an update is available, an immediate (blocking)
            // update flow starts through the options-based API, and the returned task is not
            // observed.
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it != null) {
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        appUpdateManager.startUpdateFlow(
                            it, this@MainActivity,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        )

                    }
                }
            }
        } catch (_: Exception) {
            Log.d("TAG", "checkForUpdate: ")
        }


        // The premium icon shows only when the user is not premium and a trial is active; every
        // other case hides it.
        if (getPrefHelper().isPremium()){
            preimiumIcon.visibility = View.GONE
        }else if (getPrefHelper().isTrialActive()){
            preimiumIcon.visibility = View.VISIBLE
        }else{
            preimiumIcon.visibility = View.GONE
        }

        // Offer the purchase dialog on every launch after the first one
        if (!BluetoothStateUtil.sharedPreferences.getBoolean("setIsFirstTimeAppInstalled1212", true) && !getPrefHelper().isPremium() && getPrefHelper().isTrialActive()) {
            // The dialog appears 700 ms after onCreate, on a Handler tied to the main looper.
            Handler().postDelayed({
                premiumHelper?.showPurchaseDialog(this)
            }, 700)
        }
        // Written on every creation, after the read above, so only the very first launch sees the
        // default true and skips the dialog.
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("setIsFirstTimeAppInstalled1212", false).apply()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            // With REQUEST_CODE, index 0 is BLUETOOTH_CONNECT on API 31+ and ACCESS_FINE_LOCATION
            // below, following the request arrays.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val permissionStatus1 = grantResults[1]
            }
        } else {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                val permissionStatus1 = grantResults[2]
            }
        }
    }

    /**
     * Runs on every return to the screen, for example after the enable prompt, app settings or
     * system Bluetooth settings, so the toggle always reflects the adapter's current state.
     */
    override fun onResume() {
        super.onResume()

        if (mBluetoothAdapter == null) {
            // Without an adapter the scan and paired-devices tiles stop responding to taps.
            bluetoothPairLayoutBtn.isClickable = false
            bluetoothScanLayoutBtn.isClickable = false
            bluetoothSignalStrengthLayoutBtn.isClickable = true
        } else if (mBluetoothAdapter!!.isEnabled) {
            showConnectedState()
        } else {
            showDisconnectedState()
        }

        try {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it != null) {
                    // This state means an immediate update started earlier is still in progress;
                    // the flow is restarted so the user cannot keep using the old version.
                    if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        runOnUiThread {
                            appUpdateManager.startUpdateFlowForResult(
                                it, AppUpdateType.IMMEDIATE, this@MainActivity, REQUEST_CODE
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("TAG", "onResume: ")
        }

    }

    /**
     * Public setter that stores the given view in dialogView.
     */
    fun setDialogView(view: View?) {
        this.dialogView = view
    }


}
