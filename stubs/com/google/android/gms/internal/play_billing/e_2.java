// Stand-in for Play Billing's IBillingOverrideService proxy over a remote binder (renamed play_billing.e_2).
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

public class e_2 implements g_2 {
    private final IBinder remote;

    public e_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
