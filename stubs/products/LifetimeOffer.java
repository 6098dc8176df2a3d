// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails: formattedPrice, b = offer token.
package products;

public class LifetimeOffer {
    public final String formattedPrice;
    public final String b;

    public LifetimeOffer(String formattedPrice, String offerToken) {
        this.formattedPrice = formattedPrice;
        this.b = offerToken;
    }
}
