/*
 * Abstract contract for the values the subtotal details screen shows, mostly as RxJava Observables
 * of ready-to-show strings.
 */
package ca.lorsazo.customer.features.cart.ui.subtotal

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import io.reactivex.Observable

public abstract class CartSubtotalDetailsViewModel  : AnalyticsViewModel() {

    public abstract val referralBonus: Observable<String>
    /**
     * These two are plain values read once, unlike the Observables, which can emit new values over
     * time.
     */
    public abstract val hasDeliveryPass: Boolean
    public abstract val baseDeliveryFee: String
    public abstract val actualDeliveryFee: Observable<String>
    public abstract val skipCreditsVisible: Observable<Boolean>
    public abstract val skipCreditsValue: Observable<String>
    public abstract val cartSubtotalText: Observable<String>
    public abstract val offerValues: Observable<Map<String, String>>
}
