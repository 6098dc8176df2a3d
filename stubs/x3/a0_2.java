// Stand-in for Play Billing's log-event factory (renamed x3.a0_2): d(code) makes an ApiSuccess event.
package x3;

import com.google.android.gms.internal.play_billing.i5_2;

public class a0_2 {
    public static i5_2 d(int code) {
        return new i5_2(code);
    }
}
