/*
 * Adapts Authentication.setCurrentAddress to a function type, emitting an optional
 * customer-and-address result for the given address.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.CustomerAndAddress
import ca.lorsazo.customer.services.Authentication

import io.reactivex.Observable

class CurrentAddressSetter(private val authentication: Authentication) : (Address) -> Observable<Option<CustomerAndAddress>> {
    override fun invoke(p1: Address) = authentication.setCurrentAddress(p1)
}
