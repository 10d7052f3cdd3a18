/*
 * Formats integers in the default supported locale, adding a plus sign only when it is requested
 * and the value is positive, so 0 stays 0.
 */
package ca.lorsazo.customer.uikit.extensions

import ca.lorsazo.customer.locale.SupportedLocale
import java.text.DecimalFormat
import java.text.NumberFormat

fun Int.formatInteger(addPlusSign: Boolean = false) = getIntegerInstance().let {
    it.positivePrefix = if (addPlusSign && this > 0) "+" else ""
    it.format(this)
}

private fun getIntegerInstance() =
    NumberFormat.getIntegerInstance(SupportedLocale.default.locale) as DecimalFormat
