/*
 * Moshi adapter object that converts between the domain AdditionalInformationText and a JSON
 * object holding one text field, passing through the nested AdditionalInformationTextJson class.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.AdditionalInformationText

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AdditionalInformationTextAdapter {
    @JsonClass(generateAdapter = true)
    data class AdditionalInformationTextJson(@Json(name = "text") val text: String)

    /**
     * Copies text unchanged; a missing or null text is rejected while the JSON class is being
     * read, before this method runs.
     */
    @FromJson
    fun fromJson(json: AdditionalInformationTextJson): AdditionalInformationText =
        AdditionalInformationText(text = json.text)

    @ToJson
    fun toJson(value: AdditionalInformationText): AdditionalInformationTextJson =
        AdditionalInformationTextJson(text = value.text)
}
