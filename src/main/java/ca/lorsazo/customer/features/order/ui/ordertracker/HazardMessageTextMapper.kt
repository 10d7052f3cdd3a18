/*
 * Extracts the String second component of a HazardMessage via component2().
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.HazardMessage

internal object HazardMessageTextMapper : (HazardMessage) -> String {
    override fun invoke(hm: HazardMessage) = hm.component2()
}
