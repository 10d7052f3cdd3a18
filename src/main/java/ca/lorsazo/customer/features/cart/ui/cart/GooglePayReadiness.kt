/*
 * Asks Google Pay whether payment is possible with the preparation's tokenized payment gateways.
 * The readiness value is passed unchanged as the Option in the result. It is combined with the
 * same preparation and customer into a single tuple inside a Single.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Option
import arrow.core.Tuple3

import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.googlepay.GooglePay

import io.reactivex.Single

internal class GooglePayReadiness(
    private val googlePay: GooglePay
) : (Pair<CheckoutPreparation, Customer>) -> Single<Tuple3<CheckoutPreparation, Customer, Option<*>>> {
    override fun invoke(
        pair: Pair<CheckoutPreparation, Customer>
    ) = googlePay.isReadyToPay(pair.first.tokenizedPaymentGateways)
        .map(CheckoutPreparationTuple(pair.first, pair.second))
}
