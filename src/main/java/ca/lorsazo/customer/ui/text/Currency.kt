/*
 * Turns a cent amount into a currency string using the default supported locale's currency format.
 */
package ca.lorsazo.customer.ui.text

import ca.lorsazo.customer.locale.SupportedLocale
import java.text.DecimalFormat
import java.text.NumberFormat

private const val CENTS_IN_A_DOLLAR = 100

/**
 * 12345 cents becomes 123.45 before formatting, and maximumDigits caps the decimal places shown.
 */
fun formatCentsToDollars(cents: Long, maximumDigits: Int = 2): String {
    return getCurrencyInstance()
        .apply {
            maximumFractionDigits = maximumDigits
        }
        .format(cents.toDouble() / CENTS_IN_A_DOLLAR)
}

fun getCurrencyInstance(): DecimalFormat {
    return (NumberFormat.getCurrencyInstance(SupportedLocale.default.locale))
            as DecimalFormat
}
