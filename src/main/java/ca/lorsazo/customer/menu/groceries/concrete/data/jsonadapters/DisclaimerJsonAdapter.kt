/*
 * Maps the domain Disclaimer to and from DisclaimerJson, whose fields may be null. On read, a
 * missing or null title or text becomes an empty string. On write, both values are copied across
 * unchanged.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Disclaimer
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object DisclaimerJsonAdapter {

  @FromJson
  fun fromJson(json: DisclaimerJson): Disclaimer = Disclaimer(
    title = json.title.orEmpty(),
    text = json.text.orEmpty(),
  )

  @ToJson
  fun toJson(value: Disclaimer): DisclaimerJson = DisclaimerJson(
    title = value.title,
    text = value.text,
  )

  @JsonClass(generateAdapter = true)
  data class DisclaimerJson(
    @Json(name = "title") val title: String?,
    @Json(name = "text") val text: String?,
  )
}
