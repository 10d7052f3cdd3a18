/*
 * Turns distances and cent amounts into display text and leaves locale-aware number formatting to
 * the injected PlatformFormatter. Cents are divided by 100, and the dollar amount is shown without
 * decimals when it is whole and with two decimals otherwise. formatCurrency and
 * formatCurrencySmart follow the same path and give the same output.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.Distance

import kotlin.math.floor

class FormatterImpl(
    private val platformFormatter: PlatformFormatter
) : Formatter {

    /**
     * Joins the one-decimal value with the unit's lowercased name, so 1.5 with a unit named KM
     * becomes something like 1.5 km in the default locale.
     */
    override fun formatDistance(distance: Distance): String {
        val value = platformFormatter.formatOneDecimal(distance.value)
        val unitLabel = distance.unit.name.lowercase()
        return "$value $unitLabel"
    }

    override fun formatCurrency(cents: Long): String {
        // 1500 cents gives 15.0, which is whole, so the dollars-only format is used; 1599 gives
        // 15.99 and takes the two-decimal branch.
        return cents.toDouble().div(CENTS_IN_A_DOLLAR).let {
            if (it.isWholeNumber()) {
                platformFormatter.formatDollars(it)
            } else {
                platformFormatter.formatDollarsAndCents(it)
            }
        }
    }

    override fun formatCurrencySmart(cents: Long): String {
        val amount = cents.toDouble().div(CENTS_IN_A_DOLLAR)
        return if (amount.isWholeNumber()) {
            platformFormatter.formatDollars(amount)
        } else {
            platformFormatter.formatDollarsAndCents(amount)
        }
    }

    /**
     * Compares the value with its floor, so negative whole amounts such as -15.0 also count as
     * whole.
     */
    private fun Double.isWholeNumber(): Boolean = this == floor(this)

    companion object {
        const val CENTS_IN_A_DOLLAR = 100
    }
}
