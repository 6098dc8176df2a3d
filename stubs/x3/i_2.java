// Stand-in for Play Billing's PendingPurchasesParams (renamed x3.i_2): a = pending purchases for one-time products enabled.
package x3;

public class i_2 {
    public final boolean a;

    public i_2(boolean a) {
        this.a = a;
    }
}
