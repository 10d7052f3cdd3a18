package ca.lorsazo.customer.ui.components

/**
 * Background values with separate left and right corner radii.
 */
data class RfoRectangle(
    val fillColor: Int,
    val strokeWidth: Int,
    val strokeColor: Int,
    val rightCornerRadius: Int,
    val leftCornerRadius: Int,
)
