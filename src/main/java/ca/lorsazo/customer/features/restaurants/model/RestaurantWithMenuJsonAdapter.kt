/*
 * Turns a restaurant-with-menu JSON payload into the RestaurantWithMenu domain model for Moshi.
 * Moshi's generated adapter first reads the payload into the flat RestaurantWithMenuJson holder,
 * whose nullable properties let fields be absent or null. Moshi then calls the @FromJson method,
 * which fills in defaults and renames fields while building the domain object. The object keeps no
 * state, so a single instance can be added to a Moshi builder and shared by every parse.
 */
package ca.lorsazo.customer.features.restaurants.model

import arrow.core.toOption
import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.menu.core.models.Hours
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.Images
import ca.lorsazo.customer.shim.restaurant.Location
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Adapter to map a JSON containing a restaurant with a menu to [RestaurantWithMenu]
 */
object RestaurantWithMenuJsonAdapter {
    /**
     * Wire shape read by the Moshi-generated adapter. Each non-null property without a default is
     * required. If such a key is absent or null, for example skipScore, menu or timezone, the
     * generated adapter throws JsonDataException and the whole restaurant fails to parse. Nullable
     * properties may be missing and arrive as null, and fromJson then resolves them. Renaming a
     * property here, or making it non-null, changes which payloads are accepted.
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
        val cuisines: List<String>?,
        val images: Images?,
        val defaultSort: Float,
        val defaultSortV2: Float?,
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
        val isNew: Boolean?,
        val alcoholLicense: String?,
        val acceptsAlcoholStackedOrder: Boolean?,
        val restaurantType: RestaurantType?,
        val restaurantCustomTaxes: List<RestaurantCustomTax>?,
        val activeRestaurantOffers: RestaurantFundedOffers?,
        val isFavourite: Boolean?,
        val isRetailMenu: Boolean?,
        val deliveryPackage: String?,
        val primaryCuisine: String?,
        val secondaryCuisine: String?
    )

    /**
     * Any rejection of missing required keys happens earlier, while the holder is read; by this
     * point every required value is present. Nullable values that get no default are passed
     * through unchanged. So distance, opensAt, defaultSortV2, restaurantGroupId, alcoholLicense,
     * hazardMessage, activeRestaurantOffers, deliveryPackage and both cuisine strings can still be
     * null in the result. For example, a payload with no isOpen key and opensAt 1700 ends with
     * isOpen false and opensAt 1700.
     */
    @FromJson
    fun fromJson(json: RestaurantWithMenuJson): RestaurantWithMenu {
        // Absent or null flags become false, missing cuisines and custom taxes become empty lists,
        // missing images become an Images with every field null, and a missing restaurantType
        // becomes UNKNOWN. isFavourite is the only Boolean passed through as nullable, and
        // promotionId is always null because this payload has no such field. skipScore feeds score
        // and streetAddress feeds streetName.
        return RestaurantWithMenu(
            id = json.id,
            name = json.name,
            score = json.skipScore,
            locationName = json.locationName,
            streetName = json.streetAddress,
            isDelco = json.isDelco.toOption().orFalse(),
            isOnline = json.online.toOption().orFalse(),
            hasMenuPhoto = json.hasMenuPhoto.toOption().orFalse(),
            isOpen = json.isOpen.toOption().orFalse(),
            distance = json.distance,
            fees = json.fees,
            logoUrl = json.logoUrl,
            cuisines = json.cuisines.orEmpty(),
            estimatedTime = json.estimatedTime,
            restaurantGroupId = json.restaurantGroupId,
            images = json.images ?: Images(null, null, null),
            defaultSort = json.defaultSort,
            defaultSortV2 = json.defaultSortV2,
            minEstimatedTime = json.minEstimatedTime,
            maxEstimatedTime = json.maxEstimatedTime,
            location = json.location,
            promotionId = null,
            isNew = json.isNew.toOption().orFalse(),
            alcoholLicense = json.alcoholLicense,
            restaurantType = json.restaurantType ?: RestaurantType.UNKNOWN,
            opensAt = json.opensAt,
            timezone = json.timezone,
            menu = json.menu,
            hoursAvailable = json.hoursAvailable,
            invalidOrderTime = json.invalidOrderTime.toOption().orFalse(),
            acceptsPickup = json.acceptsPickup.toOption().orFalse(),
            hazardMessage = json.hazardMessage,
            acceptedPaymentTypes = json.acceptedPaymentTypes,
            menuItemSpecialInstructions = json.menuItemSpecialInstructions.toOption().orFalse(),
            acceptsAlcoholStackedOrder = json.acceptsAlcoholStackedOrder ?: false,
            restaurantCustomTaxes = json.restaurantCustomTaxes.orEmpty(),
            activeRestaurantOffers = json.activeRestaurantOffers,
            isFavourite = json.isFavourite,
            isRetailMenu = json.isRetailMenu ?: false,
            deliveryPackage = json.deliveryPackage,
            primaryCuisine = json.primaryCuisine,
            secondaryCuisine = json.secondaryCuisine
        )
    }

    @ToJson
    fun toJson(value: RestaurantWithMenu): RestaurantWithMenuJson =
        throw NotImplementedError()
}
