/*
 * Converts between the nullable wire shape of a carousel item and the non-null
 * CategoriesCarouselItem using Moshi adapter methods. On reading, Moshi first parses the JSON into
 * the DTO with its generated adapter, then fromJson replaces each null or missing field with a
 * default. On writing, toJson copies every model field into a DTO, which the generated adapter
 * then serializes.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object CategoriesCarouselItemDtoJsonAdapter {

    @JsonClass(generateAdapter = true)
    internal data class CategoriesCarouselItemDtoJson(
        @Json(name = "imageUrl")  val imageUrl:  String?,
        @Json(name = "carouselId") val carouselId: String?,
        @Json(name = "pinnedPosition") val pinnedPosition: Int?,
        @Json(name = "name") val name: LocalizedName?,
        @Json(name = "openRestaurants") val openRestaurants: List<RestaurantSummary>?,
        @Json(name = "closedRestaurants") val closedRestaurants: List<RestaurantSummary>?,
        @Json(name = "navigateToCatalog") val navigateToCatalog: Boolean?,
        @Json(name = "renderAsTemplate") val renderAsTemplate: Boolean?
    )


    /**
     * The defaults mean a missing field never throws. For example, {"carouselId":"c1"} yields
     * imageUrl "", pinnedPosition Int.MAX_VALUE, name LocalizedName(), two empty restaurant lists
     * and both flags false.
     */
    @FromJson
    fun fromJson(json: CategoriesCarouselItemDtoJson): CategoriesCarouselItem {
        val imageUrl = json.imageUrl ?: ""
        val carouselId = json.carouselId ?: ""
        /**
         * A missing position becomes the largest Int, so it compares no lower than any position
         * the server sent.
         */
        val pinnedPosition = json.pinnedPosition ?: Int.MAX_VALUE
        val name = json.name ?: LocalizedName()
        val openRestaurants = json.openRestaurants ?: emptyList()
        val closedRestaurants = json.closedRestaurants ?: emptyList()
        val navigateToCatalog = json.navigateToCatalog ?: false
        val renderAsTemplate = json.renderAsTemplate ?: false
        return CategoriesCarouselItem(
            imageUrl = imageUrl,
            carouselId = carouselId,
            pinnedPosition = pinnedPosition,
            name = name,
            openRestaurants = openRestaurants,
            closedRestaurants = closedRestaurants,
            navigateToCatalog = navigateToCatalog,
            renderAsTemplate = renderAsTemplate
        )
    }


    /**
     * Every field is written from a non-null model value, so a round trip turns original nulls
     * into their defaults; for example, a missing pinnedPosition is written back as Int.MAX_VALUE
     * rather than omitted.
     */
    @ToJson
    fun toJson(value: CategoriesCarouselItem): CategoriesCarouselItemDtoJson =
        CategoriesCarouselItemDtoJson(
            imageUrl   = value.imageUrl,
            carouselId = value.carouselId,
            pinnedPosition = value.pinnedPosition,
            name = value.name,
            openRestaurants = value.openRestaurants,
            closedRestaurants = value.closedRestaurants,
            navigateToCatalog = value.navigateToCatalog,
            renderAsTemplate = value.renderAsTemplate
        )
}
