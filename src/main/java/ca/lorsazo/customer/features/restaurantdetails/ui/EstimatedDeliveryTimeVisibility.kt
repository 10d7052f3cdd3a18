/*
 * Shows the estimated delivery time only when its rich-text list is non-empty.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import common.model.RichText

internal object EstimatedDeliveryTimeVisibility : (List<RichText>) -> Boolean {
    override fun invoke(text: List<RichText>) = text.isNotEmpty()
}
