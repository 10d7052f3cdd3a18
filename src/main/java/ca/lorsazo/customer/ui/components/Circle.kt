/*
 * Holds the fill color and side length for an oval drawable.
 */
package ca.lorsazo.customer.ui.components

data class Circle(val fillColor: Int, val size: Int)
