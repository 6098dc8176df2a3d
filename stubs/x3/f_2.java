// Stand-in for Play Billing's BillingFlowParams (renamed x3.f_2), filled field by field by its caller.
package x3;

import com.google.android.gms.internal.play_billing.d0_2;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public u0.c_2 d;
    public d0_2 e;
    public ArrayList f;
    public boolean g;
}
