// Stand-in for Play Billing's QueryProductDetailsParams (renamed x3.q_2): a = the products (x3.p_2) asked for.
package x3;

import com.google.android.gms.internal.play_billing.d0_2;

public class q_2 {
    public final d0_2 a;

    public q_2(g3.f_2 builder) {
        this.a = builder.q;
    }
}
