// Stand-in for UMP's FormError (renamed x3.g_2): a = error code, b = message.
package x3;

public class g_2 {
    public final int a;
    public final String b;

    public g_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
