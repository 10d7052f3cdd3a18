/*
 * Parcelable choice within an option group, with a price change in cents, an availability flag and
 * a nullable description.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class MenuItemOptionChoice(
    val name: String,
    val description: String?,
    val centsPriceModifier: Int,
    val available: Boolean
) : Parcelable
