// Stand-in for Play Billing's ProductDetails.PricingPhases (the pricing phase list of a subscription offer).
package offers;

import java.util.List;

import products.PricingPhase;

public class SubscriptionDetails {
    public final List<PricingPhase> pricingPhases;

    public SubscriptionDetails(List<PricingPhase> pricingPhases) {
        this.pricingPhases = pricingPhases;
    }
}
