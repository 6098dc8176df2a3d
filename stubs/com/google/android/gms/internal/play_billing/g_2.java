// Stand-in for Play Billing's IBillingOverrideService AIDL interface (renamed play_billing.g_2).
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface g_2 extends IInterface {
}
