/*
 * Extracts the Boolean first component of a HazardMessage via component1().
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.HazardMessage

internal object HazardMessageFlagMapper : (HazardMessage) -> Boolean {
    override fun invoke(hm: HazardMessage) = hm.component1()
}
