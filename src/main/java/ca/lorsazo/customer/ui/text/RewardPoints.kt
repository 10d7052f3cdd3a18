/*
 * Formats a reward point count with the default supported locale's number grouping.
 */
package ca.lorsazo.customer.ui.text

import ca.lorsazo.customer.locale.SupportedLocale
import java.text.NumberFormat

fun formatRewardsPoints(points: Int): String = NumberFormat.getNumberInstance(SupportedLocale.default.locale).format(points)
