/*
 * Keeps the app's flags and counters in one private SharedPreferences file, and answers location
 * checks using the stored application context. getInstance must first be called with a non-null
 * context, because it fills both lateinit fields. Until then every getter, setter and location
 * check throws UninitializedPropertyAccessException. Most methods are aliases over a handful of
 * keys, so a value written under one name is read back under every alias of that key.
 */
package util

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads.interstitial.InterstitialManager
import app.ads.interstitial.InterstitialShowCallback

/**
 * The app's one preference store. Remote config values are written by RemoteConfigListener under
 * the keys read here; the purchase flag and the user action counter each have one key.
 */
object BluetoothStateUtil {
    private const val PREFS_NAME = "bluetooth_scanner_prefs"
    private const val KEY_PURCHASED = "isPurchased"
    private const val KEY_ACTION_COUNT = "userActionCount"

    lateinit var sharedPreferences: SharedPreferences
    private lateinit var appContext: Context

    @JvmStatic
    fun getInstance(context: Context?): BluetoothStateUtil {
        // A null context leaves both fields as they were and still returns the object, so a null
        // call only works after an earlier non-null one.
        if (context != null) {
            // The application context is kept, so the object does not hold on to an activity; the
            // passed context is used only when it has none.
            appContext = context.applicationContext ?: context
            sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
        return this
    }

    @JvmStatic fun getAdConfig(context: Context?): BluetoothStateUtil = getInstance(context)

    // Purchase flag: written by billing restore and the paywall, read by every ad and offer check.
    @JvmStatic fun setPurchased(value: Boolean) = sharedPreferences.edit().putBoolean(KEY_PURCHASED, value).apply()
    @JvmStatic fun setPremium(value: Boolean) = setPurchased(value)
    /**
     * An absent key reads as false, so a fresh install counts as unpaid. The setter's apply()
     * updates memory at once and writes to disk later.
     */
    @JvmStatic fun isPurchased(): Boolean = sharedPreferences.getBoolean(KEY_PURCHASED, false)
    @JvmStatic fun isPremium(): Boolean = isPurchased()
    @JvmStatic fun isPremiumUser(): Boolean = isPurchased()
    @JvmStatic fun isAdFree(): Boolean = isPurchased()
    @JvmStatic fun isAdsDisabled(): Boolean = isPurchased()
    @JvmStatic fun isNativeAdHidden(): Boolean = isPurchased()
    @JvmStatic fun shouldHideNativeAd(): Boolean = isPurchased()

    // Premium offer (crown icon, paywall prompts): the remote isPremiumIconShow flag.
    @JvmStatic fun isPremiumOfferEnabled(): Boolean = sharedPreferences.getBoolean("getIsPremiumIconShow", false)
    @JvmStatic fun isTrialActive(): Boolean = isPremiumOfferEnabled()
    @JvmStatic fun isPremiumIconEnabled(): Boolean = isPremiumOfferEnabled()
    @JvmStatic fun shouldShowPremiumIcon(): Boolean = isPremiumOfferEnabled()
    @JvmStatic fun shouldShowPurchase(): Boolean = isPremiumOfferEnabled()

    // Native ads: the remote flags, never for a purchased user.
    @JvmStatic fun shouldShowNativeAd(): Boolean = !isPurchased() && sharedPreferences.getBoolean("getIsNativeAdShow", false)
    @JvmStatic fun isNativeAdEnabled(): Boolean = shouldShowNativeAd()
    @JvmStatic fun isSignalNativeOn(): Boolean = !isPurchased() && sharedPreferences.getBoolean("setIsScanNativeOn", false)

    // User action counter for interstitial pacing, under every name the screens use.
    @JvmStatic fun getActionCount(): Int = sharedPreferences.getInt(KEY_ACTION_COUNT, 0)
    @JvmStatic fun setActionCount(count: Int) = sharedPreferences.edit().putInt(KEY_ACTION_COUNT, count).apply()
    @JvmStatic fun getPromptCount(): Int = getActionCount()
    @JvmStatic fun setPromptCount(count: Int) = setActionCount(count)
    @JvmStatic fun getTapCount(): Int = getActionCount()
    @JvmStatic fun setTapCount(count: Int) = setActionCount(count)
    @JvmStatic fun getThemeHintCount(): Int = getActionCount()
    @JvmStatic fun setThemeHintCount(count: Int) = setActionCount(count)
    @JvmStatic fun getOnboardCount(): Int = getActionCount()
    @JvmStatic fun setOnboardCount(count: Int) = setActionCount(count)
    @JvmStatic fun getCounter(): Int = getActionCount()
    @JvmStatic fun setCounter(count: Int) = setActionCount(count)
    @JvmStatic fun setAdCounter(count: Int) = setActionCount(count)

    @JvmStatic fun setConsentState(state: Int) = sharedPreferences.edit().putInt("setConsentState", state).apply()

    /**
     * Asks only about the GPS provider, so location from the network alone reports false.
     */
    @JvmStatic
    fun isGpsEnabled(): Boolean =
        (appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * Only the fine location permission counts; a coarse-only grant returns false.
     */
    @JvmStatic
    fun isLocationPermitted(): Boolean =
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Back-press interstitial, shown directly when the remote isBackPressAdShow flag is on. */
    @JvmStatic
    fun invokekDirectLeAdv(showDialog: Boolean, context: Context) {
        // Nothing happens, and no callback is made, when the context is not an AppCompatActivity
        // or the stored setIsBackPressAdShow flag is absent or false. showDialog is passed on
        // unchanged.
        if (context is AppCompatActivity && sharedPreferences.getBoolean("setIsBackPressAdShow", false)) {
            InterstitialManager.getInstance().showInterstitial(context, object : InterstitialShowCallback {
                override fun onResult(shown: Boolean) {}
            }, showDialog)
        }
    }
}
