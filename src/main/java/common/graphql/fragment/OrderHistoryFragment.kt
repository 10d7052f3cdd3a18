/*
 * One order-history entry as plain Kotlin values, with a nested type for the order's coordinates;
 * each property matches a field selected in orderHistoryFragmentSelections.
 */
package common.graphql.fragment

import common.graphql.type.OrderStatus
import common.graphql.type.OrderType
import common.graphql.type.Review

/**
 * Only restaurantLogoUrl and restaurantReview may be null.
 */
public data class OrderHistoryFragment(
  public val orderId: String,
  public val restaurantId: String,
  public val restaurantShortName: String,
  public val orderInformation: OrderInformation,
  public val centsTotal: Int,
  public val createdTime: Double,
  public val orderStatus: OrderStatus,
  public val orderNumber: Int,
  public val type: OrderType,
  public val isOrderTrackerComplete: Boolean,
  public val restaurantLogoUrl: String?,
  public val restaurantReview: Review?,
) {
  /**
   * Both coordinates are required, as the selections read them as non-null floats.
   */
  public data class OrderInformation(
    public val latitude: Double,
    public val longitude: Double,
  )
}
