/*
 * Formats numbers and currency with java.text.NumberFormat instances for the default locale,
 * creating a fresh instance on each call. The minimum and maximum fraction digits are set to the
 * same count, so the output always shows exactly that many decimals, rounding or zero-padding as
 * needed.
 */
package ca.lorsazo.customer.features.restaurants.data

import java.text.NumberFormat

class PlatformFormatterImpl() : PlatformFormatter {
    /**
     * Symbol placement and the decimal separator come from the default locale, and the
     * non-breaking spaces keep the symbol and the amount from wrapping onto separate lines.
     */
    private fun formatCurrency(amount: Double, maxFractionDigits: Int) =
        NumberFormat.getCurrencyInstance().run {
            maximumFractionDigits = maxFractionDigits
            minimumFractionDigits = maxFractionDigits
            format(amount)
        }.replace(" ", "\u00A0") // plain spaces become non-breaking spaces

    private fun formatDecimal(amount: Double, digits: Int): String =
        NumberFormat.getNumberInstance().run {
            maximumFractionDigits = digits
            minimumFractionDigits = digits
            // Grouping is turned off, so 1234.56 with one digit becomes 1234.6 rather than
            // 1,234.6.
            isGroupingUsed = false
            format(amount)
        }

    override fun formatOneDecimal(amount: Double): String = formatDecimal(amount, 1)
    override fun formatDollars(amount: Double): String = formatCurrency(amount, 0)
    override fun formatDollarsAndCents(amount: Double): String = formatCurrency(amount, 2)
}
