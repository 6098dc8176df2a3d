/*
 * Gives screens one place to log events, show short toasts and open the privacy policy or the
 * store listing through ACTION_VIEW intents, with a fallback when no app handles the first intent.
 */
package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R

/** Event logging, toasts, and the privacy-policy and Play Store links. */
object AnalyticsLogger {
    // No analytics package is served: the event name is logged.
    @JvmStatic
    fun logEvent(context: Context, name: String) {
        // The context is unused; each event goes only to logcat under the AnalyticsLogger tag.
        Log.d("AnalyticsLogger", "event: $name")
    }

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic fun showMessage(context: Context, message: String?) = showToast(context, message)

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
        } catch (e: ActivityNotFoundException) {
            showToast(activity, "No browser found")
        }
    }

    /**
     * Opens the privacy policy, exactly as openPrivacyPolicy does.
     */
    @JvmStatic fun logClick(activity: Activity) = openPrivacyPolicy(activity)

    @JvmStatic fun rateApp(activity: Activity) = openPlayStoreForRating(activity)

    @JvmStatic
    fun openPlayStoreForRating(context: Context) {
        val id = context.packageName
        try {
            // The market scheme is tried first. If no store app handles it, the https listing for
            // the same package name opens instead, and that second attempt has no catch of its
            // own.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
