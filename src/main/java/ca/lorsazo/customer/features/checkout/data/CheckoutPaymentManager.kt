/*
 * Declares the checkout payment-state contract, where setters and pay-with calls push choices in
 * and paired members read them back, either as Rx Observable streams or as current snapshots such
 * as Option, Long and Int. Payment type, courier tip, delivery fee, SkipPay state, rewards
 * redemption, phone verification and temporary cards each pair a setter with a reader, so an
 * implementation holds state shared between them. The signatures enforce no call order.
 */
package ca.lorsazo.customer.features.checkout.data

import arrow.core.Option

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.features.checkout.model.OrderPaymentDeliveryFee
import ca.lorsazo.customer.features.checkout.model.tip.CourierTip
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.CreditCard
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayPaymentState

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

import kotlin.Unit

interface CheckoutPaymentManager {

    fun updatePaymentParams(cartId: String)
    val skipRewardsPointsToRedeem: Int

    /**
     * Returns the Relay itself rather than an Observable, so callers can both push and observe the
     * selected params, and a Relay never emits a terminal error or complete event.
     */
    fun selectedOrderParams(): Relay<Option<OrderPaymentParams>>

    val currentPaymentType: Option<PaymentType>

    val orderPaymentDeliveryFee: Observable<OrderPaymentDeliveryFee>

    fun setOrderPaymentDeliveryFee(orderPaymentDeliveryFee: OrderPaymentDeliveryFee)

    val courierTips: Observable<List<CourierTip>>

    val selectedCourierTip: Observable<CourierTip>

    val courierTip: Observable<Long>

    /**
     * A plain Long snapshot, unlike the Observable courierTip above, so it can be read without
     * subscribing.
     */
    val courierTipValue: Long

    fun chooseDefaultPayment(customer: Customer, cart: Cart, useGooglePay: Boolean)

    fun updateSelectedCourierTip(courierTip: CourierTip)

    fun payWithCash()

    fun payWithGooglePay()

    /**
     * tempCvv may be None, unlike payWithCreditCardTemp, which takes a required String.
     */
    fun payWithCreditCard(creditCard: CreditCard, tempCvv: Option<String>)

    fun payWithSkipCredits()

    fun removeSelectedPayment()

    fun showPaymentModalLoading()

    /**
     * Emits Unit, so subscribers get a bare signal with no payload.
     */
    fun updatePaymentModalLoading(): Observable<Unit>

    fun updatePaymentTypeLoading(): Observable<Boolean>

    fun setSkipPayPaymentState(state: SkipPayPaymentState)

    val skipPayPaymentState: Observable<SkipPayPaymentState>

    fun clearSkipPayPaymentState()

    fun requiresPhoneVerification(paymentType: PaymentType): Boolean

    fun setPhoneVerificationRequired(paymentTypes: List<PaymentType>)

    fun phoneSuccessfullyVerified()

    fun setSkipRewards(rewardsRedeemOption: RewardsRedeemOption)

    val skipRewards: Observable<RewardsRedeemOption>

    val skipRewardsRedeemOption: Option<RewardsRedeemOption>

    fun addNewAndPayWithCreditCardTemp(creditCard: CreditCardTemp)

    val addedCreditCards: List<CreditCardTemp>

    fun payWithCreditCardTemp(creditCard: CreditCardTemp, cvvNumber: String)
}
