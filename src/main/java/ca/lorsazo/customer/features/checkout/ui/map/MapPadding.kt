/*
 * Integer paddings that MapStub bundles with coordinates for laying out the map.
 */
package ca.lorsazo.customer.features.checkout.ui.map

data class MapPadding(
	val left: Int,
	val top: Int,
	val right: Int,
	val bottom: Int,
	val bounds: Int,
	val widthPadding: Int,
	val heightPadding: Int
)
