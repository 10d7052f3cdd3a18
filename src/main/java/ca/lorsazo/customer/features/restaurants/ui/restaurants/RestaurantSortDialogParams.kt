/*
 * Parcelable sort dialog arguments: the screen it was opened from (OTHER by default) and a cuisine
 * search string.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantSortDialogParams(val sortDialogFrom: SortDialogFrom = SortDialogFrom.OTHER, val cuisineSearch: String = "") : Parcelable
