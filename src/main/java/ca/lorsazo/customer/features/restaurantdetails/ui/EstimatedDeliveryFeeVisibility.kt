/*
 * Shows the estimated delivery fee only when its text has at least one part.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.core_android.extras.TextPart

internal object EstimatedDeliveryFeeVisibility : (List<TextPart>) -> Boolean {
    override fun invoke(texts: List<TextPart>): Boolean = texts.isNotEmpty()
}
