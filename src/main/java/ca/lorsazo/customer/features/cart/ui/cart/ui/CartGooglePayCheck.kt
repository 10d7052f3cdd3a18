/*
 * Adds Google Pay readiness to a pair of checkout preparation and customer. It asks GooglePay
 * whether it can pay with the preparation's tokenized gateways, then packs the resulting Option
 * with the unchanged preparation and customer into a Triple.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.Option
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.googlepay.GooglePay

import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import io.reactivex.SingleSource

internal class CartGooglePayCheck(
    private val googlePay: GooglePay,
) : Function1<Pair<CheckoutPreparation, Customer>, SingleSource<Triple<CheckoutPreparation, Customer, Option<TokenizedPaymentGateway>>>> {
    override fun invoke(p1: Pair<CheckoutPreparation, Customer>): SingleSource<Triple<CheckoutPreparation, Customer, Option<TokenizedPaymentGateway>>> {
        val checkoutPreparation = p1.first
        val customer = p1.second
        // If the readiness call fails, the error passes downstream and no Triple is emitted.
        return googlePay
            .isReadyToPay(paymentGateways = checkoutPreparation.tokenizedPaymentGateways)
            .map { Triple(checkoutPreparation, customer, it) }
    }
}
