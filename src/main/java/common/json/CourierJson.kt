/*
 * Serializable courier record that nests job and coordinate JSON types.
 */
package common.json

import kotlinx.serialization.Serializable

@Serializable
data class CourierJson(
  val id: String,
  val name: String,
  val totalDeliveries: Int,
  val joinDate: Long,
  val location: CoordinatesJson? = null,
  val jobs: List<JobJson>,
  val deliveryZoneIds: List<String>
)
