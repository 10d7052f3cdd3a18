/*
 * Formats amounts as whole dollars, dollars and cents, or one decimal place.
 */
package common.services

/**
 * Platform specific number formatter
 */
interface PlatformFormatter {
    fun formatDollars(amount: Double): String
    fun formatDollarsAndCents(amount: Double): String
    fun formatOneDecimal(amount: Double): String
}
