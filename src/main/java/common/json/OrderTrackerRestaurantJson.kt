/*
 * Holds restaurant data decoded by kotlinx.serialization and maps it onto the
 * OrderTrackerRestaurant model through toModel.
 */
package common.json

import com.soywiz.klock.DateTime
import common.model.Coordinates
import common.model.OrderTrackerRestaurant
import kotlinx.serialization.Serializable

@Serializable
data class OrderTrackerRestaurantJson(
  val timezone: String,
  val name: String,
  val shortName: String,
  val address: RestaurantAddressJson,
  val delco: Boolean,
  val isOpen: Boolean,
  val isOpenNow: Boolean,
  val latitude: Double,
  val longitude: Double,
  val priority: Boolean,
  val foodPrepMinutes: Int,
  val joinedSkip: Long,
  val images: ImagesJson,
) {

  /**
   * Drops timezone, keeps only the address field of the nested address, and joins latitude and
   * longitude into Coordinates. joinedSkip is read by DateTime.fromUnix as epoch milliseconds, and
   * images are converted by their own toModel.
   */
  fun toModel() =
    OrderTrackerRestaurant(
      name = name,
      shortName = shortName,
      address = address.address,
      isDelco = delco,
      isOpen = isOpen,
      isOpenNow = isOpenNow,
      coordinates = Coordinates(latitude, longitude),
      priority = priority,
      foodPrepMinutes = foodPrepMinutes,
      joiningDate = DateTime.fromUnix(joinedSkip),
      images = images.toModel()
    )
}
