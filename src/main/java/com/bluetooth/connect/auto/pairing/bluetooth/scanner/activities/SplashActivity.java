/*
 * Runs the launch screen. onCreate applies the saved language and night mode, starts billing,
 * resets interstitial state, asks for ad consent and, if ads may already be requested, starts a
 * Remote Config fetch and activation whose result goes to a main-thread listener tied to this
 * activity's lifecycle. A single handler-posted timeout is armed in onResume and cancelled in
 * onPause, onStop and onDestroy. Billing callbacks store formatted prices and a purchase flag in
 * BluetoothStateUtil's shared preferences. navigateToNextScreen chooses the language screen or the
 * main screen from a first-install flag.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.internal.SupportLifecycleFragment;
import com.google.android.gms.tasks.CompleteListenerEntry;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskOnStopCallback;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.ConfigSettingsTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.RemoteConfigFetchHandler;
import com.google.firebase.remoteconfig.TaskResultHandler;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.FetchContinuation;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.purchase.BillingManager;
import app.purchase.PurchaseListener;

import app.ads.interstitial.InterstitialManager;

import app.bluetooth.receivers.SplashAdListener;
import app.bluetooth.receivers.SplashStartClickListener;
import app.bluetooth.receivers.RemoteConfigListener;

import utils.AnalyticsLogger;

import listeners.ConsentErrorListener;

import localization.LocaleHelper;

import offers.SubscriptionDetails;

import util.BluetoothStateUtil;

import products.LifetimeOffer;
import products.MonthlyOffer;
import products.PricingPhase;
import products.ProductDetailsResult;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity implements PurchaseListener {
    /**
     * Set in onCreate right after requestConsentInfoUpdate is issued, then read at once through
     * canRequestAds to decide whether to fetch Remote Config.
     */
    public ConsentInformation consentInformation;
    /**
     * Delay in milliseconds for the timeout posted in onResume; each onPause cancels it, so every
     * resume starts the full 14000 ms again.
     */
    public final int splashDelayMillis = 14000;
    public Button letsStartButton;
    public ProgressBar loadingProgressBar;
    public BluetoothStateUtil prefHelper;
    /**
     * Created in onCreate on the main thread; it and runnable must exist before any lifecycle
     * method calls cancelPendingRunnable, or the uninitialized-property exception is thrown.
     */
    public Handler handler;
    public SplashTimeoutRunnable runnable;
    /**
     * Set to true just before fetchRemoteConfig runs from onCreate, so any later check of the flag
     * skips a second fetch.
     */
    public boolean remoteConfigRequested;

    public SplashActivity() {
        new AtomicBoolean(false);
    }

    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        // The settings object is built in two steps and stored through ConfigSettingsTask on the
        // Remote Config executor; an interval of 0 lets a fetch go to the server even if a cached
        // config is still fresh.
        FirebaseRemoteConfigSettings settingsBuilder = new FirebaseRemoteConfigSettings(4);
        settingsBuilder.minimumFetchIntervalInSeconds = 0L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        Tasks.call(remoteConfig.executor, new ConfigSettingsTask(remoteConfig, 2, settings));

        // Read the default key/value entries from the remote_config_defaults XML resource
        Context context = remoteConfig.context;
        // Collects key/value pairs from the defaults XML; if parsing throws part way, the entries
        // gathered so far are still stored below.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Walks the XML events: a start tag records its name, text under a key or value
                // tag fills that slot, and the end of an entry tag commits the pair. For entry/key
                // "k"/value "v", defaults becomes {k: v}.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry with a missing key or value is logged and dropped rather
                            // than stored with a null.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Cleared after each entry so a half-filled entry cannot pair with the
                            // next entry's key or value.
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag so text appearing after a closed key or value
                        // is not taken as part of it.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text inside any tag other than key or value is only logged and
                            // skipped.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                ((XmlResourceParser) xml).close();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            // Wraps the parsed map in a config container stamped with the defaults fetch time and
            // empty companion arrays and objects, then writes it to the defaults cache.
            ConfigContainer defaultConfigs = new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME,
                    new JSONArray(), new JSONObject(), 0L, new JSONArray());
            remoteConfig.defaultConfigsCache.put(defaultConfigs).onSuccessTask(FirebaseExecutors.directExecutor(), new TaskResultHandler(6));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // The failed-result task is not kept, so a bad defaults map only logs and the fetch
            // below still runs.
            Tasks.forResult(null);
        }

        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
        // The interval used for this fetch is the one saved in fetch metadata, falling back to the
        // default constant, not the settings object built above.
        long minimumFetchInterval = metadataClient.metadataPreferences.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        HashMap<String, String> headers = new HashMap<>(fetchHandler.customHttpHeaders);
        // Header marking this as a base fetch; it goes on a copy so the handler's own custom
        // header map is unchanged.
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        TaskImpl cachedConfigs = fetchHandler.fetchedConfigsCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
        // Chain: read cached fetched configs, run the fetch continuation on the fetch executor,
        // then a direct-executor success step, then activation on the Remote Config executor; a
        // failure at any stage skips the later success steps.
        TaskImpl fetchTask = cachedConfigs.continueWithTask(fetchHandler.executor, fetchContinuation)
                .onSuccessTask(FirebaseExecutors.directExecutor(), new TaskResultHandler(7));
        RemoteConfigFetchHandler remoteConfigFetchHandler = new RemoteConfigFetchHandler(remoteConfig);
        TaskImpl activateTask = fetchTask.onSuccessTask(remoteConfig.executor, remoteConfigFetchHandler);
        RemoteConfigListener completeListener = new RemoteConfigListener(this, remoteConfig);
        // The completion listener runs on the main thread, so RemoteConfigListener may touch views
        // and this activity.
        CompleteListenerEntry listenerEntry = new CompleteListenerEntry(TaskExecutors.MAIN_THREAD, completeListener);
        activateTask.listenerQueue.add(listenerEntry);

        // Tie the completion listener to this activity's lifecycle through a headless fragment
        WeakHashMap fragments = SupportLifecycleFragment.fragmentsByActivity;
        Reference reference = (WeakReference) fragments.get(this);
        SupportLifecycleFragment fragment;
        // The weak map may hold no entry or a cleared reference; in both cases the fragment is
        // looked up by tag, and a new one is added if none exists or it is being removed.
        if (reference == null || (fragment = (SupportLifecycleFragment) reference.get()) == null) {
            try {
                fragment = (SupportLifecycleFragment) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            if (fragment == null || fragment.removing) {
                fragment = new SupportLifecycleFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // commitAllowingStateLoss lets the fragment be added even after state has been
                // saved.
                fragmentManager.beginTransaction().add(fragment, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
            }
            fragments.put(this, new WeakReference<>(fragment));
        }
        TaskOnStopCallback stopCallback;
        // Guarded on the fragment so one TaskOnStopCallback per fragment is fetched or created.
        synchronized (fragment) {
            stopCallback = fragment.getCallback(TaskOnStopCallback.class, "TaskOnStopCallback");
            if (stopCallback == null) {
                stopCallback = new TaskOnStopCallback(fragment);
            }
        }
        synchronized (stopCallback.listeners) {
            // Only a weak reference to the listener entry is kept, so the callback does not hold
            // the listener alive.
            stopCallback.listeners.add(new WeakReference<>(listenerEntry));
        }
        // If the task has already finished, queued listeners run now, since they were added
        // straight to the queue.
        activateTask.flushIfComplete();
    }

    public final void navigateToNextScreen() {
        Intent intent;
        if (prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // The flag defaults to true, so with no stored value the user goes to the language screen
        // flagged as coming from the splash.
        if (BluetoothStateUtil.sharedPreferences.getBoolean("setIsFirstTimeAppInstalled1212", true)) {
            AnalyticsLogger.logEvent(this, "splash_to_lang");
            intent = new Intent(this, AppLanguageActivity.class).putExtra("isFromSplash", true);
            Intrinsics.checkNotNull(intent);
        }
        else {
            AnalyticsLogger.logEvent(this, "splash_to_main");
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * removeCallbacks does nothing if the timeout is not pending, so this may run from onPause,
     * onStop and onDestroy in turn.
     */
    public final void cancelPendingRunnable() {

        Handler localHandler = handler;
        if (localHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        SplashTimeoutRunnable localRunnable = runnable;
        if (localRunnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        localHandler.removeCallbacks(localRunnable);
    }

    @Override
    public final void setProductDetails(x3.m_2 productDetailsResult) {
        List<MonthlyOffer> monthlyOffers;
        MonthlyOffer monthlyOffer;
        SubscriptionDetails subscriptionDetails;
        List<PricingPhase> pricingPhases;
        PricingPhase pricingPhase;
        String price;
        MonthlyOffer monthlyOffer2;
        SubscriptionDetails subscriptionDetails2;
        List<PricingPhase> pricingPhases2;
        PricingPhase pricingPhase2;

        Log.d("TAG", "monthProductDetailsFetched:");
        // Takes the first offer and its first pricing phase; an empty offers or phases list makes
        // get(0) throw here, outside the try below, while any null along the chain skips storing.
        if (productDetailsResult != null && (monthlyOffers = productDetailsResult.offers) != null && (monthlyOffer = monthlyOffers.get(0)) != null && (subscriptionDetails = monthlyOffer.subscriptionDetails) != null && (pricingPhases = subscriptionDetails.pricingPhases) != null && (pricingPhase = pricingPhases.get(0)) != null) {
            price = pricingPhase.formattedPrice;
            int n = 1;
            // A first phase priced "Free" is treated as a trial, and the second phase's price is
            // stored instead. Phases ["Free", "$2.99"] store "$2.99"; a single phase "$2.99"
            // stores "$2.99".
            if (Intrinsics.areEqual(price, "Free")) {
                try {
                    // A missing second phase throws IndexOutOfBoundsException, which the catch
                    // turns into a silent return with nothing stored.
                    if ((monthlyOffer2 = monthlyOffers.get(0)) == null || (subscriptionDetails2 = monthlyOffer2.subscriptionDetails) == null || (pricingPhases2 = subscriptionDetails2.pricingPhases) == null || (pricingPhase2 = pricingPhases2.get(n)) == null)
                        return;
                    String price2 = pricingPhase2.formattedPrice;
                    if (prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    BluetoothStateUtil.sharedPreferences.edit().putString("setWeeklyPayment", price2).apply();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }



            if
            (prefHelper == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
            
            

            // Non-free first-phase price goes under the same key as the trial case, so readers of
            // setWeeklyPayment see one value either way.
            BluetoothStateUtil .sharedPreferences.

            edit () .

            putString ("setWeeklyPayment",price).

            apply ();
        }
    }


    @Override
    public final void onPromptHidden() {
        // The prefHelper check only enforces that onCreate ran; setPurchased itself is static.
        if (prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // Writes false to the purchased flag when the prompt is hidden; onPromptShown writes true.
        BluetoothStateUtil.setPurchased(false);
    }



    @Override
    public final void onPurchaseUpdated(x3.m_2 productDetailsResult) {
        // A null argument throws here; a result with no lifetime offer leaves the stored lifetime
        // price unchanged.
        Intrinsics.checkNotNull(productDetailsResult);
        if (productDetailsResult.getLifetimeOffer() != null) {
            LifetimeOffer lifetimeOffer = productDetailsResult.getLifetimeOffer();
            Intrinsics.checkNotNull(lifetimeOffer);
            Log.d("TAG", "lifeTimeProductDetailsFetched: " + lifetimeOffer.formattedPrice);
            if (prefHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            LifetimeOffer updatedLifetimeOffer = productDetailsResult.getLifetimeOffer();
            Intrinsics.checkNotNull(updatedLifetimeOffer);
            // The lifetime offer is read again from the result rather than reusing the earlier
            // local; both reads must be non-null.
            BluetoothStateUtil.sharedPreferences.edit().putString("setLifetimePayment", updatedLifetimeOffer.formattedPrice).apply();
        }
    }

    @Override
    public final void onPromptShown() {
        if (prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        BluetoothStateUtil.setPurchased(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefHelper must be set first, because every later preference read goes through
        // BluetoothStateUtil's shared preferences.
        BluetoothStateUtil prefHelperInstance = BluetoothStateUtil.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(prefHelperInstance, "getInstance(...)");
        this.prefHelper = prefHelperInstance;
        String language_prefs = BluetoothStateUtil.sharedPreferences.getString("setAppLanguageCode1212", "en");
        Intrinsics.checkNotNullExpressionValue(language_prefs, "getAppLanguageCode(...)");
        // The locale is applied before setContentView so the inflated layout uses the saved
        // language, "en" if none was stored.
        LocaleHelper.setLocale(this, language_prefs);
        if (this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // Hint 0 follows the system (-1), 1 forces light, 2 forces dark; any other value leaves
        // the current night mode untouched.
        int themeHint = BluetoothStateUtil.sharedPreferences.getInt("themeHint", 0);
        if (themeHint != 0) {
            if (themeHint == 1) {
                AppCompatDelegate.setDefaultNightMode(1);
            } else if (themeHint == 2) {
                AppCompatDelegate.setDefaultNightMode(2);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(-1);
        }



        setContentView(R.layout.activity_splash);
        View findViewById = findViewById(R.id.lets_start_id);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.letsStartButton = (Button) findViewById;
        View findViewById2 = findViewById(R.id.pb_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.loadingProgressBar = (ProgressBar) findViewById2;
        // No reference is kept; billing results come back through this activity's PurchaseListener
        // methods.
        new BillingManager(this, this);

        // Reset the interstitial state for the new session
        InterstitialManager interstitialManager = InterstitialManager.getInstance();
        // Drops any ad and show callback left from an earlier session and restarts the load count
        // at zero.
        interstitialManager.interstitialAd = null;
        interstitialManager.showCallback = null;
        interstitialManager.loadCount = 0;

        if (this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        BluetoothStateUtil.setAdCounter(3);

        this.handler = new Handler();
        // Created here but posted only in onResume, so the timeout starts when the screen is
        // visible.
        this.runnable = new SplashTimeoutRunnable(this, 14);

        ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
        ConsentRequestParameters requestParameters = requestBuilder.build();
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(this);
        Intrinsics.checkNotNullExpressionValue(info, "getConsentInformation(...)");
        this.consentInformation = info;
        // The update is asynchronous; success goes to SplashAdListener and failure to
        // ConsentErrorListener, both after onCreate returns.
        info.requestConsentInfoUpdate(this, requestParameters, new SplashAdListener(this), new ConsentErrorListener(4));

        ConsentInformation consentInformation = this.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // canRequestAds reflects consent already stored, so a returning user who consented fetches
        // at once, while a first run depends on the asynchronous update.
        if (consentInformation.canRequestAds() && !this.remoteConfigRequested) {
            this.remoteConfigRequested = true;
            fetchRemoteConfig();
        }

        Button startButton = this.letsStartButton;
        if (startButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("letsStartBtn");
            throw null;
        }
        // The same listener class handles both the start button and the privacy link, told apart
        // by the int argument.
        startButton.setOnClickListener(new SplashStartClickListener(this, 0));
        findViewById(R.id.tv_privacy_policy_id_splash)
                .setOnClickListener(new SplashStartClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        cancelPendingRunnable();
        // Clears the interstitial load listener so no later load result calls back into this
        // destroyed activity.
        InterstitialManager.getInstance().loadListener = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        cancelPendingRunnable();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Handler localHandler = this.handler;
        if (localHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        SplashTimeoutRunnable localRunnable = this.runnable;
        if (localRunnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // Posted on every resume and removed on every pause, so no more than one timeout is
        // pending as long as resumes and pauses alternate.
        localHandler.postDelayed(localRunnable, this.splashDelayMillis);
    }

    @Override
    public final void onStop() {
        cancelPendingRunnable();
        super.onStop();
    }
}
