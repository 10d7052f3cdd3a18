/*
 * Holds one tax entry: a type label with its total as a Long.
 */
package common.model

data class Taxes(
    val type: String,
    val total: Long
)
