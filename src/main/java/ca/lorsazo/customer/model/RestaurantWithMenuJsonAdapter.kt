/*
 * Turns the restaurant-with-menu JSON payload into the app's RestaurantWithMenu model. Moshi reads
 * the payload into the generated RestaurantWithMenuJson class, and the @FromJson method then maps
 * that record onto the domain model. Along the way it renames several fields, passes nullable
 * flags through orFalse, and wraps other nullable values in Option.
 */
package ca.lorsazo.customer.model

import arrow.core.None
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.orFalse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object RestaurantWithMenuJsonAdapter {

    /**
     * Mirrors the payload field for field. Non-null properties are required, so the generated
     * adapter fails to parse a payload in which any of them is missing or null. Nullable
     * properties may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantWithMenuJson(
        val id: String,
        val name: String,
        val skipScore: Int,
        val streetAddress: String,
        val locationName: String,
        val logoUrl: String,
        val isDelco: Boolean?,
        val online: Boolean?,
        val isOpen: Boolean?,
        val hasMenuPhoto: Boolean?,
        val opensAt: Long?,
        val estimatedTime: Int,
        val minEstimatedTime: Int,
        val maxEstimatedTime: Int,
        val distance: Distance?,
        val fees: List<DeliveryFee>,
        val cuisines: List<String>,
        val images: Images,
        val defaultSort: Float,
        val restaurantGroupId: String?,
        val timezone: String,
        val menu: Menu,
        val hoursAvailable: List<Hours>,
        val location: Location,
        val invalidOrderTime: Boolean?,
        val acceptsPickup: Boolean?,
        val hazardMessage: String?,
        val acceptedPaymentTypes: AcceptedPaymentTypes,
        val menuItemSpecialInstructions: Boolean?,
        val isNew: Boolean?
    )

    /**
     * Moshi first parses RestaurantWithMenuJson with its generated adapter and then passes it
     * here. Whoever asks Moshi for a RestaurantWithMenu receives the result.
     */
    @FromJson
    fun fromJson(json: RestaurantWithMenuJson): RestaurantWithMenu = with(json) {
        /**
         * Renames skipScore to score, streetAddress to streetName and online to isOnline.
         * promotionId is always None because RestaurantWithMenuJson has no such field.
         */
        RestaurantWithMenu(
            id = id,
            name = name,
            score = skipScore,
            streetName = streetAddress,
            locationName = locationName,
            logoUrl = logoUrl,
            isDelco = isDelco.toOption().orFalse(),
            isOnline = online.toOption().orFalse(),
            isOpen = isOpen.toOption().orFalse(),
            hasMenuPhoto = hasMenuPhoto.toOption().orFalse(),
            opensAt = opensAt.toOption(),
            estimatedTime = estimatedTime,
            minEstimatedTime = minEstimatedTime,
            maxEstimatedTime = maxEstimatedTime,
            distance = distance.toOption(),
            fees = fees,
            cuisines = cuisines,
            images = images,
            defaultSort = defaultSort,
            restaurantGroupId = restaurantGroupId.toOption(),
            timezone = timezone,
            menu = menu,
            hoursAvailable = hoursAvailable,
            location = location,
            invalidOrderTime = invalidOrderTime.toOption().orFalse(),
            acceptsPickup = acceptsPickup.toOption().orFalse(),
            hazardMessage = hazardMessage.toOption(),
            acceptedPaymentTypes = acceptedPaymentTypes,
            menuItemSpecialInstructions = menuItemSpecialInstructions.toOption().orFalse(),
            promotionId = None,
            isNew = isNew.toOption().orFalse()
        )
    }

}
