/*
 * Parcelable arguments for opening the groceries menu: a required partner id plus optional
 * favourite and top-placement flags.
 */
package ca.lorsazo.customer.menu.groceries.concrete.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroceriesMenuParameters(
    val partnerId: String,
    val isFavourite: Boolean? = null,
    val isTopPlacement: Boolean = false,
) : Parcelable
