/*
 * Lists the delivery steps and gives each one a fixed rank, so that code can compare how far a
 * delivery has got.
 */
package common.feature.orderTracker.model

/**
 * Delivery status steps, in the order they occur.
 */
enum class DeliveryStatus {
  ASSIGNED,
  VIEWED,
  IN_TRANSIT_TO_RESTAURANT,
  PARKED_AT_RESTAURANT,
  COLLECTED,
  IN_TRANSIT_TO_CUSTOMER,
  PARKED_AT_CUSTOMER,
  DELIVERED;

  /**
   * The ranks are written out rather than taken from the ordinal, so reordering the constants
   * leaves them unchanged; the helpers compare against these values.
   */
  val stepNumber: Int
    get() = when (this) {
      ASSIGNED -> 0
      VIEWED -> 1
      IN_TRANSIT_TO_RESTAURANT -> 2
      PARKED_AT_RESTAURANT -> 3
      COLLECTED -> 4
      IN_TRANSIT_TO_CUSTOMER -> 5
      PARKED_AT_CUSTOMER -> 6
      DELIVERED -> 7
    }
}
