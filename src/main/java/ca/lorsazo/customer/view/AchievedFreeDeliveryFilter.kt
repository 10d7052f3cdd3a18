/*
 * Keeps free-delivery rows that are exactly zero away from the threshold.
 */
package ca.lorsazo.customer.view

internal object AchievedFreeDeliveryFilter : (CartRows.FreeDelivery) -> Boolean {
    override fun invoke(it: CartRows.FreeDelivery) = 0L == it.amountAwayFromFreeDelivery
}
