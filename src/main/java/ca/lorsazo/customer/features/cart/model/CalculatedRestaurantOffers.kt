/*
 * Parcelable cart model holding the restaurant offer entries given as free items.
 */
package ca.lorsazo.customer.features.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalculatedRestaurantOffers(
    val freeItems: List<CartRfoOffers>
) : Parcelable
