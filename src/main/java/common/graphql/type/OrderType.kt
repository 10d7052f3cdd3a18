/*
 * Lists order types with their wire strings; UNKNOWN counts among the known values, while
 * UNKNOWN__ is only the fallback for unmatched strings.
 */
package common.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class OrderType(
  val rawValue: String,
) {
  DELIVERY("DELIVERY"),
  PICKUP("PICKUP"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun knownValues(): Array<OrderType> = arrayOf(
        DELIVERY,
        PICKUP,
        UNKNOWN,
      )

    /**
     * Exact match only: "pickup" yields UNKNOWN__, not PICKUP.
     */
    fun safeValueOf(rawValue: String) = OrderType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType("OrderType")
  }
}
