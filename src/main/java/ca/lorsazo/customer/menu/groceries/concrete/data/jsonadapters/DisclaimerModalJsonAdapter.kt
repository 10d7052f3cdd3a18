/*
 * Maps DisclaimerModal to and from DisclaimerModalJson. On read, a missing text becomes an empty
 * string and a missing disclaimers list becomes an empty list, so the domain object never holds
 * null for either field. On write, both fields are copied back unchanged.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Disclaimer
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DisclaimerModal
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object DisclaimerModalJsonAdapter {

  @FromJson
  fun fromJson(json: DisclaimerModalJson): DisclaimerModal = DisclaimerModal(
    text = json.text.orEmpty(),
    disclaimers = json.disclaimers.orEmpty(),
  )

  @ToJson
  fun toJson(value: DisclaimerModal): DisclaimerModalJson = DisclaimerModalJson(
    text = value.text,
    disclaimers = value.disclaimers,
  )

  @JsonClass(generateAdapter = true)
  data class DisclaimerModalJson(
    @Json(name = "text") val text: String?,
    @Json(name = "disclaimers") val disclaimers: List<Disclaimer>?,
  )
}
