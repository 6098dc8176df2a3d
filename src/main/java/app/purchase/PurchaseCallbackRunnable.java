/*
 * Runnable that delivers one product details object from BillingResponseHandler to the manager's
 * listener on the UI thread. Mode 0 stores it through setProductDetails, which is used for the
 * weekly product; any other mode calls onPurchaseUpdated. A null listener makes it do nothing.
 */
package app.purchase;

import x3.m_2;

public final class PurchaseCallbackRunnable implements Runnable {
    public final int mode;
    public final BillingManager manager;
    public final m_2 productDetails;

    public PurchaseCallbackRunnable(BillingManager manager, m_2 productDetails, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.productDetails = productDetails;
    }

    @Override
    public void run() {
        switch (this.mode){
            default:
                if (this.manager.listener != null) {
                    this.manager.listener.onPurchaseUpdated(this.productDetails);
                    return;
                }
                break;
            case 0:
                if (this.manager.listener != null) {
                    this.manager.listener.setProductDetails(this.productDetails);
                    return;
                }
                break;

        }

    }
}
