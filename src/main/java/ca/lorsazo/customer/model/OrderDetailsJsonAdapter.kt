/*
 * Lets Moshi read order details by first parsing JSON into OrderDetailsJson, then mapping it onto
 * OrderInformation with phoneNumber and streetAddress1 renamed to phone and address. There is no
 * @ToJson, so only reading is covered.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object OrderDetailsJsonAdapter {

  @JsonClass(generateAdapter = true)
  data class OrderDetailsJson(
    val customerId: String,
    val name: String,
    val phoneNumber: String,
    val email: String,
    val streetAddress1: String,
    val city: String,
    val province: String,
    val latitude: Double,
    val longitude: Double,
    val specialInstructions: String?,
    val accuracy: String
  )

  /**
   * A null specialInstructions becomes an empty string, and accuracy must match an Accuracy
   * constant name exactly, or enum valueOf throws IllegalArgumentException.
   */
  @FromJson
  fun fromJson(json: OrderDetailsJson): OrderInformation = OrderInformation(
    customerId = json.customerId,
    name = json.name,
    phone = json.phoneNumber,
    email = json.email,
    address = json.streetAddress1,
    city = json.city,
    province = json.province,
    instructions = json.specialInstructions ?: "",
    latitude = json.latitude,
    longitude = json.longitude,
    accuracy = Accuracy.valueOf(json.accuracy)
  )
}
