/*
 * Sealed hierarchy of navigation targets whose only case is a singleton object.
 */
package common.feature.orderTracker.model

sealed class OrderTrackerNavigation {
    object SupportChat : OrderTrackerNavigation()
}
