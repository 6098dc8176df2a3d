// Stand-in for Play Billing's internal RegularImmutableList (renamed play_billing.u0_2): t = the empty list.
package com.google.android.gms.internal.play_billing;

public class u0_2<E> extends d0_2<E> {
    public static final u0_2 t = new u0_2(new Object[0]);

    public u0_2(Object[] items) {
        super(items);
    }
}
