/*
 * Converts a requested order time to milliseconds since the Unix epoch by way of its instant.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.order.model.RequestedTime

internal object CreateDeliveryAddressRequestedTimeMapper : (RequestedTime) -> Long {

    override fun invoke(time: RequestedTime): Long {
        return time.requestedTime.toInstant().toEpochMilli()
    }
}
