/*
 * Pairs a cart with its restaurant and menu, read and written as JSON by Moshi's generated
 * adapter.
 */
package ca.lorsazo.customer.model.`in`

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.RestaurantWithMenu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantAndCart(
    val cart: Cart,
    val restaurant: RestaurantWithMenu
)
