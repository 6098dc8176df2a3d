package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies a stored language code to the default locale and the given context's resources. */
object LocaleHelper {
    @JvmStatic
    fun setLocale(context: Context, code: String) {
        val locale = Locale(code)
        Locale.setDefault(locale)
        for (res in setOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
    }
}
