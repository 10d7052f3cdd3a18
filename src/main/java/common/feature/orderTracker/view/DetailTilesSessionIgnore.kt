/*
 * Consumes a session, null or not, and discards it without calling it.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.services.OrderTracker

internal object DetailTilesSessionIgnore : (OrderTracker.Session?) -> Unit {
  override fun invoke(session: OrderTracker.Session?) { /* Intentionally does nothing. */ }
}
