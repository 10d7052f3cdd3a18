/*
 * Lists the fixed set of themes an order tracker can take.
 */
package common.feature.orderTracker.services

enum class OrderTrackerTheme {
    DEFAULT,
    NHL,
    FESTIVE,
    WINTER_OLYMPICS,
}
