/*
 * Maps between the flat restaurant JSON shape and OrderRestaurant, renaming fields and turning the
 * timezone string into a ZoneId and back.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import java.time.ZoneId

object OrderRestaurantJsonAdapter {
  @JsonClass(generateAdapter = true)
  data class OrderRestaurantJson(
    val restaurantId: String,
    val restaurantName: String,
    val timezone: String,
    val country: String,
    val currency: String
  )

  /**
   * ZoneId.of throws for an unknown or malformed zone string, so a bad timezone fails the whole
   * read.
   */
  @FromJson
  fun fromJson(json: OrderRestaurantJson) = OrderRestaurant(
    id = json.restaurantId,
    name = json.restaurantName,
    timeZone = ZoneId.of(json.timezone),
    country = json.country,
    currency = json.currency
  )

  @ToJson
  fun toJson(value: OrderRestaurant) = OrderRestaurantJson(
    restaurantId = value.id,
    restaurantName = value.name,
    timezone = value.timeZone.id,
    country = value.country,
    currency = value.currency
  )
}
