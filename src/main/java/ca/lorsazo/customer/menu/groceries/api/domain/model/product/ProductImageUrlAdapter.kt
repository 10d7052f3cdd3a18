/*
 * Converts between ProductImageUrl and a JSON-facing form whose three URLs are nullable, through
 * Moshi's annotated toJson and fromJson methods. On read, a missing or null URL becomes an empty
 * string, so writing that result back out gives empty strings where the input had nothing.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ProductImageUrlAdapter {

    @ToJson
    fun toJson(value: ProductImageUrl): ProductImageUrlJson? {
        return ProductImageUrlJson(value.small,value.medium, value.large)
    }

    @FromJson
    fun fromJson(json: ProductImageUrlJson): ProductImageUrl {
        return ProductImageUrl(
            small = json.small ?: "",
            medium = json.medium ?: "",
            large = json.large ?: "",
        )
    }

    @JsonClass(generateAdapter = true)
    data class ProductImageUrlJson constructor(
        @Json(name = "small")
        val small: String?,
        @Json(name = "medium")
        val medium: String?,
        @Json(name = "large")
        val large: String?,
    )

}
