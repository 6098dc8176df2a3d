// Stand-in for Play Billing's internal ImmutableList (renamed play_billing.d0_2): o(list) copies a list; q = empty iterator marker.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public class d0_2<E> extends AbstractList<E> {
    public static final a0_2 q = new a0_2();
    private final Object[] items;

    public d0_2(Object[] items) {
        this.items = items;
    }

    /** copyOf(list) */
    public static d0_2 o(Collection list) {
        return new d0_2(list.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
