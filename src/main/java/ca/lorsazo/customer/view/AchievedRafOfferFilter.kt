/*
 * Keeps referral-offer rows whose remaining referral amount is exactly zero.
 */
package ca.lorsazo.customer.view

internal object AchievedRafOfferFilter : (CartRows.RAFOffer) -> Boolean {
    override fun invoke(it: CartRows.RAFOffer) = 0L == it.referralAmountLeft
}
