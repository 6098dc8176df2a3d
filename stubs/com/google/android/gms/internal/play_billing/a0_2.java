// Stand-in for Play Billing's internal empty-list iterator type (renamed play_billing.a0_2); only its type is used.
package com.google.android.gms.internal.play_billing;

public class a0_2 {
}
