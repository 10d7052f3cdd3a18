/*
 * Converts between the domain MenuDisclaimer and MenuDisclaimerJson for Moshi, so nulls in the
 * payload never reach the domain title or text.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuDisclaimer
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object MenuDisclaimerJsonAdapter {

    @ToJson
    fun toJson(value: MenuDisclaimer) =
        MenuDisclaimerJson(title = value.title, text = value.text)

    @FromJson
    fun fromJson(json: MenuDisclaimerJson) = MenuDisclaimer(
        title = json.title ?: "",
        text = json.text ?: ""
    )

    @JsonClass(generateAdapter = true)
    data class MenuDisclaimerJson(
        @Json(name = "title") val title: String?,
        @Json(name = "text") val text: String?
    )

}
