// Stand-in for Play Billing's QueryProductDetailsParams.Product (renamed x3.p_2): a = product id, b = product type.
package x3;

public class p_2 {
    public final String a;
    public final String b;

    public p_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
