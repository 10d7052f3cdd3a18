/*
 * Declares the two gift card events that callers can report to analytics.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.analytics

public interface IGiftCardAnalyticsDelegate {

    fun trackGiftCardOpened()
    fun trackGiftCardRedeemed()
}
