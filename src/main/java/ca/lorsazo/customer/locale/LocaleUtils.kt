package ca.lorsazo.customer.locale

import java.util.Locale

object LocaleUtils {
    /** The locale of the supported locale now in force. */
    @JvmStatic
    fun getCurrentSupportedLocale(): Locale = SupportedLocale.getDefault().locale
}
