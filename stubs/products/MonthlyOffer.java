// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (subscriptionDetails = its pricing phases).
package products;

import offers.SubscriptionDetails;

public class MonthlyOffer {
    public final SubscriptionDetails subscriptionDetails;

    public MonthlyOffer(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }
}
