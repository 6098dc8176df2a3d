/*
 * Builds the home screen twice with the native-ad flag on, first for an unpaid user and then after
 * the purchase flag is set, and checks the ad frame each time.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.BluetoothStateUtil;

/** The home screen's native-ad frame shows the ad when its flag is on; a purchased user gets the frame hidden. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    /**
     * Each call builds a new MainActivity and drains the main looper, so anything the screen posts
     * while loading its ad has run before the frame is read.
     */
    private FrameLayout homeAdFrame() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home.findViewById(R.id.native_ad_frame_id);
    }

    @Test
    public void homeShowsNativeAdOrHidesItsFrameWhenPurchased() {
        BluetoothStateUtil.getInstance(RuntimeEnvironment.getApplication());
        // commit writes at once, so the flag is in place before the activity reads it.
        BluetoothStateUtil.sharedPreferences.edit().putBoolean("getIsNativeAdShow", true).commit();
        assertEquals("Test Ad", ((TextView) homeAdFrame().findViewById(R.id.tv_native_ad_headline)).getText().toString());

        // The native flag is still on here, so a hidden, empty frame shows that the purchase flag
        // takes precedence.
        BluetoothStateUtil.setPurchased(true); // stored by an earlier restore
        FrameLayout hidden = homeAdFrame();
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0, hidden.getChildCount());
    }
}
