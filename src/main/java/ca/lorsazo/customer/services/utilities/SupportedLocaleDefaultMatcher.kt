/*
 * Decides whether a supported locale has the same language, as given by SupportedLocale.getLang,
 * as the device's current default locale.
 */
package ca.lorsazo.customer.services.utilities

import java.util.Locale

internal object SupportedLocaleDefaultMatcher : (SupportedLocale) -> Boolean {
    override fun invoke(supportedLocale: SupportedLocale): Boolean =
        SupportedLocale.getLang(supportedLocale.locale) == SupportedLocale.getLang(Locale.getDefault())
}
