/*
 * Models the customer's marker as either a bare position or a position that also carries progress
 * text.
 */
package common.feature.orderTracker.model

import common.model.Coordinates

sealed class CustomerMarker(open val coordinates: Coordinates) {

  data class Normal(
    override val coordinates: Coordinates
  ) : CustomerMarker(coordinates)

  data class Progress(
    override val coordinates: Coordinates,
    val progress: String
  ) : CustomerMarker(coordinates)
}
