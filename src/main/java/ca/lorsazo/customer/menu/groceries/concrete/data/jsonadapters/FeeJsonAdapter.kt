/*
 * Bridges the domain Fee and FeeJson for Moshi, so reading goes from JSON to FeeJson and then to
 * Fee, and writing goes the reverse way.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Fee
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object FeeJsonAdapter {

    @ToJson
    fun toJson(value: Fee) = FeeJson(value.fee, value.minSpend, value.pass)

    @FromJson
    fun fromJson(json: FeeJson) = Fee(
        fee = json.fee ?: 0,
        minSpend = json.minSpend,
        pass = json.pass
    )

    @JsonClass(generateAdapter = true)
    data class FeeJson(
        @Json(name = "fee") val fee: Int?,
        @Json(name = "minSpend") val minSpend: Int?,
        @Json(name = "pass") val pass: String?
    )
}
