/*
 * Converts cents to dollars as a Double and hands the number to the platform formatter.
 */
package common.services

import common.model.Distance
import kotlin.math.floor

class FormatterImpl(private val platformFormatter: PlatformFormatter) : Formatter {

    override fun formatCurrency(cents: Long): String {
        return platformFormatter.formatDollarsAndCents(cents / CENTS_IN_A_DOLLAR.toDouble())
    }

    /**
     * Shows whole-dollar amounts without cents. For example, 1200 becomes 12.0, which equals its
     * floor, so formatDollars is used. 1250 becomes 12.5, so formatDollarsAndCents is used.
     */
    override fun formatCurrencySmart(cents: Long): String {
        val amount = cents / CENTS_IN_A_DOLLAR.toDouble()
        return if (amount == floor(amount)) {
            platformFormatter.formatDollars(amount)
        } else {
            platformFormatter.formatDollarsAndCents(amount)
        }
    }

    /**
     * Joins the value, formatted to one decimal, with the lowercased unit name, separated by one
     * space.
     */
    override fun formatDistance(distance: Distance): String =
        "${platformFormatter.formatOneDecimal(distance.value)} ${distance.unit.name.lowercase()}"

    companion object {
        const val CENTS_IN_A_DOLLAR = 100
    }
}
