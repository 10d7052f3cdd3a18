/*
 * Implements PlatformFormatter with java.text.NumberFormat instances built on each call for the
 * default locale, setting the fraction digits each method asks for.
 */
package common.services

import java.text.NumberFormat

class PlatformFormatterImpl : PlatformFormatter {

    /**
     * Setting the maximum and minimum to the same count fixes how many digits are shown; for
     * example, 2 prints 5.0 with two decimals.
     */
    private fun formatCurrency(amount: Double, maxMinFractionDigits: Int): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = maxMinFractionDigits
        format.minimumFractionDigits = maxMinFractionDigits

        val currency = format.format(amount)

        return currency
            .replace(" ", "\u00a0") // replace normal space with non-breaking space
            .replace("\u00a0CA", "") // remove "CA" after the currency symbol
    }

    private fun formatDecimal(amount: Double, fractionDigits: Int): String {
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = fractionDigits
        format.minimumFractionDigits = fractionDigits
        // Grouping is off, so 1234.56 at one digit prints 1234.6 with no thousands separator in a
        // locale that uses a period for decimals.
        format.isGroupingUsed = false

        return format.format(amount)
    }

    override fun formatDollars(amount: Double) = formatCurrency(amount, 0)

    override fun formatDollarsAndCents(amount: Double) = formatCurrency(amount, 2)

    override fun formatOneDecimal(amount: Double) = formatDecimal(amount, 1)
}
