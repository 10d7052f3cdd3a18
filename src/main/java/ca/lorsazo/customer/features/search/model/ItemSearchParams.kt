/*
 * Carries coordinates, optional requested time, search text and order type for one item search.
 */
package ca.lorsazo.customer.features.search.model

import arrow.core.Option
import ca.lorsazo.customer.shim.order.OrderType

data class ItemSearchParams(
    val latitude: Double,
    val longitude: Double,
    val requestedTime: Option<Long>,
    val searchInput: String,
    val orderType: OrderType
)
