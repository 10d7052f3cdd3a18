/*
 * Maps between the wire DTO, whose carousels list may be null, and CategoriesCarousel. fromJson
 * replaces a null or missing list with an empty one, and toJson wraps the list back into the DTO.
 */
package ca.lorsazo.customer.features.restaurants.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CategoriesCarouselDtoJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class CategoriesCarouselDtoJson(
        @Json(name = "carousels") val carousels: List<CategoriesCarouselItem>?
    )
    @FromJson
    fun fromJson(json: CategoriesCarouselDtoJson) = CategoriesCarousel(json.carousels ?: emptyList())

    @ToJson
    fun toJson(value: CategoriesCarousel) = CategoriesCarouselDtoJson(value.carousels)
}
