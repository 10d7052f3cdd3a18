package common.zgrahql.fragment

import common.zgrahql.type.OrderStatus
import common.zgrahql.type.OrderType
import common.zgrahql.type.Review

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
  public data class OrderInformation(
    public val latitude: Double,
    public val longitude: Double,
  )
}
