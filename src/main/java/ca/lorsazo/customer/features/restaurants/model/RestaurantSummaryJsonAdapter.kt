/*
 * Converts a restaurant summary received as JSON into the domain RestaurantSummary for Moshi.
 * Moshi's generated adapter first parses the raw payload into RestaurantSummaryJson. The @FromJson
 * method then maps that payload into the domain model, filling defaults for absent optional fields
 * and wrapping nullable ones in Arrow Option values.
 */
package ca.lorsazo.customer.features.restaurants.model

import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.core_rx.orFalse
import ca.lorsazo.customer.features.address.model.Distance
import ca.lorsazo.customer.features.address.model.Location
import ca.lorsazo.customer.features.checkout.model.DeliveryFee
import ca.lorsazo.customer.features.restaurantdetails.model.Images
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object RestaurantSummaryJsonAdapter {

    @Suppress("UNUSED_PARAMETER")
    @ToJson
    fun toJson(value: RestaurantSummary): RestaurantSummaryJson {
        TODO()
    }

    /**
     * Arrow's toOption turns each nullable field into None or Some, so those nullable fields reach
     * RestaurantSummary as Option values rather than null. Absent fields get differing defaults:
     * cuisines become an empty list, isNew false and restaurantType UNKNOWN, while acceptsPickup
     * becomes true.
     */
    @FromJson
    fun fromJson(json: RestaurantSummaryJson): RestaurantSummary = with(json) {
        // The summary's locationName is read from the nested location.address, not from the
        // top-level locationName field, and location.position supplies the coordinates.
        RestaurantSummary(
            id = id,
            name = name,
            locationName = location.address,
            streetName = streetAddress,
            score = skipScore,
            logoUrl = logoUrl,
            isOpen = isOpen.toOption().orFalse(),
            isOnline = online.toOption().orFalse(),
            isDelco = isDelco,
            distance = distance.toOption(),
            fees = fees,
            cuisines = cuisines ?: listOf(),
            estimatedTime = estimatedTime,
            minEstimatedTime = minEstimatedTime,
            maxEstimatedTime = maxEstimatedTime,
            defaultSort = defaultSort,
            defaultSortV2 = defaultSortV2,
            images = images ?: Images(None, None, None),
            restaurantGroupId = restaurantGroupId.toOption(),
            location = location.position,
            isNew = isNew ?: false,
            alcoholLicense = alcoholLicense.toOption(),
            restaurantType = restaurantType ?: RestaurantType.UNKNOWN,
            hasRealImages = hasRealImages,
            acceptsPickup = acceptsPickup ?: true,
            menuItemSpecialInstructions = menuItemSpecialInstructions.toOption(),
            isFavourite = isFavourite.toOption()
        )
    }

    /**
     * Nested location object whose address becomes the displayed location name and whose position
     * becomes the restaurant's coordinates.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantLocationJson(val address: String, val position: Location)

    /**
     * In the generated adapter, a missing or null value for any non-nullable property fails
     * parsing, while nullable properties may be absent. restaurantType also has a default, so a
     * missing key yields null.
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
        val cuisines: List<String>?,
        val images: Images?,
        val defaultSort: Float,
        val defaultSortV2: Float?,
        val restaurantGroupId: String?,
        val clientStoreId: String?,
        val location: RestaurantLocationJson,
        val hasRealImages: Boolean,
        val alcoholLicense: String?,
        val isNew: Boolean?,
        val acceptsPickup: Boolean?,
        val menuItemSpecialInstructions: Boolean?,
        val isFavourite: Boolean?,
        val restaurantType: RestaurantType? = null
    )
}
