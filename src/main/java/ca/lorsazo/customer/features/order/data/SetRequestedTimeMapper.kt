/*
 * Copies a RequestedTime into a new instance with the same requestedTime and padding values.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.order.model.RequestedTime

internal object SetRequestedTimeMapper : (RequestedTime) -> RequestedTime {
    override fun invoke(time: RequestedTime): RequestedTime =
        RequestedTime(time.requestedTime, time.padding)
}
