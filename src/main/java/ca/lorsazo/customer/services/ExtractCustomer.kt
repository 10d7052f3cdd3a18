/*
 * An Rx mapping function that drops the address from a CustomerAndAddress and returns only its
 * customer.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.CustomerAndAddress

import io.reactivex.functions.Function

internal object ExtractCustomer : Function<CustomerAndAddress, Customer> {
    override fun apply(customerAndAddress: CustomerAndAddress): Customer {
        return customerAndAddress.customer
    }
}
