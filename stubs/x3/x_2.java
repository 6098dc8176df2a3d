// Stand-in for Play Billing's billing-override testing client (renamed x3.x_2): A = connection state, B = override service.
// Answers like x3.b_2.
package x3;

import android.content.Context;

import com.google.android.gms.internal.play_billing.g_2;

public class x_2 extends b_2 {
    public int A;
    public g_2 B;

    public x_2(i_2 pendingPurchasesParams, Context context, n_2 listener) {
        super(pendingPurchasesParams, context, listener);
    }
}
