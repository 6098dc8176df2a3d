// Stand-in for Play Billing's queryPurchasesAsync timeout runnable (renamed androidx.appcompat.widget.j_2).
package androidx.appcompat.widget;

import com.google.android.gms.internal.play_billing.u0_2;

import x3.b_2;
import x3.n_2;

public class j_2 implements Runnable {
    public final b_2 client;
    public final n_2 listener;

    public j_2(b_2 client, n_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesUpdated(client.g(), u0_2.t);
    }
}
