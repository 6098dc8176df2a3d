// Stand-in for Play Billing's BillingResult (renamed x3.h_2): a = response code (0 OK, 1 USER_CANCELED), b = debug message.
package x3;

public class h_2 {
    public final int a;
    public final String b;

    public h_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
