/*
 * Formats a point count with the default locale's grouping; for example, 12500 becomes "12,500" in
 * English.
 */
package ca.lorsazo.customer.uikit.text

import ca.lorsazo.customer.locale.SupportedLocale
import java.text.NumberFormat

fun formatRewardsPoints(points: Int): String {
    val decimalFormat = NumberFormat.getNumberInstance(SupportedLocale.default.locale)
    return decimalFormat.format(points)
}
