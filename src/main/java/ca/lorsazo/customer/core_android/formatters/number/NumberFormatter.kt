/*
 * Formats integers with the integer NumberFormat of the default supported locale. The positive
 * prefix is set on each call, so a plus sign appears only when asked for and only on values above
 * zero.
 */
package ca.lorsazo.customer.core_android.formatters.number

import ca.lorsazo.customer.locale.SupportedLocale

import java.text.DecimalFormat
import java.text.NumberFormat

class NumberFormatter : INumberFormatter {
    /**
     * Each read makes a new DecimalFormat, so the prefix set in one call does not carry over to
     * the next.
     */
    private val integerInstance: DecimalFormat
        get() = (NumberFormat.getIntegerInstance(SupportedLocale.getDefault().locale) as DecimalFormat)

    override fun formatInteger(value: Int, addPlusSign: Boolean): String = integerInstance.apply {
        // Zero and negatives get an empty prefix: with the flag set, 5 gives "+5" and 0 gives "0".
        positivePrefix = if (addPlusSign && value > 0) "+" else ""
    }.format(value)
}
