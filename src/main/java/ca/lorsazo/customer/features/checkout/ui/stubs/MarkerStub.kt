/*
 * Describes one marker by its MarkerType, its Coordinates and an integer size.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

import ca.lorsazo.customer.features.checkout.ui.map.MarkerType
import ca.lorsazo.customer.location.Coordinates

data class MarkerStub(
        val type: MarkerType,
        val coordinates: Coordinates,
        val size: Int
)
