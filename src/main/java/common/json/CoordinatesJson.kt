/*
 * Maps Coordinates between the model and its serializable JSON form, copying latitude and
 * longitude unchanged.
 */
package common.json

import common.model.Coordinates
import kotlinx.serialization.Serializable

@Serializable
data class CoordinatesJson(
  val latitude: Double,
  val longitude: Double,
) {
  fun toModel(): Coordinates = Coordinates(latitude, longitude)

  companion object {
    // Internal, so only this module can build the JSON form from a model; toModel is its inverse.
    internal fun from(model: Coordinates): CoordinatesJson = CoordinatesJson(
      latitude = model.latitude,
      longitude = model.longitude,
    )
  }
}
