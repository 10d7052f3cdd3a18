/*
 * Turns each payment breakdown emitted by the checkout details service into display strings,
 * colour resources and visibility flags for the checkout payment screen. The init block subscribes
 * once, and on every emission it pushes values into the private BehaviorRelays. The public
 * Observables read from those relays. Because they are BehaviorRelays, a view that subscribes
 * after an emission still gets the latest value, and distinctUntilChanged keeps unchanged rows
 * from being re-sent. Every amount goes through formatCentsToDollars, and savings are negated
 * first so they format as negative amounts.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.services.CheckoutDetailsService
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Resources

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

/**
 * Only scheduler is kept as a property, because every exposed stream below uses it; the other
 * constructor arguments are used only inside init.
 */
class CheckoutPaymentDetailsViewModelImpl(
        resources: Resources,
        formatter: Formatter,
        checkoutDetails: CheckoutDetailsService,
        val scheduler: Scheduler
    ) : CheckoutPaymentDetailsViewModel()
{
    /**
     * Each row or attribute of the breakdown has one relay, and each relay holds only the latest
     * value pushed from init.
     */
    private val discountValueRelay =                  BehaviorRelay.create<String>()
    private val discountVisibleRelay =                BehaviorRelay.create<Boolean>()
    private val subtotalValueRelay =                  BehaviorRelay.create<String>()
    private val deliveryFeeColorRelay =               BehaviorRelay.create<Int>()
    private val deliveryFeeValueRelay =               BehaviorRelay.create<String>()
    private val deliveryFeeOriginalValueRelay =       BehaviorRelay.create<String>()
    private val deliveryFeeVisibleRelay =             BehaviorRelay.create<Boolean>()
    private val referralValueRelay =                  BehaviorRelay.create<String>()
    private val referralVisibleRelay =                BehaviorRelay.create<Boolean>()
    private val courierTipValueRelay =                BehaviorRelay.create<String>()
    private val courierTipVisibleRelay =              BehaviorRelay.create<Boolean>()
    private val skipCreditsValueRelay =               BehaviorRelay.create<String>()
    private val skipCreditsVisibleRelay =             BehaviorRelay.create<Boolean>()
    private val taxValuesRelay =                      BehaviorRelay.create<Map<String, String>>()
    private val vouchersAndOffersValuesRelay =        BehaviorRelay.create<List<VouchersAndOffers>>()
    private val totalValueRelay =                     BehaviorRelay.create<String>()
    private val totalValueWithoutSavingsRelay =       BehaviorRelay.create<String>()

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so the relays above already
     * exist here. Any values pushed now are replayed when the override properties below are
     * subscribed to later.
     */
    init
    {
        // Each emission rewrites every visible row from one payment details object, so a visible
        // row always reflects the latest emission.
        disposables += checkoutDetails.paymentDetails().subscribe {
            // A discount of zero or less hides the row and leaves the value relay untouched, so it
            // keeps its previous string. For example, totalDiscount 500 is formatted from -500.
            if (it.totalDiscount > 0)
            {
                discountVisibleRelay.accept(true)
                discountValueRelay.accept(formatter.formatCentsToDollars(it.totalDiscount * -1))
            } else {
               discountVisibleRelay.accept(false)
            }

            subtotalValueRelay.accept(formatter.formatCentsToDollars(it.subtotal))

            // The tip and delivery fee rows apply only to delivery orders. For any other order
            // type both rows are hidden, and their value and colour relays keep their previous
            // contents.
            if (it.orderType == OrderType.DELIVERY)
            {
                courierTipVisibleRelay.accept(true)
                courierTipValueRelay.accept(formatter.formatCentsToDollars(it.tip))

                deliveryFeeVisibleRelay.accept(true)
                // A zero fee is shown as the free-delivery string in primaryRed, with the original
                // fee beside it when there was one. For example, deliveryFee 0 with
                // originalDeliveryFee 299 sets the original value to formatCentsToDollars(299).
                // With originalDeliveryFee 0 the original value is an empty string.
                if (it.deliveryFee == 0L)
                {
                    deliveryFeeColorRelay.accept(R.color.primaryRed)
                    deliveryFeeOriginalValueRelay.accept(if (it.originalDeliveryFee > 0L)
                        {
                            formatter.formatCentsToDollars(it.originalDeliveryFee)
                        } else {
                            ""
                        })
                    deliveryFeeValueRelay.accept(resources.getString(R.string.vpt_free_delivery))
                } else {
                    // A charged fee uses greyText and clears the original-fee string, so a
                    // free-delivery display from an earlier emission does not linger.
                    deliveryFeeColorRelay.accept(R.color.greyText)
                    deliveryFeeOriginalValueRelay.accept("")
                    deliveryFeeValueRelay.accept(formatter.formatCentsToDollars(it.deliveryFee))
                }
            } else {
               courierTipVisibleRelay.accept(false)
               deliveryFeeVisibleRelay.accept(false)
            }

            if (it.referralSavings > 0)
            {
                referralVisibleRelay.accept(true)
                referralValueRelay.accept(formatter.formatCentsToDollars(it.referralSavings * -1))
            } else {
               referralVisibleRelay.accept(false)
            }

            // Tax names stay as the keys and only the amounts are formatted, so the output has one
            // entry per input tax.
            taxValuesRelay.accept(it.taxes.mapValues { formatter.formatCentsToDollars(it.value) })

            // Each pair is read as (label, amount), and the amount is negated before formatting,
            // like the other savings.
            vouchersAndOffersValuesRelay.accept(it.vouchersAndOffers.map {
                VouchersAndOffers(
                        it.first,
                        formatter.formatCentsToDollars(it.second * -1))
            })

            if (it.skipCreditsInUse > 0)
            {
                skipCreditsVisibleRelay.accept(true)
                skipCreditsValueRelay.accept(formatter.formatCentsToDollars(it.skipCreditsInUse * -1))
            } else {
                skipCreditsVisibleRelay.accept(false)
            }

            // When totalToPay is below the pre-discount total, both amounts are shown. Otherwise
            // the pre-discount string is emptied and it.total, not totalToPay, becomes the total.
            // For example, 1800 against 2000 shows both amounts, while 2000 against 2000 takes the
            // else branch.
            if (it.totalToPay < it.totalValueWithoutDiscount)
            {
                totalValueRelay.accept(formatter.formatCentsToDollars(it.totalToPay))
                totalValueWithoutSavingsRelay.accept(formatter.formatCentsToDollars(it.totalValueWithoutDiscount))
            } else {
                totalValueWithoutSavingsRelay.accept("")
                totalValueRelay.accept(formatter.formatCentsToDollars(it.total))
            }
        }
    }

    /**
     * Each stream drops consecutive equal values and delivers on the injected scheduler, whatever
     * thread paymentDetails emits on.
     */
    override val discountValue: Observable<String>                           = discountValueRelay.                 distinctUntilChanged().observeOn(scheduler)
    override val discountVisible: Observable<Boolean>                        = discountVisibleRelay.               distinctUntilChanged().observeOn(scheduler)
    override val subtotalValue: Observable<String>                           = subtotalValueRelay.                 distinctUntilChanged().observeOn(scheduler)
    override val deliveryFeeColor: Observable<Int>                           = deliveryFeeColorRelay.              distinctUntilChanged().observeOn(scheduler)
    override val deliveryFeeValue: Observable<String>                        = deliveryFeeValueRelay.              distinctUntilChanged().observeOn(scheduler)
    override val deliveryFeeOriginalValue: Observable<String>                = deliveryFeeOriginalValueRelay.      distinctUntilChanged().observeOn(scheduler)
    override val deliveryFeeVisible: Observable<Boolean>                     = deliveryFeeVisibleRelay.            distinctUntilChanged().observeOn(scheduler)
    override val referralValue: Observable<String>                           = referralValueRelay.                 distinctUntilChanged().observeOn(scheduler)
    override val referralVisible: Observable<Boolean>                        = referralVisibleRelay.               distinctUntilChanged().observeOn(scheduler)
    override val courierTipValue: Observable<String>                         = courierTipValueRelay.               distinctUntilChanged().observeOn(scheduler)
    override val courierTipVisible: Observable<Boolean>                      = courierTipVisibleRelay.             distinctUntilChanged().observeOn(scheduler)
    override val skipCreditsValue: Observable<String>                        = skipCreditsValueRelay.              distinctUntilChanged().observeOn(scheduler)
    override val skipCreditsVisible: Observable<Boolean>                     = skipCreditsVisibleRelay.            distinctUntilChanged().observeOn(scheduler)
    /**
     * Maps are compared by content, so a rebuilt map with the same taxes and amounts is not
     * re-emitted.
     */
    override val taxValues: Observable<Map<String, String>>                  = taxValuesRelay.                     distinctUntilChanged().observeOn(scheduler)
    override val vouchersAndOffersValues: Observable<List<VouchersAndOffers>> = vouchersAndOffersValuesRelay.      distinctUntilChanged().observeOn(scheduler)
    override val totalValue: Observable<String>                              = totalValueRelay.                    distinctUntilChanged().observeOn(scheduler)
    override val totalValueWithoutSavings: Observable<String>                = totalValueWithoutSavingsRelay.      distinctUntilChanged().observeOn(scheduler)
}
