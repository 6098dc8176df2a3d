// Stand-in for Play Billing's ProductDetailsParams null check used by BillingFlowParams.Builder (renamed x3.z_2).
package x3;

import java.util.function.Consumer;

public class z_2 implements Consumer<Object> {
    @Override
    public void accept(Object productDetailsParams) {
        if (productDetailsParams == null) throw new NullPointerException("ProductDetailsParams cannot be null.");
    }
}
