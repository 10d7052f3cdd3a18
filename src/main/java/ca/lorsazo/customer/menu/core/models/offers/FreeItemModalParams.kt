/*
 * Bundles item, restaurant, offer and cart ids, a required order total and an instructions flag
 * into a Parcelable value that can be passed between Android components.
 */
package ca.lorsazo.customer.menu.core.models.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeItemModalParams(
    val itemId: String,
    val restaurantId: String,
    val orderTotalRequired: Long,
    val offerId: String,
    val cartId: String,
    val showSpecialInstructions: Boolean,
) : Parcelable
