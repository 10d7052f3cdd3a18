/*
 * Keeps the requested time in memory; it starts null, and setRequestedTime can set it back to
 * null.
 */
package ca.lorsazo.customer.features.cart.provider

import ca.lorsazo.customer.cart.concrete.data.provider.IRequestedTimeProvider

class RequestedTimeProvider : IRequestedTimeProvider {
    override var selectedRequestedTime: Long? = null
        private set

    override fun setRequestedTime(time: Long?) {
        selectedRequestedTime = time
    }
}
