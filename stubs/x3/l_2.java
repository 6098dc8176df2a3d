// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (renamed x3.l_2): a = offer token.
package x3;

import offers.SubscriptionDetails;
import products.MonthlyOffer;

public class l_2 extends MonthlyOffer {
    public final String a;

    public l_2(String offerToken, SubscriptionDetails pricingPhases) {
        super(pricingPhases);
        this.a = offerToken;
    }
}
