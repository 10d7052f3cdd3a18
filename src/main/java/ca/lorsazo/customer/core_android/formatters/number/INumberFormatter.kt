/*
 * Contract for turning an Int into display text, with an optional plus-sign flag.
 */
package ca.lorsazo.customer.core_android.formatters.number

interface INumberFormatter {
    fun formatInteger(value: Int, addPlusSign: Boolean = false): String
}
