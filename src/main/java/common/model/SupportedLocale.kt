package common.model

import common.platform.Locale

/** Enum of all supported locales and languages. */
enum class SupportedLocale(val language: String, val country: String) {
    CANADA_ENGLISH("en", "CA"),
    CANADA_FRENCH("fr", "CA")
    ;

    companion object {
        /**
         * Matching uses language only, so any French locale gives CANADA_FRENCH; unmatched
         * languages fall back here.
         */
        private val preferredLocale = CANADA_ENGLISH

        /** Get the current supported locale or fallback to default locale if not supported. */
        val current: SupportedLocale get() =
            SupportedLocale.entries.firstOrNull { it.language == Locale.current.language } ?: preferredLocale
    }
}
