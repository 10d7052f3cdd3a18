/*
 * Exposes a nullable theme alongside a non-null OrderTrackerEffect for implementers to supply.
 */
package common.feature.orderTracker.services

interface OrderTrackerThemeProvider {
    val theme: OrderTrackerTheme?

    val effect: OrderTrackerEffect
}
