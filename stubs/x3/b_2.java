// Stand-in for Play Billing's BillingClientImpl (renamed x3.b_2). No Play Store: it answers UNPAID — no purchases, no product
// details, a cancelled billing flow — unless a test fills the static hooks below. Results come on the main looper.
// Test hooks: b_2.testPurchases ("subs"/"inapp" -> purchases the query of that type answers; launchBillingFlow reports all of
// them as bought, or a cancel when there are none), b_2.testProductDetails (answers product-details queries for the ids
// asked). Clear both between tests.
package x3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.play_billing.q1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class b_2 {
    public static final Map<String, List<Purchase>> testPurchases = new HashMap<>();
    public static final List<m_2> testProductDetails = new ArrayList<>();

    public final i_2 pendingPurchasesParams;
    public final Context context;
    public final n_2 listener;
    public Object g = new d5_2((androidx.activity.result.d_2) null);
    private boolean ready;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(i_2 pendingPurchasesParams, Context context, n_2 listener) {
        this.pendingPurchasesParams = pendingPurchasesParams;
        this.context = context;
        this.listener = listener;
    }

    /** isReady() */
    public boolean b() {
        return ready;
    }

    /** startConnection(BillingClientStateListener) */
    public void e(e_2 stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new h_2(0, ""));
        });
    }

    /** acknowledgePurchase(AcknowledgePurchaseParams, AcknowledgePurchaseResponseListener) */
    public void a(c_2 responseListener, a_2 params) {
        for (Purchase purchase : allTestPurchases()) {
            if (params.a.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException ignored) {
                }
            }
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new h_2(0, "")));
    }

    /** queryProductDetailsAsync(QueryProductDetailsParams, ProductDetailsResponseListener) */
    public void d(q_2 params, k_2 responseListener) {
        List<m_2> found = new ArrayList<>();
        for (m_2 details : testProductDetails) {
            for (Object product : params.a) {
                if (details.c.equals(((p_2) product).a)) found.add(details);
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(new h_2(0, ""), found));
    }

    /** launchBillingFlow(Activity, BillingFlowParams): the flow opens, then the hook's purchases or a cancel come back. */
    public h_2 c(Activity activity, f_2 flowParams) {
        List<Purchase> all = allTestPurchases();
        List<Purchase> bought = all.isEmpty() ? null : all;
        handler.post(() -> listener.onPurchasesUpdated(new h_2(bought == null ? 1 : 0, ""), bought));
        return new h_2(0, "");
    }

    private static List<Purchase> allTestPurchases() {
        List<Purchase> all = new ArrayList<>();
        for (List<Purchase> list : testPurchases.values()) all.addAll(list);
        return all;
    }

    /** Logs a billing result (no-op). */
    public void t(int reason, int operation, h_2 billingResult) {
    }

    public Handler r() {
        return handler;
    }

    /** The background executor; here it runs each task at once on the caller's thread. */
    public ExecutorService j() {
        return INLINE;
    }

    /** The result for a timed-out request. */
    public h_2 g() {
        return new h_2(-3, "Timeout");
    }

    /** Runs callable on executor; after timeoutMillis a still-running task is cancelled and onTimeout runs. Null on failure. */
    public static Future f(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(callable);
            if (!future.isDone()) {
                handler.postDelayed(() -> {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, timeoutMillis);
            }
            return future;
        } catch (Exception e) {
            q1_2.g("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    private static final ExecutorService INLINE = new AbstractExecutorService() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return new ArrayList<>();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    };
}
