/*
 * Builds locale-aware currency and number formatters for SupportedLocale.default, computing them
 * on every access so a changed default locale is picked up and callers can adjust the returned
 * formatter.
 */
package ca.lorsazo.customer.core_android.formatters

import ca.lorsazo.customer.locale.SupportedLocale
import java.text.DecimalFormat
import java.text.NumberFormat

object DecimalInstances {

    val currencyInstance: DecimalFormat
        get() = NumberFormat.getCurrencyInstance(SupportedLocale.default.locale) as DecimalFormat

    val decimalSeparator: Char
        get() = currencyInstance
            .decimalFormatSymbols
            .decimalSeparator

    val numberInstance: DecimalFormat
        get() = NumberFormat.getNumberInstance(SupportedLocale.default.locale) as DecimalFormat
}
