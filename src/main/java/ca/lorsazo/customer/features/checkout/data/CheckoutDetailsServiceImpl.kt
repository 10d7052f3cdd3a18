/*
 * Derives the checkout price breakdown, PaymentDetails, from seven streams: the cart, the
 * customer, courier tip, delivery fee info, skip-pay state, selected payment params and the
 * rewards redeem option. In init, combineLatest recomputes the details whenever any stream emits,
 * once every stream has emitted at least once. Distinct results are pushed into a BehaviorRelay,
 * which paymentDetails() exposes. The subscription is added to the injected globalDisposable,
 * which controls its lifetime. Skip credits come off the total first; then the skip-pay allowance,
 * when enabled, and the rewards value. Every result is floored at zero.
 */
package ca.lorsazo.customer.features.checkout.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.firstOrNone

import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.model.OrderPaymentDeliveryFee
import ca.lorsazo.customer.features.checkout.model.PaymentDetails
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.payment.model.SavingType
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayPaymentState

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function7

import kotlin.math.max
import kotlin.math.min

class CheckoutDetailsServiceImpl constructor(
    private val remoteConfigService: RemoteConfigService,
    private val globalDisposable: CompositeDisposable,
    val orderManager: OrderManager,
    val authentication: Authentication,
    val formatter: Formatter,
    paymentManager: CheckoutPaymentManager,
    val scheduler: Scheduler
) : CheckoutDetailsService {

    /**
     * Replays the latest PaymentDetails to each new subscriber; it holds no value until every
     * combined source has emitted.
     */
    private val paymentDetailsRelay = BehaviorRelay.create<PaymentDetails>()

    override fun paymentDetails(): Observable<PaymentDetails> = paymentDetailsRelay

    init {
        // Customer emissions only retrigger the computation when credit changes, since credit is
        // the only customer field read below.
        globalDisposable.add(Observable.combineLatest(
                orderManager.cart,
                authentication.customerLive.distinctUntilChanged { it -> it.credit },
                paymentManager.courierTip,
                paymentManager.orderPaymentDeliveryFee,
                paymentManager.skipPayPaymentState,
                paymentManager.selectedOrderParams().distinctUntilChanged(),
                paymentManager.skipRewards.distinctUntilChanged(),
                Function7<Cart, Customer, Long, OrderPaymentDeliveryFee?, SkipPayPaymentState, Option<OrderPaymentParams>, RewardsRedeemOption, PaymentDetails> { cart, customer, tip, orderPaymentDeliveryFee, skipyPayPaymentState, selectedPayment, skipRewards ->
                    val (skipyPaySelected, skippayAllowance) = when (skipyPayPaymentState) {
                        is SkipPayPaymentState.Applicable -> Pair(true, skipyPayPaymentState.allowance)

                        // Without skip-pay, the allowance is 0, so nothing is deducted for it.
                        SkipPayPaymentState.NotApplicable -> Pair(false, 0L)
                    }
                    val skipCredits = getSkipCreditsValue(selectedPayment.orNull(), skipyPaySelected, customer)
                    // A tip counts only for delivery orders; every other order type gets 0,
                    // whatever tip was chosen.
                    val localTip = if (cart.type == OrderType.DELIVERY) {
                        tip
                    } else {
                        0L
                    }
                    val taxes = cart.taxes.associate {
                        it.type to it.total
                    }

                    // The original fee is looked up only for delivery carts whose charged delivery
                    // fee is 0; otherwise it stays null.
                    val originalFee = if (cart.type == OrderType.DELIVERY && cart.deliveryFee == 0L) {
                        orderPaymentDeliveryFee?.originalFee
                    } else {
                        null
                    }

                    // originalFee is a nullable Option, so null and None both map to 0, and Some
                    // yields its wrapped amount.
                    val discountDelivery = when (originalFee) {
                        null, is None -> 0L
                        is Some -> originalFee.t
                    }
                    // Only positive combo-discount savings are summed, each converted to Long
                    // first.
                    val comboDiscount =
                        cart.savings.filter { it.amount > 0 && it.savingType == SavingType.COMBO_DISCOUNT }
                            .map { it.amount.toLong() }.sum()
                    val validVouchers = cart.vouchers.filter { it.isValid }
                    // Only the first valid referral voucher counts as referral savings; all other
                    // valid vouchers go to appliedVoucherSavings and the savings list.
                    val referralReward = validVouchers.firstOrNone { it.isReferral }
                        .map { it.savings }
                        .let {
                            when (it) {
                                is None -> 0L
                                is Some -> it.t
                            }
                        }
                    val appliedVoucherSavings = validVouchers.filterNot { it.isReferral }
                        .map { it.savings }
                        .sum()
                    // Offers sorted by display name come first, followed by the codes of valid
                    // non-referral vouchers in cart order.
                    val savings = cart.offers.map { Pair(formatter.getOfferName(it), it.discountAmount) }.sortedBy { it.first } + validVouchers
                        .filterNot { it.isReferral }
                        .map { Pair(it.code, it.savings) }

                    // The cart total already contains cart.tip, so that tip is swapped for the
                    // local one; e.g. total 2000, cart tip 200, local tip 300 gives 2100.
                    val totalWithPendingTip = max(cart.total + localTip - cart.tip, 0L)
                    // Example: total 2100, credits 500, allowance 3000 gives 500 credits in use
                    // and 2100 allowance in use. Without rewards, 1600 is left to pay. The
                    // allowance is capped against the full total, not the amount left after
                    // credits.
                    val skipCreditsInUse = min(totalWithPendingTip, skipCredits)
                    val skipPayAllowanceInUse = min(totalWithPendingTip, skippayAllowance)
                    val totalToPayWithoutRewards = max(totalWithPendingTip - skipCreditsInUse, 0L)
                    val totalToPay = getTotalToPay(totalToPayWithoutRewards, skipPayAllowanceInUse, skipRewards)

                    // Remaining balances are what is left after this order's deductions, never
                    // below zero.
                    val skipCreditsRemaining = max(skipCredits - skipCreditsInUse, 0L)
                    val skipPrepaidRemaining = max(skippayAllowance - skipPayAllowanceInUse, 0L)
                    // The order counts as paid fully with credits when nothing is left to pay and
                    // either credits or reward points were used.
                    val hasReward = totalToPay == 0L && (skipCreditsInUse > 0 || skipRewards.points > 0)
                    val hasPrepaidReward = skipyPaySelected && totalToPay == 0L
                    // Takes the larger of the charged fee and the original fee, so a fee of 0
                    // counts at its original amount here.
                    val totalDelivery = max(cart.deliveryFee, discountDelivery)
                    val taxesSum = cart.taxes.sumOf { it.total }
                    // Adds the subtotal, every tax total, the local tip and totalDelivery; the
                    // vouchers and offers computed above are not subtracted.
                    val total = max(
                        cart.subtotal + taxesSum + localTip + totalDelivery,
                        0L
                    )
                    // total receives totalWithPendingTip, while totalValueWithoutDiscount receives
                    // the summed value above; restaurantId is set after construction.
                    PaymentDetails(
                        tipAmount = localTip,
                        subtotal = cart.subtotal,
                        orderType = cart.type,
                        taxes = taxes,
                        taxesAndFeesDetails = cart.taxesAndFeesDetails,
                        deliveryFee = cart.deliveryFee,
                        originalDeliveryFee = discountDelivery,
                        isDeliveryPassApplied = orderPaymentDeliveryFee?.hasPassApplied ?: false,
                        totalDiscount = comboDiscount,
                        voucherSavings = appliedVoucherSavings,
                        referralSavings = referralReward,
                        vouchersAndOffers = savings,
                        skipPayAllowance = skippayAllowance,
                        isSkipPaySelectedAsPaymentType = skipyPaySelected,
                        isOrderBeingPayedFullyWithSkippay = hasPrepaidReward,
                        remainingSkipPayAllowanceAfterOrder = skipPrepaidRemaining,
                        skipPayDeductible = skipPayAllowanceInUse,
                        skipCreditsBalance = skipCredits,
                        amountOfSkipCreditsInUse = skipCreditsInUse,
                        remainingSkipCreditsBalanceAfterOrder = skipCreditsRemaining,
                        isOrderBeingPaidFullyWithSkipCredits = hasReward,
                        skipRewards = skipRewards.value,
                        total = totalWithPendingTip,
                        totalToPay = totalToPay,
                        totalValueWithoutDiscount = total,
                        totalToPayWithoutRewards = totalToPayWithoutRewards
                    ).apply { restaurantId = cart.restaurantId }
                }
        ).distinctUntilChanged()
                .subscribe(paymentDetailsRelay))
    }

    /**
     * A null selection keeps the customer's credit; cash params or a selected skip-pay make the
     * credits 0.
     */
    private fun getSkipCreditsValue(paymentType: OrderPaymentParams?, skippaySelected: Boolean, customer: Customer): Long =
        if (paymentType is CashOrderPaymentParams || skippaySelected) 0L else customer.credit

    /**
     * remoteConfigService is queried on every recomputation, so a change in the flag takes effect
     * on the next emission from any source.
     */
    private fun getTotalToPay(
        totalToPayWithoutRewards: Long,
        skippayAllowanceInUse: Long,
        skipRewards: RewardsRedeemOption
    ) =
        if (remoteConfigService.isSkipPayCheckoutEnabled()) {
            // E.g. 1600 without rewards, minus 500 allowance and 300 rewards, leaves 800; if the
            // deductions exceed the amount, the result is 0.
            max(totalToPayWithoutRewards - skippayAllowanceInUse - skipRewards.value, 0L)
        } else {
            max(totalToPayWithoutRewards - skipRewards.value, 0L)
        }
}
