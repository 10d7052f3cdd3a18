/*
 * Holds one order line item as a Parcelable value, with @Parcelize supplying the parcel writing
 * and reading from the constructor properties.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcelable
import common.model.PriceCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class MissingItemsOrderItem(
    val id: String,
    val quantity: Int,
    val name: String,
    val instructions: String?,
    val options: List<MissingItemsOrderItemOption>,
    val notes: String?,
    val requestId: String,
    val priceCategory: PriceCategory
) : Parcelable
