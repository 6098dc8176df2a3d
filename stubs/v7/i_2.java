// Stand-in for Play Billing's internal ImmutableList base (renamed v7.i_2).
package v7;

import java.util.AbstractList;

public class i_2 extends AbstractList<Object> {
    final Object[] items;

    public i_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
