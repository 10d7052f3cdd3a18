/*
 * Lists order statuses with their wire strings and converts raw strings back to entries, giving
 * UNKNOWN__ instead of throwing for any string no entry matches.
 */
package common.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class OrderStatus(
  val rawValue: String,
) {
  ACCEPTED("ACCEPTED"),
  AWAITING_PAYMENT("AWAITING_PAYMENT"),
  CANCELLED("CANCELLED"),
  COMPLETED("COMPLETED"),
  PENDING("PENDING"),
  REJECTED("REJECTED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("OrderStatus")

    fun knownValues(): Array<OrderStatus> = arrayOf(
        ACCEPTED,
        AWAITING_PAYMENT,
        CANCELLED,
        COMPLETED,
        PENDING,
        REJECTED,
      )

    /**
     * Matching is exact and case-sensitive, so "accepted" or an unlisted status yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = OrderStatus.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
