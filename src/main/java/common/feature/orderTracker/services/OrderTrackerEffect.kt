/*
 * Two-value enum naming an order tracker effect: NONE or SNOW.
 */
package common.feature.orderTracker.services

enum class OrderTrackerEffect {
    NONE,
    SNOW
}
