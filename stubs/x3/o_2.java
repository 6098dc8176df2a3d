// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (renamed x3.o_2): a = product id, b = type.
package x3;

public class o_2 {
    public String a;
    public String b;

    /** build() */
    public p_2 a() {
        if (a == null) throw new IllegalArgumentException("Product id must be provided.");
        if (b == null) throw new IllegalArgumentException("Product type must be provided.");
        return new p_2(a, b);
    }
}
