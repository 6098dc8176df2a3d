// Stand-in for Play Billing's QueryProductDetailsParams.Builder (renamed g3.f_2): q = the product list.
package g3;

import com.google.android.gms.internal.play_billing.d0_2;

public class f_2 {
    public d0_2 q;

    public f_2(androidx.activity.result.d_2 unused) {
    }
}
