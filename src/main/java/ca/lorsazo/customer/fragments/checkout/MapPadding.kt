/*
 * Immutable group of seven integer values, compared field by field.
 */
package ca.lorsazo.customer.fragments.checkout

data class MapPadding(val left: Int, val top: Int, val right: Int, val bottom: Int, val bounds: Int, val widthPadding: Int, val heightPadding: Int)
