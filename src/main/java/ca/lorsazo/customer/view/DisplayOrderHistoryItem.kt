/*
 * Models each row of an order history list as a sealed subtype that carries a fixed ViewType tag
 * to switch on. Order rows get ACTIVE or PAST from their order, while headers, spacer headers and
 * the load-more row always have constant tags.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import ca.lorsazo.customer.model.OrderSummary

sealed class DisplayOrderHistoryItem(val type: ViewType) {
    enum class ViewType {
        EMPTY_HEADER, HEADER, ACTIVE, PAST, LOAD_MORE
    }

    /**
     * The tag is set at construction from order.isActive: true gives ACTIVE and false gives PAST,
     * and a copy with a different order works it out again.
     */
    data class DisplayOrderItem(
        val order: OrderSummary,
        val restaurantName: String,
        val restaurantLogoUrl: String,
        val orderNumber: String,
        val price: String,
        val date: String,
        val isTracking: Boolean,
        val restaurantReview: Option<String>,
        val isCancelledOrRejected: Boolean
    ) : DisplayOrderHistoryItem(if (order.isActive) ViewType.ACTIVE else ViewType.PAST) {
        companion object {
            const val REVIEW_POSITIVE = "POSITIVE"
            const val REVIEW_NEGATIVE = "NEGATIVE"
            const val REVIEW_OVERRULED = "OVERRULED"
        }
    }
    data class DisplayOrderHeader(val name: String) : DisplayOrderHistoryItem(ViewType.HEADER)
    data class DisplayOrderEmptyHeader(var height: Int) : DisplayOrderHistoryItem(ViewType.EMPTY_HEADER)
    object DisplayOrderLoadMore : DisplayOrderHistoryItem(ViewType.LOAD_MORE)
}
