/*
 * Combines the cart, the customer's credit, the tip, the original delivery fee and the selected
 * payment params into one PaymentDetails value, and republishes it through a behavior relay. The
 * subscription starts in the constructor and is added to the shared composite disposable, so it
 * runs until that container is disposed.
 */
package ca.lorsazo.customer.services

import arrow.core.Some
import arrow.core.getOrElse
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.parameters.CashOrderPaymentParams

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.model.payments.SavingType

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class CheckoutDetailsServiceImpl(
    private val globalDisposable: CompositeDisposable,
    val orderManager: OrderManager,
    val authentication: Authentication,
    val formatter: Formatter,
    paymentManager: CheckoutPaymentManager,
    val scheduler: Scheduler,
) : CheckoutDetailsService {

    /**
     * A BehaviorRelay replays the latest value to new subscribers, but emits nothing until every
     * combined source has emitted at least once.
     */
    private val paymentDetailsRelay: BehaviorRelay<PaymentDetails> = BehaviorRelay.create()

    init {
        val disposable = Observables.combineLatest(
            orderManager.getCart(),
            authentication.customerLive.distinctUntilChanged { c -> c.credit },
            paymentManager.customerTip,
            paymentManager.originalDeliveryFee,
            paymentManager.selectedOrderParams()
        ) { cart, customer, customerTip, originalDeliveryFee, orderParams ->
            // Skip credits cannot be used when paying with cash
            val credit = if (orderParams.exists { it is CashOrderPaymentParams }) 0L else customer.credit
            // The tip counts only for delivery orders; pickup and other types always use 0.
            val tipValue = if (cart.type != OrderType.DELIVERY) 0L else customerTip
            val taxes = cart.taxes.map { it.type to it.total }.toMap()
            // The original fee is shown only when a delivery order's fee is zero; if no original
            // fee is known, 0 is used.
            val displayedDeliveryFee = if (cart.type == OrderType.DELIVERY && cart.deliveryFee == 0L) {
                originalDeliveryFee.getOrElse { 0L }
            } else {
                0L
            }
            // Only savings with a positive amount and a present COMBO_DISCOUNT type are summed.
            val comboSavings = cart.savings.filter {
                val type = it.savingType
                it.amount > 0 && type is Some && type.t == SavingType.COMBO_DISCOUNT
            }.sumOf { it.amount.toLong() }
            val applicableVouchers = cart.vouchers.filter { it.isValid }
            // Only the first valid referral voucher counts toward referral savings; any later ones
            // are ignored.
            val referralSavings = applicableVouchers.firstOption { it.isReferral() }.map { it.savings }.getOrElse { 0L }
            val vouchersByCodeSavings = applicableVouchers.filter { !it.isReferral() }.sumOf { it.savings }
            // The sort applies only to the offers, so valid non-referral voucher codes come first
            // in cart order, followed by the offers ordered by name.
            val discounts = cart.vouchers.filter { it.isValid && !it.isReferral() }.map { it.code to it.savings } +
                    cart.offers.map { formatter.getOfferName(it) to it.discountAmount }.sortedBy { it.first }

            // Amount to pay excluding the cart's own tip, then split between credit and remaining payment
            val payment = maxOf(cart.total + tipValue - cart.tip, 0L)
            // Credit is applied before any other payment. For example, total 2500, tip 300 and
            // cart tip 200 give payment 2600; with credit 1000, creditUsed is 1000, paymentLeft is
            // 1600 and creditLeft is 0.
            val creditUsed = minOf(payment, credit)
            val paymentLeft = maxOf(payment - creditUsed, 0L)
            val creditLeft = maxOf(credit - creditUsed, 0L)

            // True only when some credit was used and it covered the whole payment.
            val creditAppliedFully = creditUsed > 0 && paymentLeft == 0L
            // The larger of the two fees is used, so a waived fee still counts its original
            // amount. For example, fee 0, original 399, taxes 150, subtotal 2000 and tip 300 give
            // 2849.
            val requestTotal = maxOf(maxOf(cart.deliveryFee, displayedDeliveryFee) + cart.taxes.sumOf { it.total } + cart.subtotal + tipValue, 0L)
            // The arguments are positional, so their order must match the PaymentDetails
            // constructor.
            PaymentDetails(
                tipValue,
                cart.subtotal,
                cart.type,
                taxes,
                cart.deliveryFee,
                displayedDeliveryFee,
                comboSavings,
                vouchersByCodeSavings,
                referralSavings,
                discounts,
                credit,
                creditUsed,
                creditLeft,
                creditAppliedFully,
                payment,
                paymentLeft,
                requestTotal
            )
        }.distinctUntilChanged().subscribe(paymentDetailsRelay)
        // Disposing globalDisposable stops all further updates to the relay.
        globalDisposable += disposable
    }

    override fun paymentDetails(): Observable<PaymentDetails> = paymentDetailsRelay
}
