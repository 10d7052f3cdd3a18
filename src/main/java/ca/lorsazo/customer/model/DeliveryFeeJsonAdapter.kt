/*
 * Lets Moshi read DeliveryFee by first parsing the JSON into DeliveryFeeJson, then passing its two
 * cent amounts positionally to DeliveryFee.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object DeliveryFeeJsonAdapter {

  @JsonClass(generateAdapter = true)
  data class DeliveryFeeJson(
    val orderMinimumCents: Long,
    val feeCents: Long,
  )

  @FromJson
  fun fromJson(json: DeliveryFeeJson): DeliveryFee =
    DeliveryFee(json.orderMinimumCents, json.feeCents)
}
