/*
 * Declares formatting of numbers and currency into one-decimal, whole-dollar or two-decimal
 * strings.
 */
package ca.lorsazo.customer.features.restaurants.data

interface PlatformFormatter {
    fun formatOneDecimal(amount: Double): String
    fun formatDollars(amount: Double): String
    fun formatDollarsAndCents(amount: Double): String
}
