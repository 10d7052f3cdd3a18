/*
 * Models the rows of an order history list as a sealed hierarchy, where each variant fixes its
 * view type so an adapter can pick a layout per row. Orders are split into active or past by the
 * summary's isActive flag. Headers, an empty placeholder, a load-more row and spacing carry no
 * order.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderSummary

sealed class DisplayOrderHistoryItem(val type: ViewType) {

  data class DisplayOrderItem(
    val order: OrderSummary,
    val restaurantName: String,
    val restaurantLogoUrl: String,
    val orderNumber: String,
    val price: String,
    val date: String,
    val isTracking: Boolean,
    val restaurantReview: Option<String>,
    val isCancelledOrRejected: Boolean,
    val isReorderVisible: Boolean,
    var isReorderProgressVisible: Boolean = false,
    var isReorderEnabled: Boolean
  ) : DisplayOrderHistoryItem(
    type = if (order.isActive) ViewType.ACTIVE else ViewType.PAST
  ) {
    companion object {
      const val REVIEW_POSITIVE = "POSITIVE"
      const val REVIEW_NEGATIVE = "NEGATIVE"
      const val REVIEW_OVERRULED = "OVERRULED"
    }
  }

  data class DisplayOrderHeader(val name: String) : DisplayOrderHistoryItem(type = ViewType.HEADER)

  /**
   * Height is a var, so the placeholder can be resized after it is created without building a new
   * item.
   */
  data class DisplayOrderEmptyHeader(var height: Int) : DisplayOrderHistoryItem(type = ViewType.ORDER_EMPTY)

  object DisplayOrderLoadMore : DisplayOrderHistoryItem(type = ViewType.LOAD_MORE)

  object EmptySpace : DisplayOrderHistoryItem(type = ViewType.EMPTY_SPACE)

  enum class ViewType {
    EMPTY_SPACE, ORDER_EMPTY, HEADER, ACTIVE, PAST, LOAD_MORE
  }
}
