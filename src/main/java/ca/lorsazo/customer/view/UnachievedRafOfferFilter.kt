/*
 * Keeps referral-offer rows that still have a nonzero referral amount left.
 */
package ca.lorsazo.customer.view

internal object UnachievedRafOfferFilter : (CartRows.RAFOffer) -> Boolean {
    override fun invoke(it: CartRows.RAFOffer) = 0L != it.referralAmountLeft
}
