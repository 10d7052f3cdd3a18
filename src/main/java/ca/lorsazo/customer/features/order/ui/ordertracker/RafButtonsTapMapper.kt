/*
 * Ignores its Boolean and always returns GoogleTagManager.OTRaf.Tap, turning every emission into
 * that event.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.analytics.events.GoogleTagManager

internal object RafButtonsTapMapper : (Boolean) -> GoogleTagManager.OTRaf.Tap {
    override fun invoke(it: Boolean) = GoogleTagManager.OTRaf.Tap
}
