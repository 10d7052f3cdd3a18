/*
 * Parcelable value holding a single item name.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(val name: String) : Parcelable
