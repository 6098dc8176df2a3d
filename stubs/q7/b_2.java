// Stand-in for Play Billing's internal checkNotNull (renamed q7.b_2.S).
package q7;

public class b_2 {
    public static Object S(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
