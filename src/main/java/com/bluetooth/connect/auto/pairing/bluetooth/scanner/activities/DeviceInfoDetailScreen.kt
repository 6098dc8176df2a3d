/*
 * Shows one category of device facts, picked by the "infoType" string extra, as a list in a
 * RecyclerView through InfoAdapter. onCreate matches the extra against localized category strings
 * (device, battery, CPU, display, network). It fills a list in which each entry is normally a
 * label, a blank line and a value. The network category reads the hostAddress and macAddress
 * properties, which walk the system network interfaces on every access. The toolbar's left icon
 * goes through the back dispatcher, so it and the system back action both run backCallback, which
 * calls invokekDirectLeAdv(false) on the BluetoothStateUtil instance and then finishes.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities

import app.bluetooth.InfoAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import kotlin.math.sqrt
import util.BluetoothStateUtil

class DeviceInfoDetailScreen : AppCompatActivity() {
    lateinit var dataRecyclerView: RecyclerView
    /**
     * Stays empty when no extra is passed or the key is missing; then no branch matches, the list
     * is empty and the toolbar title is blank.
     */
    var infoType:String = ""
    /**
     * Must be assigned in onCreate before backCallback can run, since the callback reads it.
     */
    lateinit var instance: BluetoothStateUtil

    companion object{
      /**
       * Compared with indexOf, which returns -1 when the character is absent, so "< DEFAULT_INDEX"
       * means the text has no colon.
       */
      const val DEFAULT_INDEX :Int = 0
    }

    @JvmField
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            instance.invokekDirectLeAdv(false, context = this@DeviceInfoDetailScreen)
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_info_detail)
        dataRecyclerView = findViewById(R.id.rv_detail_id)
        instance = BluetoothStateUtil.getInstance(this)
        // Passing this activity as lifecycle owner ties the callback's registration to the
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)
        intent?.extras?.let {
            infoType = it.getString("infoType", "")
        }
        val list = ArrayList<String>();
        // Matching uses the localized resource string, so the sender must pass the same string in
        // the current locale for any branch to run.
        if (infoType == getString(R.string.device_info)) {
            list.add(getString(R.string.manufacturer) + "\n\n" + Build.MANUFACTURER)
            list.add(getString(R.string.brand) + "\n\n" + Build.BRAND)
            list.add(getString(R.string.model) + "\n\n" + Build.MODEL)
            list.add(getString(R.string.host) + "\n\n" + Build.HOST)
            list.add(getString(R.string.type) + "\n\n" + Build.TYPE)
            list.add(getString(R.string.serial) + "\n\n" + Build.SERIAL)
            list.add("ID" + "\n\n" + Build.ID)
            list.add(getString(R.string.hardware) + "\n\n" + Build.HARDWARE)
            list.add(getString(R.string.user) + "\n\n" + Build.USER)
        } else if (infoType == getString(R.string.battery_info)) {
            // A null receiver registers nothing and only returns the sticky battery intent, or
            // null if there is none, in which case no battery rows are added.
            val batteryStatus: Intent? = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

            if (batteryStatus != null) {

                val technology: String? = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                val status: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val temp: Int= batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
                val health: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
                val voltage: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)

                // The temperature extra is in tenths of a degree, so 312 becomes 31.2.
                val temperature: Double = temp / 10.0

                val chargeStatus = when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> getString(R.string.charging)
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> getString(R.string.discharging)
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> getString(R.string.not_charging)
                    BatteryManager.BATTERY_STATUS_FULL -> getString(R.string.full)
                    else -> getString(R.string.unknown)
                }

                list.add(getString(R.string.technology) + "\n\n" + technology);
                list.add(getString(R.string.charge_status) + "\n\n" + chargeStatus);
                // The charge left, as a percentage of the scale.
                list.add(getString(R.string.capacity) + "\n\n" + level * 100 / scale + "%");
                list.add(getString(R.string.temperature) + "\n\n" + temperature + " °C")
                // Shown as the raw BatteryManager health code, not as a readable label.
                list.add(getString(R.string.health) + "\n\n" + health)
                list.add(getString(R.string.voltage) + "\n\n" + voltage + " mV")

            }

        } else if (infoType == getString(R.string.cpu_info)) {
            val raf: BufferedReader?
            try {
                // Each non-empty line of /proc/cpuinfo becomes its own list entry with no label,
                // and the blank lines between processor blocks are dropped. On an exception the
                // lines read so far stay in the list.
                raf = BufferedReader(FileReader("/proc/cpuinfo"))
                var line: String?
                while ((raf.readLine().also { line = it }) != null) {
                    if (line!!.isNotEmpty()) {
                        list.add(line!!)
                    }
                }
                raf.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (infoType == getString(R.string.display_info)) {
            val displayMetrics = DisplayMetrics()
            // Get the display
           val display = windowManager.defaultDisplay
            // Fills displayMetrics in place with the default display's current size in pixels.
            display.getMetrics(displayMetrics)
            
            @Suppress("DEPRECATION")
            display.getMetrics(DisplayMetrics())
            // For example "1080 x 2400".
            val screenResolution = "${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}"

            // Get density and refresh rate
            val density = resources.displayMetrics.densityDpi;
            val refreshRate = display.refreshRate;
            val fontSize= resources.configuration.fontScale
            val orientation = resources.configuration.orientation
            val orientationType = when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> getString(R.string.landscape)
                Configuration.ORIENTATION_PORTRAIT -> getString(R.string.portrait)
                else -> getString(R.string.unknown)
            }
            val displayMetric = DisplayMetrics()
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetric)
            // Pixels divided by dots per inch give the side length in inches.
            val x = displayMetric.widthPixels / displayMetric.xdpi
            val y = displayMetric.heightPixels / displayMetric.ydpi
            // The diagonal follows Pythagoras: 1080/400 = 2.7 and 2400/400 = 6 give sqrt(7.29 +
            // 36), about 6.58. It is shown unrounded.
            val physicalSize = sqrt(x * x + y * y)

            // The setting is in milliseconds, and -1 stands in when it cannot be read. The row
            // divides by 1000, so 30000 shows as 30 seconds and -1 shows as 0.
            val screenTimeout = try {
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                -1
            } catch (e: Exception) {
                -1
            }

            list.add(getString(R.string.resolution)+"\n\n"+screenResolution)
            list.add(getString(R.string.density)+"\n\n"+density+ " dpi")
            list.add(getString(R.string.refresh_rate)+"\n\n"+refreshRate+" Hz")
            list.add(getString(R.string.font_scale)+"\n\n"+fontSize)
            list.add(getString(R.string.Orientation)+"\n\n"+orientationType)
            list.add(getString(R.string.physical_screen_size)+"\n\n"+physicalSize+" "+getString(R.string.inches))
            list.add(getString(R.string.screen_time_out)+"\n\n"+
                    (screenTimeout / 1000)+" "+getString(R.string.seconds)
            )

        } else if (infoType == getString(R.string.network_info)) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Any active network counts as connected; whether it actually reaches the internet is
            // not checked.
            val isConnected = connectivityManager.activeNetwork != null

            list.add(getString(R.string.internet_connection) + "\n\n" +
                    if(isConnected) getString(R.string.available) else getString(R.string.not_available))

            // Determine connection type
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
           // Wi-Fi is tested first, so a network reporting both transports shows as Wi-Fi. Null
           // capabilities, when there is no active network, give the unknown label.
           val connectionType =   when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> getString(R.string.wifi)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> getString(R.string.mobile)
                else -> getString(R.string.unknown)
            }
            list.add(getString(R.string.Network_Type)+"\n\n"+connectionType)

            // Each read of hostAddress or macAddress enumerates the interfaces again.
            list.add(getString(R.string.ip_address)+"\n\n"+hostAddress)

            list.add(getString(R.string.mac_address)+"\n\n"+macAddress)
        }

        // The adapter gets a read-only copy of the list built above.
        dataRecyclerView.adapter = InfoAdapter(list.toList())

        findViewById<ImageView>(R.id.iv_right_icon_id).visibility = View.GONE
        findViewById<TextView>(R.id.tv_toolbar_txt_id).text = infoType
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener {
            // Routing through the dispatcher makes the arrow run backCallback, the same path as
            // the system back action.
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Returns the first address, in interface and then address enumeration order, that is not
     * loopback and whose text has no colon; IPv6 text always contains colons. Returns "Unknown"
     * when none matches or an IOException is thrown.
     */
    private val hostAddress :String
        get() {
            try{
                val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface: NetworkInterface = interfaces.nextElement()
                    val addresses: Enumeration<InetAddress> = networkInterface.getInetAddresses()
                    while (addresses.hasMoreElements()) {
                        val address: InetAddress = addresses.nextElement()
                        // Check if the address is not loopback and is an IPv4 address
                        if (!address.isLoopbackAddress) {
                            val sAddress: String = address.hostAddress
                            val isIPv4: Boolean = sAddress.indexOf(':') < DEFAULT_INDEX
                            if (isIPv4) {
                                return sAddress
                            }
                        }
                    }
                }
            }catch(e:IOException){
                e.printStackTrace()
            }
            return "Unknown"
        }




    /**
     * Returns the hardware address of the first interface that has a non-empty one, in enumeration
     * order, or "Unknown" if none has one or an IOException is thrown.
     */
    private val macAddress: String
        get() {
            try{
                val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface: NetworkInterface = interfaces.nextElement()
                    val mac: ByteArray? = networkInterface.getHardwareAddress()
                    if (mac != null && mac.isNotEmpty()) {
                        val macAddress = StringBuilder()
                        for (b in mac) {
                            // Each byte becomes two uppercase hex digits and a colon; Java formats
                            // a negative byte as its unsigned value, so bytes 0x0A and -1 build
                            // "0A:FF:" before the last colon is removed.
                            macAddress.append(String.format("%02X:", b))
                        }
                        if (macAddress.isNotEmpty()) {
                            macAddress.deleteCharAt(macAddress.length - 1) // Remove trailing colon
                        }
                        return macAddress.toString()
                    }
                }
            }catch(e:IOException){
                e.printStackTrace()
            }
            return "Unknown"
        }

}
