/*
 * Parcelable wrapper around a list of Item, empty by default.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopularItems(
    val items: List<Item> = emptyList()
) : Parcelable
