/*
 * Resumes the given tracking session; a null session is skipped and the call returns Unit.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.services.OrderTracker

import kotlin.Unit

internal object StartOrReplayTrackingResume : (OrderTracker.Session?) -> Unit {
    override fun invoke(session: OrderTracker.Session?): Unit = session?.resume() ?: Unit
}
