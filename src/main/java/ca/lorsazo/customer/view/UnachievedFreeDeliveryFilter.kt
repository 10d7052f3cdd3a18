/*
 * Keeps free-delivery rows that still have a nonzero amount left to spend.
 */
package ca.lorsazo.customer.view

internal object UnachievedFreeDeliveryFilter : (CartRows.FreeDelivery) -> Boolean {
    override fun invoke(it: CartRows.FreeDelivery) = 0L != it.amountAwayFromFreeDelivery
}
