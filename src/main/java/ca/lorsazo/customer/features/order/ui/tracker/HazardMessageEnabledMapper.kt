/*
 * Returns the first destructured component of a HazardMessage, a Boolean, as a mapping function.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.model.HazardMessage

internal object HazardMessageEnabledMapper : (HazardMessage) -> Boolean {
    override fun invoke(message: HazardMessage): Boolean {
        return message.component1()
    }
}
