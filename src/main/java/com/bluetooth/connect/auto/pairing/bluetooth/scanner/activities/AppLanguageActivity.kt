/*
 * Lets the user pick an app language from a fixed list of fourteen and apply it. onCreate reads
 * whether the screen came from the splash flow, wires the toolbar and Apply button, may load a
 * native ad, and fills the adapter, preselecting the stored language. onLanguageSelected, the
 * AnalyticsLogger callback, only records the choice. Apply saves the code, sets the locale and
 * restarts into onboarding or the main screen; outside the splash flow it instead shows a
 * full-screen wait dialog and posts a runnable that runs 1200 ms later.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ads.NativeAdLoader
import utils.AnalyticsLogger as EventLogger
import app.bluetooth.AnalyticsLogger
import app.bluetooth.LanguageAdapter
import app.bluetooth.receivers.DelayedScreenRunnable
import localization.LocaleHelper
import app.model.LanguageItem
import util.BluetoothStateUtil as PreferenceHelper

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R

class AppLanguageActivity : AppCompatActivity(), View.OnClickListener, AnalyticsLogger {

    private lateinit var prefHelper: PreferenceHelper
    private lateinit var settingsTextView: TextView
    private lateinit var langRecyclerView: RecyclerView
    var fromSplash = false
    /**
     * Registered with the back dispatcher in onCreate and also called by the toolbar's left icon,
     * so system back and that icon close the screen the same way.
     */
    private val backCallback = ScreenBackCallback(this, 1)
    private var selectedLanguage: LanguageItem? = null
    /**
     * Assigned only on the non-splash Apply path, so it must not be read before that path has run.
     */
    lateinit var applythemePleaseWaitDialog: Dialog
    /**
     * Inflated once and reused on later Apply taps.
     */
    var pleaseWaitView: View? = null
    private val languageItems = ArrayList<LanguageItem>()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Records the pick only; nothing is saved or applied until Apply is tapped.
     */
    override fun onLanguageSelected(language: LanguageItem) {
        selectedLanguage = language
    }

    fun applySelectedLanguage() {
        EventLogger.logEvent(this, "language_changed_" + selectedLanguage?.code)
        // Stored under the same key that onClick and onCreate read, where English is assumed when
        // the key is absent.
        PreferenceHelper.sharedPreferences.edit().putString("setAppLanguageCode1212", selectedLanguage?.code).apply()
        selectedLanguage?.code?.let { LocaleHelper.setLocale(this, it) }
        if (fromSplash) {
            EventLogger.logEvent(this, "lang_to_onboard")
            val intent = Intent(this, OnBoardingWelcomeActivity::class.java)
            intent.putExtra("isFromSplash", fromSplash)
            startActivity(intent)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishes this activity and those beneath it in the task, so no screen built under the
        // old locale stays on the back stack.
        finishAffinity()
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.iv_left_icon_id) {
            backCallback.closeScreen()
        } else if (id == R.id.btn_apply) {
            val appLanguageCode = PreferenceHelper.sharedPreferences.getString("setAppLanguageCode1212", "en")
            // Outside the splash flow, re-applying the stored language does nothing: stored en
            // with English selected skips everything, while the splash flow always proceeds.
            if (fromSplash || appLanguageCode != selectedLanguage?.code) {
                if (fromSplash) {
                    // The helper's counter is raised by two and the language is applied at once,
                    // without the wait dialog.
                    PreferenceHelper.setCounter(PreferenceHelper.getCounter() + 2)
                    applySelectedLanguage()
                } else {
                    try {
                        applythemePleaseWaitDialog = Dialog(this)
                        if (pleaseWaitView == null) {
                            pleaseWaitView = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null)
                        }
                        // A view that still has a parent cannot be set as dialog content again, so
                        // a reused view is first detached.
                        if (pleaseWaitView?.parent != null) {
                            (pleaseWaitView?.parent as ViewGroup).removeAllViews()
                        }
                        val textView = pleaseWaitView?.findViewById<TextView?>(R.id.please_wait)
                        textView?.setText(R.string.setting_language)
                        try {
                            applythemePleaseWaitDialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        } catch (ignored: Exception) {
                        }
                        applythemePleaseWaitDialog.requestWindowFeature(1)
                        pleaseWaitView?.let { applythemePleaseWaitDialog.setContentView(it) }
                        applythemePleaseWaitDialog.window?.setLayout(-1, -1)
                        applythemePleaseWaitDialog.setCancelable(false)
                        applythemePleaseWaitDialog.setCanceledOnTouchOutside(false)
                        applythemePleaseWaitDialog.show()
                    } catch (ignored: Exception) {
                    }
                    // Posted whether or not the dialog showed; the runnable of kind 10 runs 1200
                    // ms later on this thread's looper.
                    Handler().postDelayed(DelayedScreenRunnable(this, 10), 1200L)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_app_language)
        prefHelper = PreferenceHelper.getInstance(this)
        if (intent != null) {
            val act_bundle = intent.extras
            if (act_bundle != null) {
                // fromSplash stays false when the extra is missing or the intent has no extras.
                fromSplash = act_bundle.getBoolean("isFromSplash")
            }
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        settingsTextView = findViewById(R.id.tv_id1)
        langRecyclerView = findViewById(R.id.rv_languages_id)
        if (fromSplash) {
            settingsTextView.visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<Button>(R.id.btn_apply).setOnClickListener(this)
        val frameLayout = findViewById<FrameLayout>(R.id.native_ad_frame_id)
        // The ad flag takes priority; the frame is hidden only when no ad is loaded and the user
        // is ad-free, and otherwise stays visible but empty.
        if (PreferenceHelper.sharedPreferences.getBoolean("getIsLanguageNativeAd", false)) {
            val nativeAdLoader = NativeAdLoader(14)
            nativeAdLoader.load(this, frameLayout, false)
        } else if (PreferenceHelper.isAdFree()) {
            frameLayout.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_toolbar_txt_id).text = getString(R.string.select_language)
        findViewById<ImageView>(R.id.iv_right_icon_id).visibility = View.GONE
        val appLanguageCode = PreferenceHelper.sharedPreferences.getString("setAppLanguageCode1212", "en")
        val languageAdapter = LanguageAdapter(this, appLanguageCode)
        langRecyclerView.adapter = languageAdapter
        
        // Order matters: the fallback selection at the end of onCreate takes index 2, so English
        // must stay third.
        languageItems.add(LanguageItem("Arabic", "ar", " (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)", false))
        languageItems.add(LanguageItem("Dutch", "nl", "Nederlands", false))
        languageItems.add(LanguageItem("English", "en", "(English)", false))
        languageItems.add(LanguageItem("French", "fr", " (Fran\u00e7ais)", false))
        languageItems.add(LanguageItem("German", "de", " (Deutsch)", false))
        languageItems.add(LanguageItem("Hindi", "hi", " (\u0939\u093f\u0928\u094d\u0926\u0940)", false))
        languageItems.add(LanguageItem("Indonesian", "in", "(Bahasa Indonesia)", false))
        languageItems.add(LanguageItem("Italian", "it", "(Italiano)", false))
        languageItems.add(LanguageItem("Japanese", "ja", " (\u65e5\u672c\u8a9e)", true))
        languageItems.add(LanguageItem("Korean", "ko", " (\ud55c\uad6d\uc5b4)", false))
        languageItems.add(LanguageItem("Portuguese", "pt", " (Portugu\u00eas)", false))
        languageItems.add(LanguageItem("Russian", "ru", " (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", false))
        languageItems.add(LanguageItem("Spanish", "es", "Espa\u00f1ol", false))
        languageItems.add(LanguageItem("Turkish", "tr", " (T\u00fcrk\u00e7e)", false))
        
        // The adapter's own list is cleared and refilled in place, then fully refreshed.
        val languages = languageAdapter.languages
        languages.clear()
        languages.addAll(languageItems)
        languageAdapter.notifyDataSetChanged()
        // The selection starts as the stored language (English when none is stored).
        selectedLanguage = languageItems.firstOrNull { it.code == appLanguageCode } ?: languageItems[2]
    }
}
