/*
 * Ignores the Unit trigger and returns the tracking session as given, passing null through
 * unchanged.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.services.OrderTracker

import kotlin.Unit

internal object StartOrReplayTrackingSession : (Unit, OrderTracker.Session?) -> OrderTracker.Session? {
    override fun invoke(unit: Unit, session: OrderTracker.Session?): OrderTracker.Session? {
        return session
    }
}
