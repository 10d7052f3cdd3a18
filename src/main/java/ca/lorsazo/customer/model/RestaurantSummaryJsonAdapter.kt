/*
 * Turns the restaurant summary JSON that Moshi decodes into the app's RestaurantSummary model.
 * Moshi calls the @FromJson method as a custom adapter. It first decodes a RestaurantSummaryJson
 * through that class's own adapter, then hands the result to fromJson. There the nested location
 * object is split into its address and position, and optional values are filled in.
 */
package ca.lorsazo.customer.model

import arrow.core.None
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.orFalse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object RestaurantSummaryJsonAdapter {
    /**
     * Arguments are positional, so their order must match RestaurantSummary's constructor. Null
     * distance and restaurantGroupId become None, a null isNew becomes false, and the argument
     * after position is always None.
     */
    @FromJson
    fun fromJson(json: RestaurantSummaryJson): RestaurantSummary =
        RestaurantSummary(
            json.id,
            json.name,
            json.location.address,
            json.streetAddress,
            json.skipScore,
            json.logoUrl,
            json.isOpen.toOption().orFalse(),
            json.online.toOption().orFalse(),
            json.isDelco,
            json.distance.toOption(),
            json.fees,
            json.cuisines,
            json.estimatedTime,
            json.minEstimatedTime,
            json.maxEstimatedTime,
            json.defaultSort,
            json.images,
            json.restaurantGroupId.toOption(),
            json.location.position,
            None,
            json.isNew.toOption().getOrElse { false },
            json.hasRealImages
        )

    /**
     * Mirrors the incoming JSON object. A non-null property that is absent or null makes decoding
     * fail, while nullable properties may be missing.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantSummaryJson(
        val id: String,
        val name: String,
        val locationName: String,
        val logoUrl: String,
        val streetAddress: String,
        val isDelco: Boolean,
        val online: Boolean?,
        val isOpen: Boolean,
        val estimatedTime: Int,
        val minEstimatedTime: Int,
        val maxEstimatedTime: Int,
        val distance: Distance?,
        val skipScore: Int,
        val fees: List<DeliveryFee>,
        val cuisines: List<String>,
        val images: Images,
        val defaultSort: Float,
        val restaurantGroupId: String?,
        val clientStoreId: String?,
        val location: RestaurantLocationJson,
        val hasRealImages: Boolean,
        val isNew: Boolean?
    )

    /**
     * The nested "location" object, decoded by
     * RestaurantSummaryJsonAdapter_RestaurantLocationJsonJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantLocationJson(
        val address: String,
        val position: Location
    )
}
