// Stand-in for a renamed GMS internal (measurement.d5_2) that Play Billing uses as ProductDetailsParams.Builder
// (q = product details, r = offer token) and as its billing logger (l).
package com.google.android.gms.internal.measurement;

import android.util.Log;

import com.google.android.gms.internal.play_billing.i5_2;

public class d5_2 {
    public Object q;
    public Object r;

    public d5_2(androidx.activity.result.d_2 unused) {
    }

    /** Logs a billing event. */
    public void l(i5_2 event) {
        Log.d("BillingLogger", "event " + event.a);
    }
}
