/*
 * Builds the subtotal breakdown from two sources. Customer updates drive the credit value and
 * whether it shows, and cart updates drive the subtotal text and the discount map. Each source
 * writes into a behavior relay, so a late subscriber still gets the latest value. Every public
 * stream then delivers on the injected scheduler.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

class CartSubtotalDetailsViewModelImpl(
    formatter: Formatter,
    orderManager: OrderManager,
    authentication: Authentication,
    val scheduler: Scheduler
) : CartSubtotalDetailsViewModel() {
    /**
     * Has no initial value, so the subtotal text emits nothing until the cart first emits.
     */
    private val cartSubtotalTextRelay = BehaviorRelay.create<String>()
    private val skipCreditsValueRelay = BehaviorRelay.create<String>()
    /**
     * The credit row starts hidden and stays hidden while credit is zero or negative.
     */
    private val skipCreditsVisibleRelay = BehaviorRelay.createDefault(false)
    private val offerValuesRelay = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())

    init {
        // Only a changed customer passes through, so an equal repeated customer does not re-emit
        // its credit.
        disposables += authentication.customerLive
            .distinctUntilChanged()
            .map { it.credit }
            .subscribe { skipCredits ->
                skipCreditsVisibleRelay.accept(skipCredits > 0)
                skipCreditsValueRelay.accept(formatter.formatCentsToDollars(skipCredits))
            }

        // Discounts are shown as negative amounts, keyed and sorted by offer name
        disposables += orderManager.getCart().subscribe { cart ->
            cartSubtotalTextRelay.accept(formatter.formatCentsToDollars(cart.subtotal))
            offerValuesRelay.accept(cart.offers
                .filter { offer -> offer.discountAmount > 0 }
                .map { offer ->
                    val offerName = formatter.getOfferName(offer)
                    // A discount of 500 is formatted as -500. Duplicate offer names keep the last
                    // value in the first name's position.
                    offerName to formatter.formatCentsToDollars(offer.discountAmount * -1)
                }
                .sortedBy { it.first }
                .toMap())
        }
    }

    override val cartSubtotalText: Observable<String> = cartSubtotalTextRelay.observeOn(scheduler)
    override val skipCreditsValue: Observable<String> = skipCreditsValueRelay.observeOn(scheduler)
    override val skipCreditsVisible: Observable<Boolean> = skipCreditsVisibleRelay.observeOn(scheduler)
    override val offerValues: Observable<Map<String, String>> = offerValuesRelay.observeOn(scheduler)
}
