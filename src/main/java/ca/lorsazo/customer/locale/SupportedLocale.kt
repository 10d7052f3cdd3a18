package ca.lorsazo.customer.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The locales the app formats and translates for. */
enum class SupportedLocale(val locale: Locale) {
    CANADA_ENGLISH(Locale.CANADA),
    CANADA_FRENCH(Locale.CANADA_FRENCH),
    FRENCH(Locale.FRENCH),
    FRANCE(Locale.FRANCE),
    ;

    val language: String get() = locale.language

    val isEnglish: Boolean get() = language == Locale.ENGLISH.language

    val isFrench: Boolean get() = language == Locale.FRENCH.language

    companion object {
        /** The device's locale when it is one of these; else any French locale is Canadian French; else Canadian English. */
        @JvmStatic
        fun getDefault(): SupportedLocale {
            val current = Locale.getDefault()
            return entries.firstOrNull { it.locale == current }
                ?: if (current.language == Locale.FRENCH.language) CANADA_FRENCH else CANADA_ENGLISH
        }

        val default: SupportedLocale
            @JvmName("defaultLocale") get() = getDefault()

        /** A context whose resources use the supported locale, which also becomes the process default. */
        @JvmStatic
        fun updateResources(context: Context): Context {
            val newLocale = getDefault().locale
            Locale.setDefault(newLocale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(newLocale)
            return context.createConfigurationContext(configuration)
        }
    }
}
