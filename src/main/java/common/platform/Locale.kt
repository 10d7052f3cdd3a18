/*
 * Wraps a Java Locale. current reads the default on every access, and language is cut at the first
 * hyphen or underscore, so "en_US" gives "en".
 */
package common.platform

import java.util.Locale as JavaLocale

/** Provides the [current] locale. */
class Locale(private val underline: JavaLocale) {
    companion object {
        val current get() = Locale(JavaLocale.getDefault())
    }

    val country: String
        get() = underline.country

    private val languageRegex = "[-_]+".toRegex()

    val language: String
        get() = underline.language.split(languageRegex).first()
}
