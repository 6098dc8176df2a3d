// Stand-in for Play Billing's BillingResults constants (renamed x3.c0_2): k = service disconnected, f = developer error.
package x3;

public class c0_2 {
    public static final h_2 k = new h_2(-1, "Service connection is disconnected.");
    public static final h_2 f = new h_2(5, "Invalid product type.");
}
