/*
 * Fill color and diameter for a circular drawable.
 */
package ca.lorsazo.customer.uikit.components

data class Circle(val fillColor: Int, val size: Int)
