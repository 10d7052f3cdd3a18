/*
 * Pairs a marker type with coordinates and an integer size.
 */
package ca.lorsazo.customer.fragments.checkout

import ca.lorsazo.customer.model.Coordinates

data class MarkerStub(
    val type: MarkerType,
    val coordinates: Coordinates,
    val size: Int
)
