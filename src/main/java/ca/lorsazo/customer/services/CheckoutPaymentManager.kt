/*
 * Declares the checkout payment contract: choosing a payment method, tip selection, phone
 * verification and delivery fee state. CheckoutDetailsServiceImpl combines customerTip,
 * originalDeliveryFee and selectedOrderParams into its payment details.
 */
package ca.lorsazo.customer.services

import arrow.core.Option

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.PaymentType
import ca.lorsazo.customer.model.parameters.OrderPaymentParams
import ca.lorsazo.customer.view.checkout.CreditCardTemp

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

interface CheckoutPaymentManager {
    val currentPaymentType: Option<PaymentType>
    fun chooseDefaultPayment(customer: Customer, cart: Cart, hasGooglePay: Boolean)
    fun removeSelectedPayment()
    fun updatePaymentParams(cartId: String)
    /**
     * Both readable and writable; when the value contains a CashOrderPaymentParams, the details
     * service sets the usable credit to 0.
     */
    fun selectedOrderParams(): Relay<Option<OrderPaymentParams>>
    fun getCustomerTipBySelectedOption(option: CustomerTipOption): Option<Long>
    fun setPhoneVerificationRequired(paymentTypes: List<PaymentType>)
    fun phoneSuccessfullyVerified()
    fun requiresPhoneVerification(paymentType: PaymentType): Boolean
    val customerTipOption: Observable<CustomerTipOption>
    val customerTipMode: Observable<CustomerTipMode>
    /**
     * The details service adds this tip only for delivery orders.
     */
    val customerTip: Observable<Long>
    fun setCustomerTip(tip: Long)
    val customerTipValue: Long
    fun setCustomerTipOption(option: CustomerTipOption)
    /**
     * When this is None, the details service shows a delivery fee of 0.
     */
    val originalDeliveryFee: Observable<Option<Long>>
    fun setOriginalDeliveryFee(fee: Option<Long>)
    val addedCreditCards: List<CreditCardTemp>
    fun updatePaymentTypeLoading(): Observable<Boolean>
    fun updatePaymentModalLoading(): Observable<Unit>
    fun payWithCreditCard(card: CreditCard, cvvNumber: Option<String>)
    fun payWithCreditCardTemp(card: CreditCardTemp, cvvNumber: String)
    fun addNewAndPayWithCreditCardTemp(card: CreditCardTemp)
    fun payWithCash()
    fun payWithGooglePay()
    fun payWithSkipCredits()
    fun showPaymentModalLoading()
}
