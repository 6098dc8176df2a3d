// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams.Builder (renamed u0.c_2).
package u0;

public class c_2 {
    public int q;
    public String r;
    public String s;

    public c_2(int unused) {
    }
}
