/*
 * Returns the second component of a HazardMessage as text, turning null into an empty string.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.model.HazardMessage

internal object HazardMessageTextMapper : (HazardMessage) -> String {
    override fun invoke(message: HazardMessage): String {
        return message.component2().orEmpty()
    }
}
