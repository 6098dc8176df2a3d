// Stand-in for Play Billing's internal logger (renamed play_billing.q1_2).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class q1_2 {
    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
