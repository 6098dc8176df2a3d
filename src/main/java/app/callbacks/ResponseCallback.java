package app.callbacks;

import app.purchase.BillingManager;
import app.purchase.ListenerCallback;

import x3.h_2;

/**
 * Answer to acknowledging an owned purchase: once acknowledged, the listener hears "purchased".
 */
public final class ResponseCallback implements x3.c_2 {
    public final int kind;
    public final BillingManager manager;

    public ResponseCallback(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(h_2 billingResult) {
        if (billingResult.a == 0) {
            manager.activity.runOnUiThread(new ListenerCallback(manager, 0));
        }
    }
}
