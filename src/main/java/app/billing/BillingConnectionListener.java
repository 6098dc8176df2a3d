package app.billing;

import app.purchase.BillingManager;

import x3.h_2;

/**
 * Billing connection state: once the client is set up, the owned subscriptions are queried
 * (then the one-time products, and the prices).
 */
public final class BillingConnectionListener implements x3.e_2 {
    public final BillingManager manager;

    public BillingConnectionListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(h_2 billingResult) {
        if (billingResult.a == 0) {
            manager.queryProducts(true);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
