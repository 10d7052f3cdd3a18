/*
 * Supplies zero as the fallback referral amount when a voucher has none.
 */
package ca.lorsazo.customer.view

internal object ZeroReferralAmountProvider : () -> Long {
    override fun invoke() = 0L
}
