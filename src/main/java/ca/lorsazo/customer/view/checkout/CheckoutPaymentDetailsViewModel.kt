/*
 * Declares the streams that a checkout payment-breakdown view reads. Discount, referral, courier
 * tip, credits and delivery fee each pair a visibility flag with a formatted value. The delivery
 * fee also has an original value and a color. Totals come with and without savings, and taxes
 * arrive as a string-to-string map.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.view.AnalyticsViewModel

import io.reactivex.Observable

abstract class CheckoutPaymentDetailsViewModel : AnalyticsViewModel() {
    abstract val vouchersAndOffersValues: Observable<List<VouchersAndOffers>>
    abstract val discountVisible: Observable<Boolean>
    abstract val discountValue: Observable<String>
    abstract val referralVisible: Observable<Boolean>
    abstract val referralValue: Observable<String>
    abstract val courierTipVisible: Observable<Boolean>
    abstract val courierTipValue: Observable<String>
    abstract val skipCreditsVisible: Observable<Boolean>
    abstract val skipCreditsValue: Observable<String>
    abstract val deliveryFeeVisible: Observable<Boolean>
    abstract val deliveryFeeValue: Observable<String>
    abstract val deliveryFeeOriginalValue: Observable<String>
    abstract val deliveryFeeColor: Observable<Int>
    abstract val subtotalValue: Observable<String>
    abstract val totalValue: Observable<String>
    abstract val totalValueWithoutSavings: Observable<String>
    abstract val taxValues: Observable<Map<String, String>>
}
