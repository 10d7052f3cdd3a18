/*
 * Maps the wire form of a restaurant summary onto the app's RestaurantSummary for Moshi. Moshi's
 * generated adapters first read the JSON into RestaurantSummaryJson, reading its nested location
 * into RestaurantLocationJson, and then hand that object to fromJson. fromJson renames fields,
 * fills in defaults for absent optional ones and flattens the location. The adapter object holds
 * no state, so each call works only on the object it is given.
 */
package ca.lorsazo.customer.shim.restaurant

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.reactive.orFalse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Must be added to the Moshi builder so its annotated methods are found; Moshi then uses it
 * wherever a RestaurantSummary is read.
 */
object RestaurantSummaryJsonAdapter {

    /**
     * Besides the defaults noted inside, streetAddress becomes streetName, skipScore becomes
     * score, and an absent or null restaurantType becomes RestaurantType.UNKNOWN. Distance,
     * defaultSortV2, alcoholLicense and the other nullable strings pass through unchanged, so null
     * stays null. For example, a restaurant sent without restaurantType and with alcoholLicense
     * null comes out with UNKNOWN and a null alcoholLicense.
     */
    @FromJson
    fun fromJson(json: RestaurantSummaryJson): RestaurantSummary =
        json.run {
            // A missing acceptsPickup means true, while a missing online, isNew or isRetailMenu
            // means false. A null images becomes an all-null Images, null cuisines becomes an
            // empty list, and only the position of location is kept; clientStoreId is not kept.
            RestaurantSummary(
                id = id,
                name = name,
                locationName = locationName,
                streetName = streetAddress,
                score = skipScore,
                logoUrl = logoUrl,
                isOpen = isOpen.toOption().orFalse(),
                isOnline = online.toOption().orFalse(),
                isDelco = isDelco,
                distance = distance,
                fees = fees,
                cuisines = cuisines.orEmpty(),
                estimatedTime = estimatedTime,
                minEstimatedTime = minEstimatedTime,
                maxEstimatedTime = maxEstimatedTime,
                defaultSort = defaultSort,
                defaultSortV2 = defaultSortV2,
                images = images ?: Images(null, null, null),
                restaurantGroupId = restaurantGroupId,
                location = location.position,
                hasRealImages = hasRealImages,
                isNew = when (val newOption = isNew.toOption()) {
                    is None -> false
                    is Some -> newOption.t
                },
                alcoholLicense = alcoholLicense,
                restaurantType = restaurantType ?: RestaurantType.UNKNOWN,
                acceptsPickup = when (val pickupOption = acceptsPickup.toOption()) {
                    is None -> true
                    is Some -> pickupOption.t
                },
                menuItemSpecialInstructions = menuItemSpecialInstructions,
                isFavourite = isFavourite,
                isRetailMenu = isRetailMenu ?: false,
                deliveryPackage = deliveryPackage,
                primaryCuisine = primaryCuisine,
                secondaryCuisine = secondaryCuisine
            )
        }

    /**
     * Properties declared non-null, such as id, isOpen, fees and location, must be present and
     * non-null in the JSON, or the generated adapter fails the whole read. Of all the properties,
     * only restaurantType has a default value, so it may be left out.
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
        val restaurantType: RestaurantType? = null,
        val isRetailMenu: Boolean?,
        val deliveryPackage: String?,
        val primaryCuisine: String?,
        val secondaryCuisine: String?
    )

    /**
     * Both fields are required when parsing, though fromJson keeps only position and drops
     * address.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantLocationJson(
        val address: String,
        val position: Location
    )

    @ToJson
    fun toJson(value: RestaurantSummary): RestaurantSummaryJson =
        TODO()
}
