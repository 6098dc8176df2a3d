// Stand-in for Play Billing's BillingClientStateListener (renamed x3.e_2).
package x3;

public interface e_2 {
    void onBillingSetupFinished(h_2 billingResult);

    void onBillingServiceDisconnected();
}
