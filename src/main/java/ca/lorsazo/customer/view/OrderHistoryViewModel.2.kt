package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.DisplayOrderHistoryItem.DisplayOrderEmptyHeader
import ca.lorsazo.customer.view.DisplayOrderHistoryItem.DisplayOrderHeader
import ca.lorsazo.customer.view.DisplayOrderHistoryItem.DisplayOrderItem

import com.lorretor.lorsazo_android.R

/**
 * Headers go before the first past order and, when the list starts with an active order, at the
 * front: [active, active, past] becomes [header, active, active, header, past].
 */
fun List<DisplayOrderHistoryItem>.addSectionHeaders(
    resources: Resources
): List<DisplayOrderHistoryItem> =
    toMutableList().apply {
        val firstPastOrder = indexOfFirst { it is DisplayOrderItem && !it.order.isActive() }
        // An empty list, or one with no past orders, gets no past header.
        if (firstPastOrder >= 0) {
            val pastOrdersTitle = resources.getString(R.string.oh_past_orders)
            val pastOrderHeader = DisplayOrderHeader(pastOrdersTitle)
            add(firstPastOrder, pastOrderHeader)
        }
        val firstActiveOrder = indexOfFirst { it is DisplayOrderItem && it.order.isActive() }
        if (firstActiveOrder == 0) {
            val activeOrdersTitle = resources.getString(R.string.oh_active_orders)
            val activeOrderHeader = DisplayOrderHeader(activeOrdersTitle)
            add(0, activeOrderHeader)
        }
        // Empty-state headers are only kept while there are no orders to show
        if (any { it is DisplayOrderItem }) {
            removeAll { it is DisplayOrderEmptyHeader }
        }
    }
