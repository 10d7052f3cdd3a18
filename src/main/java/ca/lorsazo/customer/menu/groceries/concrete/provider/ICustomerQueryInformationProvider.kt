/*
 * Supplies the coordinates, order type and optional requested time that menu queries need, with
 * the first two suspending.
 */
package ca.lorsazo.customer.menu.groceries.concrete.provider

import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderType

interface ICustomerQueryInformationProvider {
    suspend fun getCoordinates(): Coordinates
    suspend fun getOrderType(): OrderType
    fun getRequestedTime(): Long?
}
