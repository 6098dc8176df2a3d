// Stand-in for Play Billing's internal array element null check (renamed play_billing.k3_2); the same renamed name is also
// Room's multi-instance invalidation client, which keeps the invalidation service it is bound to.
package com.google.android.gms.internal.play_billing;

public class k3_2 {
    public Object service;

    public static Object[] g(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) throw new NullPointerException("at index " + i);
        }
        return array;
    }
}
