// Stand-in for Play Billing's ProductDetails (renamed x3.m_2): c = product id, h = subscription offers (x3.l_2, null for
// one-time products), a() = one-time offer, d() = package name. Also read as products.ProductDetailsResult.
package x3;

import java.util.List;

import products.LifetimeOffer;
import products.ProductDetailsResult;

public class m_2 extends ProductDetailsResult {
    public final String c;
    public final List h;

    @SuppressWarnings("unchecked")
    public m_2(String productId, List<? extends l_2> subscriptionOffers, LifetimeOffer oneTimeOffer) {
        super((List) subscriptionOffers, oneTimeOffer);
        this.c = productId;
        this.h = subscriptionOffers;
    }

    public LifetimeOffer a() {
        return getLifetimeOffer();
    }

    public String d() {
        return "";
    }
}
