/*
 * Contract exposing the cart subtotal breakdown as streams: subtotal text, discounts keyed by
 * offer name, and credit value and visibility.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable

abstract class CartSubtotalDetailsViewModel : AnalyticsViewModel() {
    abstract val cartSubtotalText: Observable<String>
    abstract val offerValues: Observable<Map<String, String>>
    abstract val skipCreditsValue: Observable<String>
    abstract val skipCreditsVisible: Observable<Boolean>
}
