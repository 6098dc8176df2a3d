// Stand-in for Play Billing's internal ImmutableList factory (renamed v7.k_2): q = the empty list, j(n, array) = a list of
// the first n elements.
package v7;

import java.util.Arrays;

public class k_2 {
    public static final i_2 q = new n_2(new Object[0]);

    public static n_2 j(int length, Object[] array) {
        return new n_2(Arrays.copyOf(array, length));
    }
}
