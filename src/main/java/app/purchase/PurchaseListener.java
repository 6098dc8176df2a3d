/*
 * Callbacks a BillingManager sends its owner, always posted to the UI thread.
 */
package app.purchase;

import x3.m_2;

public interface PurchaseListener {

    void setProductDetails(m_2 productDetails);
    void onPromptHidden();
    void onPurchaseUpdated(m_2 productDetails);
    void onPromptShown();
}
