/*
 * Holds the display strings and color resource ids for one missing-items order, together with the
 * MissingItemsOrder it describes.
 */
package ca.lorsazo.customer.ui.adapters

import androidx.annotation.ColorRes

import ca.lorsazo.customer.model.MissingItemsOrder

data class MissingItemsOrderViewStub(
    val restaurantName: String,
    val orderNumber: String,
    val orderTotal: String,
    val completionTime: String,
    @ColorRes val regularColor: Int,
    @ColorRes val secondaryColor: Int,
    val reference: MissingItemsOrder,
)
