/*
 * Holds a checkout preparation and a customer. When given an Option, it bundles all three into one
 * tuple. GooglePayReadiness maps its readiness result through it.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Option
import arrow.core.Tuple3

import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.profile.model.Customer

internal class CheckoutPreparationTuple(
    private val response: CheckoutPreparation,
    private val customer: Customer
) : (Option<*>) -> Tuple3<CheckoutPreparation, Customer, Option<*>> {
    override fun invoke(it: Option<*>) = Tuple3(response, customer, it)
}
