// Stand-in for Play Billing's queryPurchasesAsync task (renamed x3.r_2): answers with the x3.b_2.testPurchases hook (none = unpaid).
package x3;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * When called, hands the listener an OK result and a copy of b_2.testPurchases for its product
 * type, or an empty list if there is none.
 */
public class r_2 implements Callable<Object> {
    public final b_2 client;
    public final String productType;
    public final n_2 listener;

    public r_2(b_2 client, String productType, n_2 listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<Purchase> owned = b_2.testPurchases.get(productType);
        listener.onPurchasesUpdated(new h_2(0, ""), owned == null ? new ArrayList<>() : new ArrayList<>(owned));
        return null;
    }
}
