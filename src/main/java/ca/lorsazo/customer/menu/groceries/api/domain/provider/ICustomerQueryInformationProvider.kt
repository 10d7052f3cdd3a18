/*
 * Supplies, through suspend calls, the requested time, order type and coordinates for a customer
 * query, where only the requested time may be null.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.provider

import ca.lorsazo.customer.shim.Coordinates
import ca.lorsazo.customer.shim.order.OrderType

interface ICustomerQueryInformationProvider {
    suspend fun getRequestedTime(): Long?
    suspend fun getOrderType(): OrderType
    suspend fun getCoordinates(): Coordinates
}
