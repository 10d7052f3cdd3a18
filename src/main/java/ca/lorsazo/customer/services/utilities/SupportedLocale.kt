package ca.lorsazo.customer.services.utilities

import java.util.Locale

/**
 * The locales the app speaks. default is the one whose language matches the device's, else
 * preferredLocale; it is read again on every call.
 */
enum class SupportedLocale(val locale: Locale) {
    CANADA_ENGLISH(Locale.CANADA),
    CANADA_FRENCH(Locale.CANADA_FRENCH);

    val language: String get() = getLang(locale)

    companion object {
        val preferredLocale: SupportedLocale = CANADA_ENGLISH

        val default: SupportedLocale
            get() = values().firstOrNull(SupportedLocaleDefaultMatcher) ?: SupportedLocalePreferredProvider()

        fun getLang(locale: Locale): String = locale.language
    }
}
