/*
 * Immutable holder for a partner's id, name, open state, estimated time range, score and delivery
 * fees.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.partner

import ca.lorsazo.customer.shim.restaurant.DeliveryFee

data class PartnerAnalyticsInfo(
    val id: String,
    val name: String,
    val isOpen: Boolean,
    val minEstimatedTime: Int,
    val maxEstimatedTime: Int,
    val score: Int,
    val fees: List<DeliveryFee>,
)
