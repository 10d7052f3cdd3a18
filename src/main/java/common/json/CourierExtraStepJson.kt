/*
 * Serializable pairing of coordinates with an enabled flag for CourierExtraStep.
 */
package common.json

import kotlinx.serialization.Serializable

@Serializable
data class CourierExtraStepJson(
  val coordinates: CoordinatesJson,
  val enabled: Boolean
)
