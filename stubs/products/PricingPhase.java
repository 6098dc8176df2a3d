// Stand-in for Play Billing's ProductDetails.PricingPhase.
package products;

public class PricingPhase {
    public final String formattedPrice;

    public PricingPhase(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
