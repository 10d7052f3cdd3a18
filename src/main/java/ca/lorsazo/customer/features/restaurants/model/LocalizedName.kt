/*
 * Holds an English and a French name and returns one of them based on the language of the default
 * locale.
 */
package ca.lorsazo.customer.features.restaurants.model

import java.util.Locale

data class LocalizedName(val en: String = "", val fr: String = "") {
  val localizedName: String
    get() {
      val primaryLanguage = Locale.getDefault().language
      return when {
        // English is checked before French, and any other language, such as "de", falls back to
        // English.
        primaryLanguage.contains("en") -> en
        primaryLanguage.contains("fr") -> fr
        else -> en
      }
    }
}
