// Stand-in for Play Billing's internal RegularImmutableList (renamed v7.n_2); listIterator gives a v7.a_2.
package v7;

public class n_2 extends i_2 {
    public n_2(Object[] items) {
        super(items);
    }

    @Override
    public a_2 listIterator(int index) {
        return new a_2(items, index);
    }
}
