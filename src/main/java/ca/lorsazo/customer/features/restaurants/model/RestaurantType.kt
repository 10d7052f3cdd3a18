/*
 * Lists the restaurant categories that a summary's restaurantType can carry. Each @Json name
 * equals its constant name, and generateAdapter = false leaves conversion to Moshi's built-in enum
 * adapter, so JSON strings map to the constants verbatim.
 */
package ca.lorsazo.customer.features.restaurants.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RestaurantType {
    @Json(name = "UNKNOWN")
    UNKNOWN,

    @Json(name = "FULL_SERVICE")
    FULL_SERVICE,

    @Json(name = "QUICK_SERVICE")
    QUICK_SERVICE,

    @Json(name = "GROCERY")
    GROCERY,

    @Json(name = "ALCOHOL")
    ALCOHOL,

    @Json(name = "CONVENIENCE_STORE")
    CONVENIENCE_STORE,

    @Json(name = "SKIP_EXPRESS_LANE")
    SKIP_EXPRESS_LANE,

    @Json(name = "FLOWERS")
    FLOWERS,

    @Json(name = "PET_STORE")
    PET_STORE,

    @Json(name = "RETAIL")
    RETAIL,

    @Json(name = "PHARMACY")
    PHARMACY,

    @Json(name = "CANNABIS")
    CANNABIS,
}
