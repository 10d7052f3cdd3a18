/*
 * Subscription to an order's tracking events, each delivered as Error or event.
 */
package common.services

import common.datatypes.Either

interface OrderTracker {
    fun subscribe(callback: (Either<Error, OrderTrackerEvent>) -> Unit)
    fun unsubscribe()
}
