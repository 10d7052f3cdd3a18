package ca.lorsazo.customer.features.groceries.delegate

import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.menu.groceries.concrete.provider.ICustomerQueryInformationProvider
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.shim.order.OrderType

import kotlinx.coroutines.rx2.awaitFirstOrNull

class CustomerQueryInformationProvider(
    val addressPreferences: IAddressPreferences,
    val orderManager: OrderManager
) : ICustomerQueryInformationProvider {
    /**
     * Only the first emitted address is used, and later changes are ignored. Returns null if the
     * stream completes without an item.
     */
    override suspend fun getCoordinates(): Coordinates? =
        addressPreferences.currentAddress
            .flatten()
            .map { it.coordinates }
            .awaitFirstOrNull()

    override suspend fun getOrderType(): OrderType? {
        // Takes the first emitted order type, or null if the stream completes empty.
        return orderManager.orderType.awaitFirstOrNull()
    }

    /**
     * Not suspending because the selected time is read synchronously. Returns epoch milliseconds,
     * or null when no time is selected.
     */
    override fun getRequestedTime(): Long? {
        return orderManager.selectedRequestedTime.map { requestedTime ->
            (requestedTime as RequestedTime).requestedTime.toEpochMilli()
        }.orNull()
    }
}
