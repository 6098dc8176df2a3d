/*
 * Checks that each row of the device info list starts DeviceInfoDetailScreen with its title as the
 * infoType extra, and that the detail list holds this device's values. openRow starts the info
 * screen, taps a row, checks the started intent and then starts the detail screen from that same
 * intent; rows reads the adapter's items. Each value is compared with what the test environment
 * reports: Build fields, a sticky battery broadcast, shadowed network capabilities, display
 * metrics or the host's /proc/cpuinfo.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.bluetooth.InfoAdapter;
import util.BluetoothStateUtil;

/** Each info row opens its detail list, filled with this device's values. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Interstitials off (the remote flag), so a row opens its screen at once.
        BluetoothStateUtil.getInstance(app);
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsShowAd", false).commit();
    }

    /** Taps row `position` of the info list and starts the detail screen it asks for. */
    private DeviceInfoDetailScreen openRow(int position, String title) {
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        RecyclerView list = info.findViewById(R.id.rv_info_id);
        // Laid out at a fixed size so that the row at position has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's posted work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(DeviceInfoDetailScreen.class.getName(), next.getComponent().getClassName());
        // The row passes its title as the infoType extra.
        assertEquals(title, next.getStringExtra("infoType"));
        // Built from the captured intent, so the detail screen sees the same extra.
        DeviceInfoDetailScreen detail = Robolectric.buildActivity(DeviceInfoDetailScreen.class, next).setup().get();
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_toolbar_txt_id)).getText().toString());
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<String> rows(DeviceInfoDetailScreen detail) {
        // Each item is a label, two newlines and a value, as the assertions below spell out.
        return (List<String>) ((InfoAdapter) detail.dataRecyclerView.getAdapter()).items;
    }

    @Test
    public void deviceRowListsBuildValues() {
        List<String> rows = rows(openRow(0, "Device Info"));
        // Row 0 is the manufacturer and row 2 the model; the list has nine rows in all.
        assertEquals("Manufacturer\n\n" + Build.MANUFACTURER, rows.get(0));
        assertEquals("Model\n\n" + Build.MODEL, rows.get(2));
        assertEquals(9, rows.size());
    }

    @Test
    public void batteryRowReadsTheBatteryBroadcast() {
        // Sticky, so the intent is still held when the detail screen is created afterwards.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        // Level 57 of scale 100 shows as 57%, temperature 312 in tenths of a degree as 31.2 °C,
        // and health as its raw code 2, the value of BATTERY_HEALTH_GOOD, not as a label.
        assertEquals(Arrays.asList("Technology\n\nLi-ion", "Charge Status\n\nCharging", "Capacity\n\n57%",
                "Temperature\n\n31.2 °C", "Health\n\n2", "Voltage\n\n4200 mV"), rows(openRow(1, "Battery Info")));
    }

    @Test
    public void networkRowShowsTheActiveNetwork() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Capabilities with only the Wi-Fi transport, attached to the current active network.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        List<String> rows = rows(openRow(2, "Network Info"));
        assertEquals("Internet Connection\n\nAvailable", rows.get(0));
        assertEquals("Network Type\n\nWi-Fi", rows.get(1));
        // IP and MAC values vary with the environment, so only their labels are checked.
        assertTrue(rows.get(2).startsWith("IP Address\n\n"));
        assertTrue(rows.get(3).startsWith("MAC Address\n\n"));
    }

    @Test
    public void displayRowShowsDisplayMetrics() {
        DeviceInfoDetailScreen detail = openRow(3, "Display Info");
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the metrics of the screen's own default display to build the expected resolution.
        detail.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        List<String> rows = rows(detail);
        assertEquals("Resolution\n\n" + metrics.widthPixels + " x " + metrics.heightPixels, rows.get(0));
        assertEquals("Density\n\n" + detail.getResources().getDisplayMetrics().densityDpi + " dpi", rows.get(1));
        // Seven display rows in all.
        assertEquals(7, rows.size());
    }

    @Test
    public void cpuRowListsProcCpuinfo() throws Exception {
        List<String> expected = new ArrayList<>();
        // Robolectric runs on the JVM, so this reads the host's file, not a device's.
        File cpuinfo = new File("/proc/cpuinfo");
        // An unreadable file leaves the expected list empty.
        if (cpuinfo.canRead()) {
            for (String line : Files.readAllLines(cpuinfo.toPath())) {
                // Blank lines are dropped, and every other line becomes one expected row, in file
                // order.
                if (!line.isEmpty()) expected.add(line);
            }
        }
        assertEquals(expected, rows(openRow(4, "CPU Info")));
    }
}
