/*
 * Lets Moshi read DeliveryOptionsHeader: the JSON keys insideInput and belowInput become its hint
 * and description, and title and subtitle pass through unchanged.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object DeliveryOptionsHeaderAdapter {

  @JsonClass(generateAdapter = true)
  data class DeliveryOptionsHeaderJson(
    val title: String,
    val subtitle: String,
    val insideInput: String,
    val belowInput: String,
  )

  @FromJson
  fun fromJson(json: DeliveryOptionsHeaderJson): DeliveryOptionsHeader {
    return DeliveryOptionsHeader(json.title, json.subtitle, json.insideInput, json.belowInput)
  }
}
