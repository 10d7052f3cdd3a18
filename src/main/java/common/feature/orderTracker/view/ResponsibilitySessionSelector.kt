/*
 * Combiner that ignores its Unit trigger and returns the session unchanged, including null.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.services.OrderTracker

internal object ResponsibilitySessionSelector: ((Unit, OrderTracker.Session?) -> OrderTracker.Session?) {
    override fun invoke(unit: Unit, session: OrderTracker.Session?) = session
}
