// Stand-in for Play Billing's PurchasesUpdatedListener (renamed x3.n_2); purchases is null when the flow is cancelled.
package x3;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface n_2 {
    void onPurchasesUpdated(h_2 billingResult, List<Purchase> purchases);
}
