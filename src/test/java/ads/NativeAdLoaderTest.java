package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.BluetoothStateUtil;

/** S7: a native ad fills the screen's frame; purchased users get the frame hidden. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    @Test
    public void loadsIntoFrameOrHidesItWhenPurchased() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        new NativeAdLoader(14).load(activity, frame, false);
        shadowOf(getMainLooper()).idle();
        assertEquals("Test Ad", ((TextView) frame.findViewById(R.id.tv_native_ad_headline)).getText().toString());

        BluetoothStateUtil.setPurchased(true);
        FrameLayout hidden = new FrameLayout(activity);
        new NativeAdLoader().loadNativeAd(activity, hidden, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0, hidden.getChildCount());
    }
}
