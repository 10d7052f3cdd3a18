/*
 * Holds the inputs of one restaurant search as a Parcelable value, so it can be passed through a
 * Bundle or Intent.
 */
package ca.lorsazo.customer.features.restaurants.model

import android.os.Parcelable
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import kotlinx.parcelize.Parcelize

/**
 * Only searchStr is required; the other fields default to null or UNKNOWN.
 */
@Parcelize
data class RestaurantSearchQuery(
    val searchStr: String,
    val categoryId: String? = null,
    val openRestaurantIdList: List<String>? = null,
    val restaurantType: RestaurantType = RestaurantType.UNKNOWN
) : Parcelable
