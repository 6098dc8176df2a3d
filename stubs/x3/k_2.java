// Stand-in for Play Billing's ProductDetailsResponseListener (renamed x3.k_2).
package x3;

import java.util.List;

public interface k_2 {
    void onProductDetailsResponse(h_2 billingResult, List<m_2> productDetails);
}
