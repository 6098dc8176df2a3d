// Stand-in for Play Billing's internal log event (renamed play_billing.i5_2): a = event code.
package com.google.android.gms.internal.play_billing;

public class i5_2 {
    public final int a;

    public i5_2(int a) {
        this.a = a;
    }
}
