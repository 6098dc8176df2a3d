// Stand-in for Play Billing's ProductDetails as the splash reads it: offers = subscription offer details,
// getLifetimeOffer() = one-time purchase offer details. x3.m_2 is the same object under its renamed members.
package products;

import java.util.List;

public class ProductDetailsResult {
    public final List<MonthlyOffer> offers;
    public final LifetimeOffer lifetimeOffer;

    public ProductDetailsResult(List<MonthlyOffer> offers, LifetimeOffer lifetimeOffer) {
        this.offers = offers;
        this.lifetimeOffer = lifetimeOffer;
    }

    public LifetimeOffer getLifetimeOffer() {
        return lifetimeOffer;
    }
}
