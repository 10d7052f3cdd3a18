/*
 * Declares what a checkout payment-details view model must expose, with no logic of its own; a
 * subclass supplies every member. Most members are RxJava Observables that the view reads, and a
 * few are Consumers that take input. Most price rows come as a formatted String stream with a
 * matching Boolean visibility stream. The total is also offered in cents as a StateFlow, and the
 * SkipPay state as a MediatorLiveData.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.checkout.ui.SkipPayPaymentDetailViewState

import androidx.lifecycle.MediatorLiveData
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.checkout.model.TaxValue
import ca.lorsazo.customer.features.checkout.model.VouchersAndOffers
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.StateFlow

abstract class CheckoutPaymentDetailsViewModel : AnalyticsViewModel() {
    /**
     * This is an input: callers push a pair of strings in, unlike the Observable members, which
     * only emit.
     */
    abstract val showTaxesInfo: Consumer<Pair<String, String>>
    /**
     * As a StateFlow, this always holds a current value, and it is a raw cent count rather than a
     * formatted string.
     */
    abstract val totalCents: StateFlow<Long>
    abstract val totalValueWithoutSavings: Observable<String>
    abstract val subtotalValue: Observable<String>

    /**
     * Value and visibility are separate streams, so a row can be hidden without clearing its text.
     */
    abstract val discountValue: Observable<String>
    abstract val discountVisible: Observable<Boolean>

    abstract val courierTipValue: Observable<String>
    abstract val courierTipVisible: Observable<Boolean>

    abstract val referralValue: Observable<String>
    abstract val referralVisible: Observable<Boolean>

    abstract val skipCreditsValue: Observable<String>
    abstract val skipCreditsVisible: Observable<Boolean>

    abstract val skipRewardsValue: Observable<String>
    abstract val skipRewardsVisible: Observable<Boolean>

    /**
     * The delivery fee has an original and a current value plus a colour Int, beyond the usual
     * value and visibility pair.
     */
    abstract val deliveryFeeOriginalValue: Observable<String>
    abstract val deliveryFeeValue: Observable<String>

    abstract val deliveryFeeColor: Observable<Int>
    abstract val deliveryFeeVisible: Observable<Boolean>
    abstract val deliveryPassApplied: Observable<Boolean>
    abstract val taxValues: Observable<List<TaxValue>>

    abstract val totalValue: Observable<String>
    abstract val navigateTo: Observable<CheckoutPaymentDetailsNavigation>
    abstract val vouchersAndOffersValues: Observable<List<VouchersAndOffers>>
    abstract val taxesAndFeesDetailsValue: Observable<TaxesAndFeesDetails>
    abstract val getServiceFeeInfo: Consumer<String>
    /**
     * This is LiveData that can merge sources, unlike the Rx and Flow members.
     */
    abstract val skipPayPaymentDetailState: MediatorLiveData<SkipPayPaymentDetailViewState>
}
