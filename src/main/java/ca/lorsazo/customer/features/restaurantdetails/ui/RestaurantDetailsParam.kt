/*
 * Bundles a restaurant summary with an optional search query, a top-placement flag and optional
 * menu item params into one Parcelable screen argument.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.os.Parcelable

import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantDetailsParam(
    val restaurant: RestaurantSummary,
    val query: String? = null,
    val isTopPlacement: Boolean = false,
    val menuItemParams: MenuItemParams? = null
) : Parcelable
