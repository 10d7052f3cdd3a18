/*
 * Supplies an empty list when there is no achieved free-delivery row.
 */
package ca.lorsazo.customer.view

internal object EmptyFreeDeliveriesProvider : () -> List<CartRows.FreeDelivery> {
    override fun invoke() = listOf<CartRows.FreeDelivery>()
}
