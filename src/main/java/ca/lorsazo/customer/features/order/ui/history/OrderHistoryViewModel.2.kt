package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.core_android.utils.Resources

import com.lorretor.lorsazo_android.R

fun List<DisplayOrderHistoryItem>.addSectionHeaders(
    resources: Resources
): List<DisplayOrderHistoryItem> {
    val list = this.toMutableList()

    val idxPast =
        list.indexOfFirst { it is DisplayOrderHistoryItem.DisplayOrderItem && !it.order.isActive }
    if (idxPast >= 0) {
        list.add(
            idxPast,
            DisplayOrderHistoryItem.DisplayOrderHeader(
                resources.getString(R.string.oh_past_orders)
            )
        )
    }

    val idxActive =
        list.indexOfFirst { it is DisplayOrderHistoryItem.DisplayOrderItem && it.order.isActive }
    // The active header is added only when an active order comes first, so active orders must
    // precede past ones to get a header.
    if (idxActive == 0) {
        list.add(
            0,
            DisplayOrderHistoryItem.DisplayOrderHeader(
                resources.getString(R.string.oh_active_orders)
            )
        )
    }

    val hasOrderItem = list.isNotEmpty() && list.any { it is DisplayOrderHistoryItem.DisplayOrderItem }
    if (hasOrderItem) {
        // Empty-state headers are dropped once any order row exists.
        list.removeAll { it is DisplayOrderHistoryItem.DisplayOrderEmptyHeader }
    }

    // Inserted last so EmptySpace is always the first item, even for an empty list.
    list.add(0, DisplayOrderHistoryItem.EmptySpace)

    return list
}
