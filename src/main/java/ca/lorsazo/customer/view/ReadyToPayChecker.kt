/*
 * Asks GooglePay whether it can pay with the checkout's tokenized gateways and bundles the answer
 * with the preparation and the customer.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.Tuple3
import ca.lorsazo.customer.model.CheckoutPreparation
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.TokenizedPaymentGateway
import ca.lorsazo.customer.services.GooglePay
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.Pair

internal class ReadyToPayChecker(private val googlePay: GooglePay) : Function<Pair<CheckoutPreparation, Customer>, Single<Tuple3<CheckoutPreparation, Customer, Option<TokenizedPaymentGateway>>>> {
    override fun apply(pair: Pair<CheckoutPreparation, Customer>): Single<Tuple3<CheckoutPreparation, Customer, Option<TokenizedPaymentGateway>>> {
        val (preparation, customer) = pair
        // Being a Single, this yields one Option per pair, and the preparation and customer pass
        // through unchanged into the tuple.
        return googlePay.isReadyToPay(preparation.tokenizedPaymentGateways)
            .map { Tuple3(preparation, customer, it) }
    }
}
