// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (renamed x3.d_2): a = product details, b = offer token.
package x3;

import com.google.android.gms.internal.measurement.d5_2;

public class d_2 {
    public final m_2 a;
    public final String b;

    public d_2(d5_2 builder) {
        this.a = (m_2) builder.q;
        this.b = (String) builder.r;
    }
}
