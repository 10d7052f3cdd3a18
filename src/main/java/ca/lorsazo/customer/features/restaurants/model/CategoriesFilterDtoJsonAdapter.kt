/*
 * Maps category filters to and from their JSON form for Moshi, putting defaults in place of
 * missing fields on read. The restaurant type is stored as its enum name in enValue, so a filter
 * written by toJson reads back with the same restaurant type.
 */
package ca.lorsazo.customer.features.restaurants.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CategoriesFilterDtoJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class CategoriesFilterDtoJson(@Json(name = "type") val type: CategoriesFilterType?,
                                  @Json(name = "value") val value: String?,
                                  @Json(name = "enValue") val enValue: String?)

    @FromJson
    fun fromJson(json: CategoriesFilterDtoJson): CategoriesFilter {
        return CategoriesFilter(json.type ?: CategoriesFilterType.UNKNOWN,
            json.value ?: "",
            try {
                // A null or unrecognised enValue throws here and falls back to UNKNOWN; for
                // example, null becomes valueOf(""), which throws.
                RestaurantType.valueOf(json.enValue ?: "")
            } catch (e: IllegalArgumentException) {
                RestaurantType.UNKNOWN
            })
    }

    @ToJson
    fun toJson(value: CategoriesFilter): CategoriesFilterDtoJson = CategoriesFilterDtoJson(
        value.type,
        value.value,
        value.restaurantType.name
    )
}
