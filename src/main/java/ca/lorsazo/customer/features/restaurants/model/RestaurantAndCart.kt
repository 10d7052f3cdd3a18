/*
 * Pairs a cart with a restaurant and its menu, and parses them together with a generated Moshi
 * adapter.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.cart.model.Cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantAndCart(val cart: Cart, val restaurant: RestaurantWithMenu)
