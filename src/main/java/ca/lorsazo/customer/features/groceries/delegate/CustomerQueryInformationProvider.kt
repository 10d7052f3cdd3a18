/*
 * Supplies the customer's current coordinates, order type and requested time to groceries menu
 * queries by reading address preferences and the order manager.
 */
package ca.lorsazo.customer.features.groceries.delegate

import arrow.core.toOption
import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.menu.groceries.concrete.provider.ICustomerQueryInformationProvider
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.shim.order.OrderType

import kotlinx.coroutines.rx2.awaitFirst

class CustomerQueryInformationProvider(
    val addressPreferences: IAddressPreferences,
    val orderManager: OrderManager
) : ICustomerQueryInformationProvider {
    /**
     * Suspends until the address stream yields coordinates. awaitFirst throws
     * NoSuchElementException if the stream completes before any value reaches it.
     */
    override suspend fun getCoordinates(): Coordinates =
        addressPreferences.getCurrentAddress()
            .flatten()
            .map { it.coordinates.toOption() }
            .flatten()
            .awaitFirst()

    override suspend fun getOrderType(): OrderType {
        // Takes the first emitted order type.
        return orderManager.orderType.awaitFirst()
    }

    /**
     * Does not suspend. It reads the currently selected requested time and returns it as epoch
     * milliseconds, or null when none is selected.
     */
    override fun getRequestedTime(): Long? {
        return orderManager.selectedRequestedTime.map { requestedTime ->
            requestedTime.requestedTime.toEpochMilli()
        }.toOption().orNull()
    }
}
