package ca.lorsazo.customer.ui.components

/**
 * Background values with a single corner radius, plus fill and stroke.
 */
data class RoundRectangle(
    val fillColor: Int,
    val strokeWidth: Int,
    val strokeColor: Int,
    val cornerRadius: Int
)
