// Stand-in for Play Billing's AcknowledgePurchaseParams (renamed x3.a_2): a = purchase token.
package x3;

public class a_2 {
    public String a;

    public a_2(int unused) {
    }
}
